/*
 * Answers two questions from the current local time. The first is whether a weekday mask includes
 * today. The second is whether an access time still allows use right now. isWithinAccessTime uses
 * isTodayTheDay, then checks the daily window, then checks the remaining duration. A null access
 * time, or any failed check, gives false.
 */
package pl.fenvitix.safemob.managers;

import org.joda.time.DateTime;

import pl.fenvitix.data.models.configuration.AccessTime;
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
        // Example: on Wednesday todayInt() is 2, so the bit is 1 << 2 = 4. The Monday-to-Friday
        // mask 31 gives 31 & 4 = 4, so the result is true. The weekend mask 96 gives 96 & 4 = 0,
        // so the result is false.
        return (weekDayMask & (1 << DeviceInfo.todayInt())) != 0;
    }

    /**
     * The rule of an access time, for one app (PinAppFragment) or for the phone (SafemobService):
     * true while today is in its week mask, now lies inside its daily window and today's use
     * (totalTime, seconds) is below its duration.
     */
    public boolean isWithinAccessTime(final AccessTime accessTime, final int totalTime) {
        // new DateTime() uses the default time zone, so the seconds are counted from local
        // midnight.
        DateTime dateTime = new DateTime();
        // Seconds since local midnight, from 0 to 86399.
        long now = dateTime.getSecondOfDay();

        // A null accessTime stops the check before getWeekDay is called, and the method returns
        // false.
        if (accessTime != null && isTodayTheDay(accessTime.getWeekDay())) {
            timber.log.Timber.d("Today is allowed" + " " + totalTime + " " + accessTime.getDuration());

            // The +59 makes the upper bound cover its whole minute. With To = 86340 (23:59:00),
            // the app stays allowed up to 86399 (23:59:59).
            if (accessTime.getDayTimePeriodSecondsTo() + 59 >= now && now >= accessTime.getDayTimePeriodSecondsFrom()) {
                // The comparison is strict less-than. With a duration of 3600 and a totalTime of
                // 3600, the allowed time is used up and the result is false.
                if (totalTime < accessTime.getDuration()) {
                    return true;
                } else {
                    timber.log.Timber.d("Applicaiton works longer than wanted 5" + " " + accessTime.getDuration());
                }
            } else {
                timber.log.Timber.d("Application launched outside of time limits");
            }

        } else {
            timber.log.Timber.d("Today is not allowed!");
        }

        // Reached whenever any check fails: no access time, a day outside the mask, a time outside
        // the window, or a used-up duration.
        return false;
    }
}
