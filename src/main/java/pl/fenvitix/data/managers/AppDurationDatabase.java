/*
 * Room database declaring one accessor for the AppDuration data access object.
 */
package pl.fenvitix.data.managers;

import androidx.room.RoomDatabase;

import pl.fenvitix.data.models.AppDurationDAO;

public abstract class AppDurationDatabase extends RoomDatabase {
    public abstract AppDurationDAO appDurationDao();
}
