/*
 * Room result row for a grouped sum, mapped by the total_time and package_name column names rather
 * than by field names.
 */
package pl.fenvitix.data.models;

import androidx.room.ColumnInfo;

/**
 * Seconds of use summed for one package. The sum comes from the query's total_time column and is
 * read as getActiveSeconds.
 */
public class PackageTimeTupleSum {
    /**
     * Boxed so that a null sum from SQL can be held; callers should check before unboxing.
     */
    @ColumnInfo(name = "total_time")
    private Integer activeSeconds;
    @ColumnInfo(name = "package_name")
    private String packageName;

    public PackageTimeTupleSum(Integer activeSeconds, String packageName) {
        this.activeSeconds = activeSeconds;
        this.packageName = packageName;
    }

    public Integer getActiveSeconds() {
        return activeSeconds;
    }

    public String getPackageName() {
        return packageName;
    }
}
