/*
 * Room DAO for Dictltem rows: varargs insert, delete and update matched by itemId, and a query
 * returning every row.
 */
package com.valdario.firewall.db.room;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface DictDao {
    /**
     * The default conflict strategy aborts, so an itemId that is already stored makes the insert
     * throw.
     */
    @Insert
    void insert(Dictltem... dictltem);

    @Delete
    void delete(Dictltem dictltem);

    @Update
    void update(Dictltem dictltem);

    @Query("SELECT * FROM Dictltem")
    List<Dictltem> getAll();
}
