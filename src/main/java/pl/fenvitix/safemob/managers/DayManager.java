package pl.fenvitix.safemob.managers;

import pl.fenvitix.safemob.utils.DeviceInfo;

/**
 * Reads the week day masks of BedTime and AccessTime. Bit 1 << i stands for the day with index i
 * of DeviceInfo.todayInt() (Monday = 1, Tuesday = 2, ... Sunday = 64), the same order as the
 * 7-entry per-day lists; 127 means every day and 0 no day.
 */
public class DayManager {

    public DayManager() {
    }

    public boolean isTodayTheDay(int weekDayMask) {
        return (weekDayMask & (1 << DeviceInfo.todayInt())) != 0;
    }
}
