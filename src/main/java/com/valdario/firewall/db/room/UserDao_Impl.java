/*
 * Persists and reads SysUser rows through a RoomDatabase, mapping nineteen columns to the object's
 * public fields. String fields are bound as text, the boxed numeric fields sex and status as
 * integers, and the three Date fields through RoomConverters as millisecond timestamps; every null
 * field is stored as SQL NULL. The constructor's three adapters hold the INSERT, DELETE and UPDATE
 * text. insert, delete and update each run their adapter inside a transaction that commits only
 * when no exception escapes. getAll reverses the mapping for every row and checks for NULL before
 * reading each numeric column, so nulls survive the round trip.
 */
package com.valdario.firewall.db.room;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UserDao_Impl implements UserDao {
  private final RoomDatabase __db;

  // The three adapters are created once in the constructor and reused, and each prepares its own
  // SQL against __db.
  private final EntityInsertionAdapter<SysUser> __insertionAdapterOfSysUser;

  private final EntityDeletionOrUpdateAdapter<SysUser> __deletionAdapterOfSysUser;

  private final EntityDeletionOrUpdateAdapter<SysUser> __updateAdapterOfSysUser;

  public UserDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSysUser = new EntityInsertionAdapter<SysUser>(__db) {
      @Override
      public String createQuery() {
        // The text has nineteen columns and nineteen placeholders, and the bind indices below
        // follow this column order, so adding or moving a column means renumbering every later
        // bind.
        return "INSERT OR ABORT INTO `SysUser`(`id`,`username`,`realname`,`password`,`salt`,`avatar`,`birthday`,`sex`,`email`,`phone`,`status`,`delFlag`,`createBy`,`createTime`,`updateBy`,`updateTime`,`token`,`roleCode`,`adrr`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SysUser value) {
        // Every reference field is checked for null and bound with bindNull, so a null field is
        // stored as SQL NULL rather than as text.
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.id);
        }
        if (value.username == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.username);
        }
        if (value.realname == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.realname);
        }
        if (value.password == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.password);
        }
        if (value.salt == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.salt);
        }
        if (value.avatar == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.avatar);
        }
        // A Date is stored as its getTime() milliseconds. A birthday whose getTime() is 86400000
        // binds the integer 86400000 at index 7, while a null birthday gives a null Long and SQL
        // NULL.
        final Long _tmp = RoomConverters.dateToTimestamp(value.birthday);
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp);
        }
        if (value.sex == null) {
          stmt.bindNull(8);
        } else {
          // sex is unboxed and widened to long for bindLong only after the null check, which keeps
          // a null sex from throwing on unboxing.
          stmt.bindLong(8, value.sex);
        }
        if (value.email == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.email);
        }
        if (value.phone == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.phone);
        }
        if (value.status == null) {
          stmt.bindNull(11);
        } else {
          // status takes the same path as sex, at index 11.
          stmt.bindLong(11, value.status);
        }
        if (value.delFlag == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.delFlag);
        }
        if (value.createBy == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.createBy);
        }
        // createTime is converted like birthday and bound at index 14, and updateTime follows at
        // index 16.
        final Long _tmp_1 = RoomConverters.dateToTimestamp(value.createTime);
        if (_tmp_1 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, _tmp_1);
        }
        if (value.updateBy == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.updateBy);
        }
        final Long _tmp_2 = RoomConverters.dateToTimestamp(value.updateTime);
        if (_tmp_2 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, _tmp_2);
        }
        if (value.token == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.token);
        }
        if (value.roleCode == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.roleCode);
        }
        if (value.adrr == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.adrr);
        }
      }
    };
    this.__deletionAdapterOfSysUser = new EntityDeletionOrUpdateAdapter<SysUser>(__db) {
      @Override
      public String createQuery() {
        // Only id is bound, so every other field of the passed SysUser is ignored, and a null id
        // matches no row.
        return "DELETE FROM `SysUser` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SysUser value) {
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.id);
        }
      }
    };
    this.__updateAdapterOfSysUser = new EntityDeletionOrUpdateAdapter<SysUser>(__db) {
      @Override
      public String createQuery() {
        // There are twenty placeholders: the first nineteen set every column from the passed
        // object, so fields left null there overwrite stored values with NULL, and the twentieth
        // is the WHERE key.
        return "UPDATE OR ABORT `SysUser` SET `id` = ?,`username` = ?,`realname` = ?,`password` = ?,`salt` = ?,`avatar` = ?,`birthday` = ?,`sex` = ?,`email` = ?,`phone` = ?,`status` = ?,`delFlag` = ?,`createBy` = ?,`createTime` = ?,`updateBy` = ?,`updateTime` = ?,`token` = ?,`roleCode` = ?,`adrr` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SysUser value) {
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.id);
        }
        if (value.username == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.username);
        }
        if (value.realname == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.realname);
        }
        if (value.password == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.password);
        }
        if (value.salt == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.salt);
        }
        if (value.avatar == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.avatar);
        }
        // This is the same conversion and index as in the insert adapter; each adapter must keep
        // its bind numbers in step with its own SQL text.
        final Long _tmp = RoomConverters.dateToTimestamp(value.birthday);
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp);
        }
        if (value.sex == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.sex);
        }
        if (value.email == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.email);
        }
        if (value.phone == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.phone);
        }
        if (value.status == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.status);
        }
        if (value.delFlag == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.delFlag);
        }
        if (value.createBy == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.createBy);
        }
        final Long _tmp_1 = RoomConverters.dateToTimestamp(value.createTime);
        if (_tmp_1 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, _tmp_1);
        }
        if (value.updateBy == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.updateBy);
        }
        final Long _tmp_2 = RoomConverters.dateToTimestamp(value.updateTime);
        if (_tmp_2 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, _tmp_2);
        }
        if (value.token == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.token);
        }
        if (value.roleCode == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.roleCode);
        }
        if (value.adrr == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.adrr);
        }
        // id is bound again as the key, so the row is found by the object's current id and its id
        // column is rewritten with the same value.
        if (value.id == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.id);
        }
      }
    };
  }

  @Override
  public void insert(SysUser... users) {
    // The whole batch runs in one transaction. A conflict on any user throws past
    // setTransactionSuccessful, and endTransaction then rolls back users inserted earlier in the
    // same call.
    __db.beginTransaction();
    try {
      __insertionAdapterOfSysUser.insert(users);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(SysUser user) {
    __db.beginTransaction();
    try {
      // The affected-row count from handle is discarded, so deleting a user that is not stored
      // succeeds silently.
      __deletionAdapterOfSysUser.handle(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(SysUser user) {
    __db.beginTransaction();
    try {
      // A SysUser with no stored row of the same id updates zero rows without error.
      __updateAdapterOfSysUser.handle(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<SysUser> getAll() {
    final String _sql = "SELECT * FROM SysUser";
    // The pooled query carries no arguments and is handed back in the finally block after the
    // cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Indexes are resolved by name once before the loop, and getColumnIndexOrThrow throws
      // IllegalArgumentException if the result lacks any of these nineteen columns.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfUsername = _cursor.getColumnIndexOrThrow("username");
      final int _cursorIndexOfRealname = _cursor.getColumnIndexOrThrow("realname");
      final int _cursorIndexOfPassword = _cursor.getColumnIndexOrThrow("password");
      final int _cursorIndexOfSalt = _cursor.getColumnIndexOrThrow("salt");
      final int _cursorIndexOfAvatar = _cursor.getColumnIndexOrThrow("avatar");
      final int _cursorIndexOfBirthday = _cursor.getColumnIndexOrThrow("birthday");
      final int _cursorIndexOfSex = _cursor.getColumnIndexOrThrow("sex");
      final int _cursorIndexOfEmail = _cursor.getColumnIndexOrThrow("email");
      final int _cursorIndexOfPhone = _cursor.getColumnIndexOrThrow("phone");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfDelFlag = _cursor.getColumnIndexOrThrow("delFlag");
      final int _cursorIndexOfCreateBy = _cursor.getColumnIndexOrThrow("createBy");
      final int _cursorIndexOfCreateTime = _cursor.getColumnIndexOrThrow("createTime");
      final int _cursorIndexOfUpdateBy = _cursor.getColumnIndexOrThrow("updateBy");
      final int _cursorIndexOfUpdateTime = _cursor.getColumnIndexOrThrow("updateTime");
      final int _cursorIndexOfToken = _cursor.getColumnIndexOrThrow("token");
      final int _cursorIndexOfRoleCode = _cursor.getColumnIndexOrThrow("roleCode");
      final int _cursorIndexOfAdrr = _cursor.getColumnIndexOrThrow("adrr");
      // The list is pre-sized to the row count, and an empty table returns an empty list.
      final List<SysUser> _result = new ArrayList<SysUser>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SysUser _item;
        _item = new SysUser();
        final String _tmpId;
        // String columns need no null check because getString already returns null for NULL.
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item.id = _tmpId;
        final String _tmpUsername;
        _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
        _item.username = _tmpUsername;
        final String _tmpRealname;
        _tmpRealname = _cursor.getString(_cursorIndexOfRealname);
        _item.realname = _tmpRealname;
        final String _tmpPassword;
        _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
        _item.password = _tmpPassword;
        final String _tmpSalt;
        _tmpSalt = _cursor.getString(_cursorIndexOfSalt);
        _item.salt = _tmpSalt;
        final String _tmpAvatar;
        _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
        _item.avatar = _tmpAvatar;
        final Date _tmpBirthday;
        final Long _tmp;
        // getLong would return 0 for NULL, and fromTimestamp would turn that into new Date(0).
        // Checking isNull first keeps a missing birthday null, while a stored 86400000 becomes new
        // Date(86400000).
        if (_cursor.isNull(_cursorIndexOfBirthday)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfBirthday);
        }
        _tmpBirthday = RoomConverters.fromTimestamp(_tmp);
        _item.birthday = _tmpBirthday;
        final Integer _tmpSex;
        // getInt also returns 0 for NULL, so without this check a null sex would read back as 0
        // and could not be told from a stored 0.
        if (_cursor.isNull(_cursorIndexOfSex)) {
          _tmpSex = null;
        } else {
          _tmpSex = _cursor.getInt(_cursorIndexOfSex);
        }
        _item.sex = _tmpSex;
        final String _tmpEmail;
        _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        _item.email = _tmpEmail;
        final String _tmpPhone;
        _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
        _item.phone = _tmpPhone;
        final Integer _tmpStatus;
        // This is the same NULL guard as for sex, so status keeps null and 0 apart.
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        }
        _item.status = _tmpStatus;
        final String _tmpDelFlag;
        _tmpDelFlag = _cursor.getString(_cursorIndexOfDelFlag);
        _item.delFlag = _tmpDelFlag;
        final String _tmpCreateBy;
        _tmpCreateBy = _cursor.getString(_cursorIndexOfCreateBy);
        _item.createBy = _tmpCreateBy;
        final Date _tmpCreateTime;
        final Long _tmp_1;
        // createTime, and updateTime below it, use the same NULL guard as birthday before
        // fromTimestamp.
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfCreateTime);
        }
        _tmpCreateTime = RoomConverters.fromTimestamp(_tmp_1);
        _item.createTime = _tmpCreateTime;
        final String _tmpUpdateBy;
        _tmpUpdateBy = _cursor.getString(_cursorIndexOfUpdateBy);
        _item.updateBy = _tmpUpdateBy;
        final Date _tmpUpdateTime;
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfUpdateTime);
        }
        _tmpUpdateTime = RoomConverters.fromTimestamp(_tmp_2);
        _item.updateTime = _tmpUpdateTime;
        final String _tmpToken;
        _tmpToken = _cursor.getString(_cursorIndexOfToken);
        _item.token = _tmpToken;
        final String _tmpRoleCode;
        _tmpRoleCode = _cursor.getString(_cursorIndexOfRoleCode);
        _item.roleCode = _tmpRoleCode;
        final String _tmpAdrr;
        _tmpAdrr = _cursor.getString(_cursorIndexOfAdrr);
        _item.adrr = _tmpAdrr;
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query returned to the pool on every path, including a throw
      // from getColumnIndexOrThrow.
      _cursor.close();
      _statement.release();
    }
  }
}
