/*
 * Stores and reads Dictltem rows, five string columns each, through a RoomDatabase, with delete
 * and update matching rows by itemId. The constructor builds one statement adapter each for
 * insert, delete and update over the handle in __db, and each adapter binds a Dictltem's getters
 * to its SQL placeholders. insert, delete and update run their adapter inside a transaction that
 * is marked successful only if the call returns, so an exception rolls it back. getAll copies
 * every row of a plain SELECT into a new Dictltem and always closes the cursor and releases the
 * pooled query.
 */
package com.valdario.firewall.db.room;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DictDao_Impl implements DictDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Dictltem> __insertionAdapterOfDictltem;

  private final EntityDeletionOrUpdateAdapter<Dictltem> __deletionAdapterOfDictltem;

  private final EntityDeletionOrUpdateAdapter<Dictltem> __updateAdapterOfDictltem;

  public DictDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDictltem = new EntityInsertionAdapter<Dictltem>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict, such as a repeated key, throw instead of replacing
        // the existing row.
        return "INSERT OR ABORT INTO `Dictltem`(`itemId`,`code`,`name`,`itemValue`,`itemText`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Dictltem value) {
        // Bind indices follow the column order of the INSERT text, counting from 1, and a null
        // getter result becomes SQL NULL.
        if (value.getItemId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getItemId());
        }
        if (value.getCode() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCode());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getItemValue() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getItemValue());
        }
        if (value.getItemText() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getItemText());
        }
      }
    };
    this.__deletionAdapterOfDictltem = new EntityDeletionOrUpdateAdapter<Dictltem>(__db) {
      @Override
      public String createQuery() {
        // A null itemId binds WHERE itemId = NULL, which is never true in SQL, so nothing is
        // deleted.
        return "DELETE FROM `Dictltem` WHERE `itemId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Dictltem value) {
        if (value.getItemId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getItemId());
        }
      }
    };
    this.__updateAdapterOfDictltem = new EntityDeletionOrUpdateAdapter<Dictltem>(__db) {
      @Override
      public String createQuery() {
        // The sixth placeholder is the WHERE key and is filled from the same itemId as the first,
        // so an update never moves a row to a new itemId.
        return "UPDATE OR ABORT `Dictltem` SET `itemId` = ?,`code` = ?,`name` = ?,`itemValue` = ?,`itemText` = ? WHERE `itemId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Dictltem value) {
        if (value.getItemId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getItemId());
        }
        if (value.getCode() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCode());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getItemValue() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getItemValue());
        }
        if (value.getItemText() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getItemText());
        }
        if (value.getItemId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getItemId());
        }
      }
    };
  }

  @Override
  public void insert(Dictltem... dictltem) {
    // If one item of several conflicts, the exception skips setTransactionSuccessful, so the items
    // this call already inserted are rolled back as well.
    __db.beginTransaction();
    try {
      __insertionAdapterOfDictltem.insert(dictltem);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(Dictltem dictltem) {
    __db.beginTransaction();
    try {
      // handle returns the number of rows affected, and that number is dropped here, so deleting
      // an item with no matching row changes nothing and raises no error.
      __deletionAdapterOfDictltem.handle(dictltem);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(Dictltem dictltem) {
    __db.beginTransaction();
    try {
      __updateAdapterOfDictltem.handle(dictltem);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Dictltem> getAll() {
    final String _sql = "SELECT * FROM Dictltem";
    // The query comes from Room's pool with zero arguments and goes back to it in the finally
    // block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Each index is looked up by name once, so the loop does not rely on column order; a missing
      // column throws before any row is read.
      final int _cursorIndexOfItemId = _cursor.getColumnIndexOrThrow("itemId");
      final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfItemValue = _cursor.getColumnIndexOrThrow("itemValue");
      final int _cursorIndexOfItemText = _cursor.getColumnIndexOrThrow("itemText");
      final List<Dictltem> _result = new ArrayList<Dictltem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Dictltem _item;
        _item = new Dictltem();
        final String _tmpItemId;
        // getString yields null for a NULL column, so null fields written by insert read back as
        // null.
        _tmpItemId = _cursor.getString(_cursorIndexOfItemId);
        _item.setItemId(_tmpItemId);
        final String _tmpCode;
        _tmpCode = _cursor.getString(_cursorIndexOfCode);
        _item.setCode(_tmpCode);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpItemValue;
        _tmpItemValue = _cursor.getString(_cursorIndexOfItemValue);
        _item.setItemValue(_tmpItemValue);
        final String _tmpItemText;
        _tmpItemText = _cursor.getString(_cursorIndexOfItemText);
        _item.setItemText(_tmpItemText);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
