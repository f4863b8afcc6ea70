/*
 * Declares insert, delete, update and full-table read of SysUser rows, which UserDao_Impl carries
 * out; delete and update match rows by id.
 */
package com.valdario.firewall.db.room;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface UserDao {
    @Insert
    void insert(SysUser... users);

    @Delete
    void delete(SysUser user);

    @Update
    void update(SysUser user);

    @Query("SELECT * FROM SysUser")
    List<SysUser> getAll();

}
