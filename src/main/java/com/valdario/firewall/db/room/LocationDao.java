/*
 * Declares insert, delete, update and full-table read of Location rows; LocationDao_Impl backs
 * each with matching SQL.
 */
package com.valdario.firewall.db.room;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface LocationDao {
    @Insert
    void insert(Location... locations);

    @Delete
    void delete(Location location);

    @Update
    void update(Location location);

    @Query("SELECT * FROM Location")
    List<Location> getAll();
}
