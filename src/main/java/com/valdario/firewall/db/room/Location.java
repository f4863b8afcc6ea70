/*
 * Room entity for one track point: a String id as primary key, with latitude and longitude as
 * doubles that are 0 when unset.
 */
package com.valdario.firewall.db.room;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * 轨迹点
 */
@Entity
public class Location {
    @PrimaryKey
    @NonNull
    public String id;
    public double lat;
    public double lon;

    public double getLat() {
        return lat;
    }

    public double getLon() {
        return lon;
    }
}
