/*
 * Mutable bean for one statistics row: a type plus creation time, value and extra, all kept as
 * text.
 */
package pl.fenvitix.data.models;

/**
 * One row of the statistics provider.
 */
public class Statistic {

    /**
     * Stored by name in the _type column.
     */
    public enum TYPE {
        /**
         * Renaming a constant orphans rows already stored under the old name.
         */
        call, callMissed, sms, www, appusage, time
    }

    /**
     * Has a setter but no getter, so _id is readable only through toString.
     */
    private long _id;
    private TYPE type;
    private String createTime;
    private String value;
    private String extra;

    public void set_id(long _id) {
        this._id = _id;
    }

    public TYPE getType() {
        return type;
    }

    public void setType(TYPE type) {
        this.type = type;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    @Override
    public String toString() {
        // Prints every field, value and extra included, so log output carries the stored data.
        return "Statistic{" +
                "_id=" + _id +
                ", type=" + type +
                ", createTime='" + createTime + '\'' +
                ", value='" + value + '\'' +
                ", extra='" + extra + '\'' +
                '}';
    }
}
