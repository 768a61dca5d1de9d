/*
 * Room result holder for one summed column; callers should check getTotalTime for null before
 * unboxing.
 */
package pl.fenvitix.data.models;

import androidx.room.ColumnInfo;

/**
 * Seconds of use summed by a query; null when no row matched.
 */
public class TimeTuple {
    @ColumnInfo(name = "total_time")
    private Integer totalTime;

    public TimeTuple(Integer totalTime) {
        this.totalTime = totalTime;
    }

    public Integer getTotalTime() {
        return totalTime;
    }
}
