/*
 * Describes one access window for a week day: a from value and a to value within the day, a
 * duration and a strictness flag. It is Parcelable so it can be passed between Android components.
 * writeToParcel writes weekDay, from, to and duration as ints, and the Parcel constructor, reached
 * through CREATOR, reads them back in that order.
 */
package pl.fenvitix.data.models.configuration;

import android.os.Parcel;
import android.os.Parcelable;

public class AccessTime implements Parcelable {
    private int weekDay;
    private int dayTimePeriodSecondsFrom;
    private int dayTimePeriodSecondsTo;
    private int duration;
    private boolean strictLimit;

    public AccessTime(int weekDay, int dayTimePeriodSecondsFrom, int dayTimePeriodSecondsTo, int duration, boolean strictLimit) {
        this.weekDay = weekDay;
        this.dayTimePeriodSecondsFrom = dayTimePeriodSecondsFrom;
        this.dayTimePeriodSecondsTo = dayTimePeriodSecondsTo;
        this.duration = duration;
        this.strictLimit = strictLimit;
    }

    /**
     * Leaves every int at 0 and strictLimit false.
     */
    public AccessTime() {
    }

    /**
     * Four-argument form; strictLimit keeps its default false.
     */
    public AccessTime(int weekDay, int dayTimePeriodSecondsFrom, int dayTimePeriodSecondsTo, int duration) {
        this.weekDay = weekDay;
        this.dayTimePeriodSecondsFrom = dayTimePeriodSecondsFrom;
        this.dayTimePeriodSecondsTo = dayTimePeriodSecondsTo;
        this.duration = duration;
    }

    /**
     * Reads must stay in the exact order writeToParcel writes. A new field has to be added to both
     * at the same position.
     */
    public AccessTime(Parcel in) {
        this.weekDay = in.readInt();
        this.dayTimePeriodSecondsFrom = in.readInt();
        this.dayTimePeriodSecondsTo = in.readInt();
        this.duration = in.readInt();
    }

    public int getDayTimePeriodSecondsFrom() {
        return dayTimePeriodSecondsFrom;
    }

    public int getDayTimePeriodSecondsTo() {
        return dayTimePeriodSecondsTo;
    }

    public int getDuration() {
        return duration;
    }

    public int getWeekDay() {
        return weekDay;
    }

    public boolean isStrictLimit() {
        return strictLimit;
    }

    public void setDayTimePeriodSecondsFrom(int dayTimePeriodSecondsFrom) {
        this.dayTimePeriodSecondsFrom = dayTimePeriodSecondsFrom;
    }

    public void setDayTimePeriodSecondsTo(int dayTimePeriodSecondsTo) {
        this.dayTimePeriodSecondsTo = dayTimePeriodSecondsTo;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setStrictLimit(boolean strictLimit) {
        this.strictLimit = strictLimit;
    }

    public void setWeekDay(int weekDay) {
        this.weekDay = weekDay;
    }

    @Override
    public String toString() {
        // Starts with a newline so that a printed list of these shows one entry per line.
        return "\n weekday: " + weekDay +
                "; from: " + dayTimePeriodSecondsFrom +
                "; to: " + dayTimePeriodSecondsTo +
                "; duration: " + duration +
                "; strictLimit: " + strictLimit;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.weekDay);
        dest.writeInt(this.dayTimePeriodSecondsFrom);
        dest.writeInt(this.dayTimePeriodSecondsTo);
        dest.writeInt(this.duration);
    }

    /**
     * Android looks this field up by name to rebuild objects from a Parcel, so it must stay
     * public, static, final and named CREATOR.
     */
    public static final Parcelable.Creator<AccessTime> CREATOR = new Parcelable.Creator<AccessTime>() {
        @Override
        public AccessTime createFromParcel(Parcel source) {
            return new AccessTime(source);
        }

        @Override
        public AccessTime[] newArray(int size) {
            return new AccessTime[size];
        }
    };
}
