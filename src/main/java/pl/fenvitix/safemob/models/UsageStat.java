/*
 * Pairs a Joda DateTime with an Android UsageStats record, kept by reference in public fields with
 * matching getters and setters.
 */
package pl.fenvitix.safemob.models;

import android.app.usage.UsageStats;

import org.joda.time.DateTime;

public class UsageStat {
    public DateTime dateTime;
    public UsageStats usageStats;

    public UsageStat(DateTime dateTime, UsageStats usageStats) {
        this.dateTime = dateTime;
        this.usageStats = usageStats;
    }

    public DateTime getDateTime() {
        return dateTime;
    }

    public UsageStats getUsageStats() {
        return usageStats;
    }

    public void setDateTime(DateTime dateTime) {
        this.dateTime = dateTime;
    }

    public void setUsageStats(UsageStats usageStats) {
        this.usageStats = usageStats;
    }
}
