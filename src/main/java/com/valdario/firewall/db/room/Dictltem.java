/*
 * Room entity for one dictionary item, stored in a table named after the class and keyed by
 * itemId; code, name, value and display text are nullable strings with plain getters and setters.
 */
package com.valdario.firewall.db.room;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * 字典项
 */
@Entity
public class Dictltem {
    /**
     * Must be set to a non-null value before insert, since the primary key column is declared NOT
     * NULL.
     */
    @PrimaryKey
    @NonNull
    private String itemId;
    private String code;
    private String name;
    private String itemValue;
    private String itemText;

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getItemValue() {
        return itemValue;
    }

    public void setItemValue(String itemValue) {
        this.itemValue = itemValue;
    }

    public String getItemText() {
        return itemText;
    }

    public void setItemText(String itemText) {
        this.itemText = itemText;
    }
}
