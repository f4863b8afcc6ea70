/*
 * Room entity for a system user keyed by a non-null String id. Fields are public and read
 * directly, Date fields rely on the registered converters, and the Integer sex and status may be
 * null.
 */
package com.valdario.firewall.db.room;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.Date;

/**
 * 系统用户
 */
@Entity
public class SysUser {
    @PrimaryKey
    @NonNull
    public String id;
    public String username;
    public String realname;
    public String password;
    public String salt;
    public String avatar;
    public Date birthday;
    public Integer sex;
    public String email;
    public String phone;
    public Integer status;
    public String delFlag;
    public String createBy;
    public Date createTime;
    public String updateBy;
    public Date updateTime;
    public String token;
    public String roleCode;
    public String adrr;

    public String getId() {
        return id;
    }
}
