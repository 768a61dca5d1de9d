/*
 * Carries a list of app usage records together with a list of Long ids. Both lists are kept by the
 * reference given, so later changes by the sender are seen by receivers.
 */
package pl.fenvitix.safemob.events;

import java.util.List;

import pl.fenvitix.safemob.models.AppUsageDTO;

public class SendAppStatsSECEvent {
    public List<AppUsageDTO> appStats;
    public List<Long> ids;

    public SendAppStatsSECEvent(List<AppUsageDTO> appStats, List<Long> ids) {
        this.appStats = appStats;
        this.ids = ids;
    }

    public List<AppUsageDTO> getAppStats() {
        return appStats;
    }

    public List<Long> getIds() {
        return ids;
    }

    public void setAppStats(List<AppUsageDTO> appStats) {
        this.appStats = appStats;
    }

    public void setIds(List<Long> ids) {
        this.ids = ids;
    }
}
