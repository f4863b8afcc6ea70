/*
 * Maps a Date to its epoch-millisecond Long and back, passing null straight through so a NULL
 * column and a null Date stand for each other.
 */
package com.valdario.firewall.db.room;

import androidx.room.TypeConverter;

import java.util.Date;

/**
 * 类型转换器, 主要是定义 Room 中不支持, 但实际中常用的类型, 如 Date 类型
 */
public class RoomConverters {
    //使用Room数据库时，有基本数据类型的时候不需要转化,但是当有一些复杂类型，比如Date的时候就需要我们自己提供相关的转换方法
    @TypeConverter
    public static Date fromTimestamp(Long value) {
        return value == null ? null : new Date(value);
    }

    @TypeConverter
    public static Long dateToTimestamp(Date date) {
        return date == null ? null : date.getTime();
    }

}
