/*
 * Room database declaration with three entities at schema version 1 and converters from
 * RoomConverters, exposing one DAO per entity through abstract getters.
 */
package com.valdario.firewall.db.room;

import androidx.room.Database;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

/**
 * 本地数据库：轨迹点、用户、字典（实现为手写的 AppDatabase_Impl）
 */
@Database(entities = {Location.class, SysUser.class, Dictltem.class}, version = 1, exportSchema = false)
@TypeConverters(RoomConverters.class)
public abstract class AppDatabase extends RoomDatabase {
    public abstract LocationDao locationDao();

    public abstract UserDao userDao();

    public abstract DictDao dictDao();
}
