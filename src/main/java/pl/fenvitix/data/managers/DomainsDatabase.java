/*
 * Declares the Room database type that hands out the DomainDAO for the Domains table.
 */
package pl.fenvitix.data.managers;

import androidx.room.RoomDatabase;

import pl.fenvitix.data.models.DomainDAO;

public abstract class DomainsDatabase extends RoomDatabase {
  public abstract DomainDAO domainsDAO();
}
