/*
 * Holds one period, given as two second counts, together with a week-day number. Nothing checks
 * the ranges or that the start comes before the end.
 */
package pl.fenvitix.safemob.models;

public class BedTime {

    private int dayTimePeriodSecondsFrom;
    private int dayTimePeriodSecondsTo;
    private int weekDay;

    /**
     * Leaves all three fields at 0.
     */
    public BedTime() {
    }

    public int getDayTimePeriodSecondsFrom() {
        return dayTimePeriodSecondsFrom;
    }

    public int getDayTimePeriodSecondsTo() {
        return dayTimePeriodSecondsTo;
    }

    public int getWeekDay() {
        return weekDay;
    }

    public void setDayTimePeriodSecondsFrom(int dayTimePeriodSecondsFrom) {
        this.dayTimePeriodSecondsFrom = dayTimePeriodSecondsFrom;
    }

    public void setDayTimePeriodSecondsTo(int dayTimePeriodSecondsTo) {
        this.dayTimePeriodSecondsTo = dayTimePeriodSecondsTo;
    }

    public void setWeekDay(int weekDay) {
        this.weekDay = weekDay;
    }

    /**
     * Stores the three values as given, so a start after the end or an out-of-range day passes
     * through unchanged.
     */
    public BedTime(int dayTimePeriodSecondsFrom, int dayTimePeriodSecondsTo, int weekDay) {

        this.dayTimePeriodSecondsFrom = dayTimePeriodSecondsFrom;
        this.dayTimePeriodSecondsTo = dayTimePeriodSecondsTo;
        this.weekDay = weekDay;
    }
}
