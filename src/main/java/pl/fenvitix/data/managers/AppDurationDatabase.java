package pl.fenvitix.data.managers;

import b.r.j_2;

import pl.fenvitix.data.models.AppDurationDAO;

/**
 * Abstract database exposing the AppDuration DAO; AppDurationDatabase_Impl supplies the
 * implementation.
 */
public abstract class AppDurationDatabase extends j_2 {
    public abstract AppDurationDAO appDurationDao();
}
