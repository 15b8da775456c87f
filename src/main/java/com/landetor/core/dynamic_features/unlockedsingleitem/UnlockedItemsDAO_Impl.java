/*
 * Implements UnlockedItemsDAO on Room. One method stores an ItemForUnlock row, and another checks
 * whether a given unlocked item id has been stored. The insertion adapter built in the constructor
 * owns the INSERT statement and binds the entity's two fields to it. Both methods run their work
 * through CoroutinesRoom.execute on the single RoomDatabase passed in, and they suspend on the
 * given Continuation instead of blocking the caller.
 */
package com.landetor.core.dynamic_features.unlockedsingleitem;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.landetor.core.dynamic_features.unlockedsingleitem.entity.ItemForUnlock;

import kotlin.coroutines.Continuation;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

import androidx.room.util.DBUtil;

import androidx.room.CoroutinesRoom;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class UnlockedItemsDAO_Impl implements UnlockedItemsDAO {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ItemForUnlock> __insertionAdapterOfItemForUnlock;

  public UnlockedItemsDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfItemForUnlock = new EntityInsertionAdapter<ItemForUnlock>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes an entity whose id matches an existing row overwrite that row, because
        // id is the table's primary key.
        return "INSERT OR REPLACE INTO `unlocked_items_table` (`id`,`unlocked_item_id`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ItemForUnlock value) {
        // A null is bound as SQL NULL rather than skipped, which keeps placeholders 1 and 2
        // aligned with the two columns.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getUnlocked_item_id() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUnlocked_item_id());
        }
      }
    };
  }

  @Override
  public Object insertunlockedItem(final ItemForUnlock itmForUnlock,
      Continuation $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The explicit begin, success and end steps commit the insert only if insert() returns
        // without throwing; otherwise endTransaction rolls it back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfItemForUnlock.insert(itmForUnlock);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object wasItemUnlockedBefore(final String unlockedItemId,
      Continuation $completion) {
    final String _sql = "SELECT EXISTS(SELECT * FROM unlocked_items_table WHERE unlocked_item_id == ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL. In SQL, NULL == NULL is not true, so no row matches, EXISTS yields 0
    // and the method returns false.
    if (unlockedItemId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, unlockedItemId);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Boolean>() {
      @Override
      public Boolean call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final Boolean _result;
          // EXISTS always produces one row holding 0 or 1, so 1 becomes true and 0 becomes false.
          // The null branches apply only if no row or a NULL value comes back.
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            if (_tmp == null) {
              _result = null;
            } else {
              _result = _tmp != 0;
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed and the acquired statement is released back to Room even when
          // reading throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
