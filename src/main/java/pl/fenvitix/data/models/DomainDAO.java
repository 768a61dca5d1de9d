/*
 * Room DAO for the Domains table. It inserts and updates whole entities, prunes rows by creation
 * time, and reads all rows, rows by allowed status, or a row by domain name.
 */
package pl.fenvitix.data.models;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

/**
 * Access to the Domains table; DomainDAO_Impl implements it.
 */
@Dao
public interface DomainDAO {
    @Insert
    void insert(Domains domain);

    @Update
    void update(Domains domain);

    /**
     * Strict less-than: rows created exactly at date stay, and rows with a null create_time never
     * match.
     */
    @Query("DELETE FROM domains WHERE create_time<:date")
    void deleteByDate(Long date);

    /**
     * Capped at 5000 rows, lowest ids first.
     */
    @Query("SELECT * FROM domains WHERE allowed = :status ORDER BY ID LIMIT 5000")
    List<Domains> loadAllByStatus(Boolean status);

    @Query("SELECT * FROM domains")
    List<Domains> getAll();

    /**
     * Returns null when no row matches; with duplicate names Room returns the first row.
     */
    @Query("SELECT * FROM domains WHERE domain_name = :domainName")
    Domains loadByDomainName(String domainName);
}
