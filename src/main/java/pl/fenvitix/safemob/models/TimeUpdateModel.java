/*
 * Pairs one Integer time value with a list of Long ids; both are references and either may be
 * null.
 */
package pl.fenvitix.safemob.models;

import java.util.List;

public class TimeUpdateModel {
    public Integer time;
    public List<Long> id;

    public TimeUpdateModel(Integer time,List<Long> id)
    {
        this.time = time;
        this.id = id;
    }

    public List<Long> getId() {
        return id;
    }

    public void setId(List<Long> id) {
        this.id = id;
    }

    public Integer getTime() {
        return time;
    }

    public void setTime(Integer time) {
        this.time = time;
    }
}
