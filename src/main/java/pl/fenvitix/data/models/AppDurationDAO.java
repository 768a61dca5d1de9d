/*
 * Declares the storage operations for AppDuration rows: inserting and updating, reading by sent
 * status or time range, summing time per package, and deleting by date.
 */
package pl.fenvitix.data.models;

import java.util.List;

public interface AppDurationDAO {
    List<PackageTimeTupleSum> getWholeDatabasePackagesSum(Long setupTime);

    List<PackageTimeTupleSum> getWholeDatabasePackagesSumExcludeWhitelistedApps(Long setupTime);

    List<AppDuration> getWholeChristmas(Long from, Long to);

    List<AppDuration> getWholeDatabase(Long setupTime);

    TimeTuple loadAllByUrl(String url, Long setupTime);

    /**
     * Takes an array of package names and returns a single TimeTuple rather than one per name.
     */
    TimeTuple loadTotalTimeByPackageName(String[] packageName, Long setupTime);

    void insert(AppDuration appDuration);

    void update(AppDuration appDuration);

    void updateLast(Boolean sent, long id, Long sendTime);

    void updateChristmas(long id, Long createTime);

    void deleteByDate(Boolean sent, Long from, Long to);

    void forcedeleteByDate();

    List<AppDuration> loadAllBySentStatus(Boolean sent);
}
