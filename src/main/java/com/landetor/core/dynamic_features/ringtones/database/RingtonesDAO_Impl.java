/*
 * Stores and reads a ringtone catalogue in SQLite through Room: categories, per-language category
 * names, ringtones, favorite marks, played marks and per-category lock-state rows, all on the one
 * RoomDatabase passed to the constructor. Writes go through insertion or deletion adapters, or
 * through shared compiled statements, each wrapped in a transaction. Reads either suspend and
 * return once, or return LiveData that the invalidation tracker re-runs whenever a listed table
 * changes. Category and ringtone reads attach related rows in two cursor passes: collect keys into
 * ArrayMaps, batch-fetch the matches through the private helpers at the end, rewind, then build
 * the result objects. Three composite operations run interface default bodies inside one
 * withTransaction block, so their steps commit or roll back together.
 */
package com.landetor.core.dynamic_features.ringtones.database;

import androidx.room.util.StringUtil;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.landetor.core.dynamic_features.ringtones.database.entity.Category;
import com.landetor.core.dynamic_features.ringtones.database.entity.CategoryLockState;
import com.landetor.core.dynamic_features.ringtones.database.entity.CategoryName;
import com.landetor.core.dynamic_features.ringtones.database.entity.PlayedRingtone;
import com.landetor.core.dynamic_features.ringtones.database.entity.Ringtone;
import com.landetor.core.dynamic_features.ringtones.database.entity.RingtoneFavorites;
import com.landetor.core.dynamic_features.ringtones.database.relations.CategoryFullData;
import com.landetor.core.dynamic_features.ringtones.database.relations.RTCategoryWithName;
import com.landetor.core.dynamic_features.ringtones.database.relations.RingtoneFullData;


import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import androidx.collection.ArrayMap;

import androidx.room.util.DBUtil;

import androidx.room.util.CursorUtil;
import androidx.room.RoomDatabaseKt;

import androidx.room.CoroutinesRoom;

import kotlin.coroutines.Continuation;

/**
 * Implements RingtonesDAO on top of Room; every field is built once in the constructor and reused
 * by every call on the same instance.
 */
@SuppressWarnings("unchecked")
public final class RingtonesDAO_Impl implements RingtonesDAO {
  /**
   * Database that every adapter, shared statement, query and transaction in this class runs
   * against.
   */
  private final RoomDatabase __db;

  /**
   * Inserts categories with INSERT OR IGNORE, so a category whose insert hits a uniqueness
   * conflict keeps its existing row and values.
   */
  private final EntityInsertionAdapter<Category> __insertionAdapterOfCategory;

  private final EntityInsertionAdapter<CategoryName> __insertionAdapterOfCategoryName;

  /**
   * Inserts ringtones with INSERT OR IGNORE, so a conflicting ringtone keeps its stored columns,
   * including its sorting_order.
   */
  private final EntityInsertionAdapter<Ringtone> __insertionAdapterOfRingtone;

  /**
   * Writes played markers with INSERT OR REPLACE, so marking the same ringtone again overwrites
   * its row instead of failing.
   */
  private final EntityInsertionAdapter<PlayedRingtone> __insertionAdapterOfPlayedRingtone;

  /**
   * Writes favorite rows with INSERT OR REPLACE, so saving a favorite twice leaves one row holding
   * the latest value.
   */
  private final EntityInsertionAdapter<RingtoneFavorites> __insertionAdapterOfRingtoneFavorites;

  private final EntityInsertionAdapter<CategoryLockState> __insertionAdapterOfCategoryLockState;

  /**
   * Deletes a favorite row matched only by ringtoneId; the favorite flag of the passed object is
   * ignored.
   */
  private final EntityDeletionOrUpdateAdapter<RingtoneFavorites> __deletionAdapterOfRingtoneFavorites;

  /**
   * Deletes a lock-state row matched only by catId; the isLocked value of the passed object plays
   * no part.
   */
  private final EntityDeletionOrUpdateAdapter<CategoryLockState> __deletionAdapterOfCategoryLockState;

  /**
   * Shared compiled statement that empties the category table; acquire and release let calls reuse
   * it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllCategories;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllCategoryNames;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllRingtones;

  /**
   * Shared statement with two parameters, the new sorting order first and the category id second;
   * setCategoryOrder binds them in that order.
   */
  private final SharedSQLiteStatement __preparedStmtOfSetCategoryOrder;

  /**
   * Shared statement that moves every category with lock type 3 to lock type 2 in one update, with
   * no parameters.
   */
  private final SharedSQLiteStatement __preparedStmtOfSetPremiumCatsCatsAsRewarded;

  /**
   * Each adapter supplies its SQL through createQuery and copies entity getters into positional
   * parameters through bind; parameter numbers must match the column order in the SQL text.
   */
  public RingtonesDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCategory = new EntityInsertionAdapter<Category>(__db) {
      @Override
      public String createQuery() {
        // Five placeholders, bound in order id, image_url, lock_type, number_of_ringtones,
        // sorting_order by the bind method below.
        return "INSERT OR IGNORE INTO `category_table` (`id`,`image_url`,`lock_type`,`number_of_ringtones`,`sorting_order`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Category value) {
        // String columns bind NULL when the getter returns null, since bindString cannot take a
        // null value.
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getId());
        }
        if (value.getImage_url() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getImage_url());
        }
        // The three numeric columns are bound straight from int getters, so they are never NULL in
        // an inserted row.
        statement.bindLong(3, value.getLock_type());
        statement.bindLong(4, value.getNumber_of_ringtones());
        statement.bindLong(5, value.getSorting_order());
      }
    };
    this.__insertionAdapterOfCategoryName = new EntityInsertionAdapter<CategoryName>(__db) {
      @Override
      public String createQuery() {
        // Column order here is language, catId, catName, id, so the id is the last parameter and
        // not the first.
        return "INSERT OR IGNORE INTO `category_names` (`language`,`catId`,`catName`,`id`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, CategoryName value) {
        if (value.getLanguage() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getLanguage());
        }
        if (value.getCatId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getCatId());
        }
        if (value.getCatName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getCatName());
        }
        // The id getter returns a boxed integer; a null id is bound as SQL NULL and a present one
        // as a long.
        if (value.getId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, value.getId());
        }
      }
    };
    this.__insertionAdapterOfRingtone = new EntityInsertionAdapter<Ringtone>(__db) {
      @Override
      public String createQuery() {
        // Eleven placeholders in the column order below; a column added to the entity must be
        // added to both this SQL and the bind method in the same position.
        return "INSERT OR IGNORE INTO `ringtone_table` (`id`,`categoryID`,`name`,`ringtone_url`,`image_thumb_url`,`image_full_url`,`licence`,`licence_url`,`author`,`author_url`,`sorting_order`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Ringtone value) {
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getId());
        }
        if (value.getCategoryID() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getCategoryID());
        }
        if (value.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getName());
        }
        if (value.getRingtone_url() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getRingtone_url());
        }
        if (value.getImage_thumb_url() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getImage_thumb_url());
        }
        if (value.getImage_full_url() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getImage_full_url());
        }
        if (value.getLicence() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getLicence());
        }
        if (value.getLicence_url() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getLicence_url());
        }
        if (value.getAuthor() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getAuthor());
        }
        if (value.getAuthor_url() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, value.getAuthor_url());
        }
        // sorting_order is a primitive int and is always bound, unlike the ten nullable string
        // columns above it.
        statement.bindLong(11, value.getSorting_order());
      }
    };
    this.__insertionAdapterOfPlayedRingtone = new EntityInsertionAdapter<PlayedRingtone>(__db) {
      @Override
      public String createQuery() {
        // Played rows hold a ringtone id and a nullable favorite flag; REPLACE makes repeated
        // writes for one ringtone idempotent.
        return "INSERT OR REPLACE INTO `played_ringtones_table` (`ringtoneId`,`favorite`) VALUES (?,?)";
      }

      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, PlayedRingtone value) {
        if (value.getRingtoneId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getRingtoneId());
        }
        // The nullable Boolean favorite becomes 1, 0 or null before binding, for example true
        // gives 1 and a missing value gives SQL NULL.
        final Integer _tmp;
        if (value.getFavorite() == null) {
          _tmp = null;
        } else {
          _tmp = value.getFavorite() ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, _tmp);
        }
      }
    };
    // Uses the same two-column shape and Boolean encoding as the played adapter, but writes to the
    // favorite table.
    this.__insertionAdapterOfRingtoneFavorites = new EntityInsertionAdapter<RingtoneFavorites>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `ringtone_favorite_table` (`ringtoneId`,`favorite`) VALUES (?,?)";
      }

      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, RingtoneFavorites value) {
        if (value.getRingtoneId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getRingtoneId());
        }
        final Integer _tmp;
        if (value.getFavorite() == null) {
          _tmp = null;
        } else {
          _tmp = value.getFavorite() ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, _tmp);
        }
      }
    };
    // Lock-state rows are keyed by category id; REPLACE lets a new state for the same category
    // overwrite the previous one.
    this.__insertionAdapterOfCategoryLockState = new EntityInsertionAdapter<CategoryLockState>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `category_lock_state` (`catId`,`isLocked`) VALUES (?,?)";
      }

      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, CategoryLockState value) {
        if (value.getCatId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getCatId());
        }
        // The primitive boolean becomes 1 or 0, so isLocked is never NULL in stored rows.
        statement.bindLong(2, value.isLocked() ? 1 : 0);
      }
    };
    // A favorite is removed by deleting its row, not by writing a false flag.
    this.__deletionAdapterOfRingtoneFavorites = new EntityDeletionOrUpdateAdapter<RingtoneFavorites>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `ringtone_favorite_table` WHERE `ringtoneId` = ?";
      }

      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, RingtoneFavorites value) {
        if (value.getRingtoneId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getRingtoneId());
        }
      }
    };
    // Removing the lock-state row is what flips isCategoryLocked and isCategoryUnlockedBooleanType
    // from true to false, since both test only whether a row exists.
    this.__deletionAdapterOfCategoryLockState = new EntityDeletionOrUpdateAdapter<CategoryLockState>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `category_lock_state` WHERE `catId` = ?";
      }

      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, CategoryLockState value) {
        if (value.getCatId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getCatId());
        }
      }
    };
    // SQLite table names are case-insensitive, so CATEGORY_TABLE here is the same table as
    // category_table used by the adapters.
    this.__preparedStmtOfDeleteAllCategories = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM CATEGORY_TABLE";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllCategoryNames = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM CATEGORY_NAMES";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllRingtones = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM RINGTONE_TABLE";
        return _query;
      }
    };
    // The WHERE clause matches ID with the SQLite equality operator ==, which behaves the same as
    // =.
    this.__preparedStmtOfSetCategoryOrder = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE CATEGORY_TABLE SET SORTING_ORDER = ? WHERE ID == ?";
        return _query;
      }
    };
    // The lock-type constants 2 and 3 are part of the SQL text, so a change to their meaning must
    // be made here and in the queries below that use them.
    this.__preparedStmtOfSetPremiumCatsCatsAsRewarded = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE CATEGORY_TABLE SET LOCK_TYPE = 2 WHERE LOCK_TYPE == 3";
        return _query;
      }
    };
  }

  /**
   * Runs on Room's transaction executor because the second argument to execute is true, and
   * suspends the caller until the batch is done.
   */
  @Override
  public Object insertAllCategories(final ArrayList<Category> listOfCategories,
      Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // One explicit transaction around the whole list, so a failure partway through rolls back
        // every row of this batch.
        __db.beginTransaction();
        try {
          __insertionAdapterOfCategory.insert(listOfCategories);
          // Marks success before endTransaction; if insert throws, this line is skipped and
          // endTransaction rolls back.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // Always ends the transaction, whether the insert succeeded or threw, so the database
          // connection is not left inside an open transaction.
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Inserts localized names in one transaction with INSERT OR IGNORE, so a conflicting name row
   * stays as it was.
   */
  @Override
  public Object insertAllCategoryNames(final ArrayList<CategoryName> listOfCategoryNames,
      Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfCategoryName.insert(listOfCategoryNames);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Inserts the ringtone list as one transaction; an empty list commits an empty transaction and
   * changes nothing.
   */
  @Override
  public Object insertAllRingtones(final ArrayList<Ringtone> listOfRingtones,
      Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfRingtone.insert(listOfRingtones);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Writes a single played marker in its own transaction on the transaction executor.
   */
  @Override
  public Object insertPlayedRingtone(final PlayedRingtone playedRingToneData,
      Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfPlayedRingtone.insert(playedRingToneData);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Saves one favorite row, replacing any row that conflicts with it.
   */
  @Override
  public Object insertFavoriteRingtone(final RingtoneFavorites isFavoriteData,
      Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfRingtoneFavorites.insert(isFavoriteData);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Writes one lock-state row; because of REPLACE a second call for the same category updates it
   * instead of adding another.
   */
  @Override
  public Object insertCategoryLockState(final CategoryLockState category,
      Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfCategoryLockState.insert(category);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Deletes the favorite row whose ringtoneId matches the argument; nothing happens if no row
   * matches.
   */
  @Override
  public Object deleteFavoriteRingtone(final RingtoneFavorites isFavoriteData,
      Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle binds the key and runs the DELETE; the returned count of affected rows is
          // discarded.
          __deletionAdapterOfRingtoneFavorites.handle(isFavoriteData);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Removes the lock-state row for one category inside a transaction.
   */
  @Override
  public Object deleteCategoryLockState(final CategoryLockState category,
      Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfCategoryLockState.handle(category);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Empties the category table; category names and ringtones are cleared by their own methods and
   * are not touched here.
   */
  @Override
  public Object deleteAllCategories(Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Acquires the shared statement before the transaction so the same compiled DELETE can be
        // reused on later calls.
        final androidx.sqlite.db.SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllCategories.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Releases the statement after ending the transaction, so a later caller can take the
          // same compiled statement again.
          __preparedStmtOfDeleteAllCategories.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Empties the category-name table, including the names in every language.
   */
  @Override
  public Object deleteAllCategoryNames(Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final androidx.sqlite.db.SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllCategoryNames.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAllCategoryNames.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Empties the ringtone table; the favorite and played tables are separate and are not cleared by
   * this call.
   */
  @Override
  public Object deleteAllRingtones(Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final androidx.sqlite.db.SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllRingtones.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAllRingtones.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Blocking call, unlike most writes here; it runs on the caller's thread and returns nothing.
   */
  @Override
  public void setCategoryOrder(final String catId, final int order) {
    // Room check that throws if this blocking method is called from a coroutine context that
    // belongs to a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // Binding happens outside the transaction, before beginTransaction; the order of parameters is
    // sorting order first, id second.
    final androidx.sqlite.db.SupportSQLiteStatement _stmt = __preparedStmtOfSetCategoryOrder.acquire();
    _stmt.bindLong(1, order);
    if (catId == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, catId);
    }
    // A catId with no matching row updates nothing, and a null catId binds NULL, which == never
    // matches.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetCategoryOrder.release(_stmt);
    }
  }

  /**
   * Converts every lock type 3 category to lock type 2 at once; it takes no category list, so it
   * affects all such rows.
   */
  @Override
  public Object setPremiumCatsCatsAsRewarded(Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final androidx.sqlite.db.SupportSQLiteStatement _stmt = __preparedStmtOfSetPremiumCatsCatsAsRewarded.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfSetPremiumCatsCatsAsRewarded.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Runs the interface's default body inside one withTransaction block, so the delete steps and
   * the insert steps it performs commit together or not at all.
   */
  @Override
  public Object deletePrevDataAndInsertAllData(final ArrayList<Category> listOfCategories,
      final ArrayList<CategoryName> listOfCategoryNames, final ArrayList<Ringtone> listOfRingtones,
      Continuation<? super Unit> $completion) {
    // withTransaction suspends until the inner block finishes and passes the coroutine
    // continuation through, which lets the default body call the suspending DAO methods.
    return RoomDatabaseKt.withTransaction(__db, new Function1<Continuation<? super Unit>, Object>() {
      @Override
      public Object invoke(Continuation<? super Unit> __cont) {
        return RingtonesDAO.DefaultImpls.deletePrevDataAndInsertAllData(RingtonesDAO_Impl.this, listOfCategories, listOfCategoryNames, listOfRingtones, __cont);
      }
    }, $completion);
  }

  /**
   * Returns each category's name row in one chosen language, with its category row and lock state
   * attached, once, from a suspend call.
   */
  @Override
  public Object getMPCategories(final String currentLangId,
      Continuation<? super List<CategoryFullData>> $completion) {
    // The subquery takes the language of the highest-ID row whose language is the given one or en,
    // and the outer query keeps only rows in that single language, one per catId. Example: a de
    // row with ID 9 and en rows up to ID 5 give de, so categories without a de name are absent.
    final String _sql = "SELECT * FROM CATEGORY_NAMES  where language in (SELECT language from CATEGORY_NAMES where language in(?, 'en') ORDER BY ID DESC LIMIT 1) GROUP BY catId";
    // Acquires a pooled query object with one argument slot; it is released in the finally block
    // after the single run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (currentLangId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, currentLangId);
    }
    // The signal lets Room cancel the running query when the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<CategoryFullData>>() {
      @Override
      public List<CategoryFullData> call() throws Exception {
        // The name rows, the category rows and the lock-state rows are read in one transaction so
        // the three reads see the same database state.
        __db.beginTransaction();
        try {
          // true lets DBUtil copy a large windowed cursor into memory, so the cursor can be
          // rewound for the second pass below.
          final Cursor _cursor = DBUtil.query(__db, _statement, true);
          try {
            final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
            final int _cursorIndexOfCatId = CursorUtil.getColumnIndexOrThrow(_cursor, "catId");
            final int _cursorIndexOfCatName = CursorUtil.getColumnIndexOrThrow(_cursor, "catName");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            // Both maps are filled with keys only in the first pass; the fetch helpers then
            // replace the null values with matching rows.
            final ArrayMap<String, Category> _collectionCategory = new ArrayMap<>();
            final ArrayMap<String, CategoryLockState> _collectionCategoryLockState = new ArrayMap<>();
            // A row with a NULL catId adds no key, so that row later gets a null category and a
            // null lock state.
            while (_cursor.moveToNext()) {
              if (!_cursor.isNull(_cursorIndexOfCatId)) {
                final String _tmpKey = _cursor.getString(_cursorIndexOfCatId);
                _collectionCategoryLockState.put(_tmpKey, null);
              }
              if (!_cursor.isNull(_cursorIndexOfCatId)) {
                final String _tmpKey_1 = _cursor.getString(_cursorIndexOfCatId);
                _collectionCategory.put(_tmpKey_1, null);
              }
            }
            // Rewinds to before the first row so the next loop walks every row again after the
            // related data has been loaded.
            _cursor.moveToPosition(-1);
            // Loads all lock-state rows for the collected ids in one batched query instead of one
            // query per row.
            __fetchRelationshipcategoryLockStateAscomBraCoreDynamicFeaturesRingtonesDatabaseEntityCategoryLockState(_collectionCategoryLockState);
            __fetchRelationshipcategoryTableAscomBraCoreDynamicFeaturesRingtonesDatabaseEntityCategory(_collectionCategory);
            // The row count is only used as the initial list capacity; every cursor row adds one
            // element, null parts included.
            final List<CategoryFullData> _result = new ArrayList<CategoryFullData>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final RTCategoryWithName _item;
              // The name-and-category pair is null only when all four name columns are NULL; any
              // non-null column produces an object.
              if (! (_cursor.isNull(_cursorIndexOfLanguage) && _cursor.isNull(_cursorIndexOfCatId) && _cursor.isNull(_cursorIndexOfCatName) && _cursor.isNull(_cursorIndexOfId))) {
                final CategoryName _item_1;
                if (! (_cursor.isNull(_cursorIndexOfLanguage) && _cursor.isNull(_cursorIndexOfCatId) && _cursor.isNull(_cursorIndexOfCatName) && _cursor.isNull(_cursorIndexOfId))) {
                  final String _tmpLanguage;
                  if (_cursor.isNull(_cursorIndexOfLanguage)) {
                    _tmpLanguage = null;
                  } else {
                    _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
                  }
                  final String _tmpCatId;
                  if (_cursor.isNull(_cursorIndexOfCatId)) {
                    _tmpCatId = null;
                  } else {
                    _tmpCatId = _cursor.getString(_cursorIndexOfCatId);
                  }
                  final String _tmpCatName;
                  if (_cursor.isNull(_cursorIndexOfCatName)) {
                    _tmpCatName = null;
                  } else {
                    _tmpCatName = _cursor.getString(_cursorIndexOfCatName);
                  }
                  // The constructor takes language, catId and catName; id is assigned afterwards
                  // through its setter.
                  _item_1 = new CategoryName(_tmpLanguage,_tmpCatId,_tmpCatName);
                  final Integer _tmpId;
                  if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                  } else {
                    _tmpId = _cursor.getInt(_cursorIndexOfId);
                  }
                  // A NULL id column is passed on as a null Integer rather than 0.
                  _item_1.setId(_tmpId);
                } else {
                  _item_1 = null;
                }
                final Category _tmpCategory;
                // The lookup yields null when the fetch found no category row for this catId, so
                // consumers must handle a name without its category.
                if (!_cursor.isNull(_cursorIndexOfCatId)) {
                  final String _tmpKey_2 = _cursor.getString(_cursorIndexOfCatId);
                  _tmpCategory = _collectionCategory.get(_tmpKey_2);
                } else {
                  _tmpCategory = null;
                }
                // Bundles the name row with its matching category row, either of which may be
                // null.
                _item = new RTCategoryWithName(_item_1,_tmpCategory);
              } else {
                _item = null;
              }
              // A null value here means the category has no lock-state row; that absence is what
              // the lock checks below read as unlocked.
              final CategoryLockState _tmpCategoryLockState;
              if (!_cursor.isNull(_cursorIndexOfCatId)) {
                final String _tmpKey_3 = _cursor.getString(_cursorIndexOfCatId);
                _tmpCategoryLockState = _collectionCategoryLockState.get(_tmpKey_3);
              } else {
                _tmpCategoryLockState = null;
              }
              // Pairs the name-and-category object with the lock state; each result element
              // matches one cursor row in cursor order.
              final CategoryFullData _item_2 = new CategoryFullData(_item,_tmpCategoryLockState);
              _result.add(_item_2);
            }
            // Only reading happens here; committing simply ends the read transaction.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            // The pooled query is released after this single run because a suspend call never
            // re-runs it.
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Delegates to the interface default body within one transaction, so partial reordering is not
   * committed if that body throws.
   */
  @Override
  public Object reorderCats(final List<String> catIDs,
      final Continuation<? super Unit> $completion) {
    return RoomDatabaseKt.withTransaction(__db, new Function1<Continuation<? super Unit>, Object>() {
      @Override
      public Object invoke(Continuation<? super Unit> __cont) {
        return RingtonesDAO.DefaultImpls.reorderCats(RingtonesDAO_Impl.this, catIDs, __cont);
      }
    }, $completion);
  }

  /**
   * Sets lock type 1 on every listed category id; ids with no matching row are ignored by the
   * UPDATE.
   */
  @Override
  public Object forceUnlockCats(final List<String> catIDs, Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The IN list is built with one placeholder per id, so the SQL text depends on the list
        // size and is compiled on each call.
        StringBuilder _stringBuilder = StringUtil.newStringBuilder().append("UPDATE CATEGORY_TABLE SET LOCK_TYPE = 1 WHERE ID in (");
        final int _inputSize = catIDs.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // compileStatement is called directly because a varying placeholder count rules out the
        // reusable shared statements.
        final androidx.sqlite.db.SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        // Binds ids in list order starting at parameter 1; for ids a, b and c the SQL ends in IN
        // (?,?,?) with a, b and c bound to 1, 2 and 3.
        for (String _item : catIDs) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindString(_argIndex, _item);
          }
          _argIndex++;
        }
        // The statement is compiled and bound before the transaction starts; only the update
        // itself runs inside it.
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Sets lock type 3 on the listed categories, skipping any that already have a lock-state row.
   */
  @Override
  public Object setCategoriesAsPremium(final List<String> catIDs,
      Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        StringBuilder _stringBuilder = StringUtil.newStringBuilder().append("UPDATE CATEGORY_TABLE SET LOCK_TYPE = 3 WHERE ID in (");
        final int _inputSize = catIDs.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        // The NOT IN subquery excludes ids present in the lock-state table; for ids a and b where
        // b has a lock-state row, only a changes.
        _stringBuilder.append(") AND ID NOT IN (SELECT catID FROM CATEGORY_LOCK_STATE)");
        final String _sql = _stringBuilder.toString();
        final androidx.sqlite.db.SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        for (String _item : catIDs) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindString(_argIndex, _item);
          }
          _argIndex++;
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Runs the interface default body for featured categories inside one withTransaction block.
   */
  @Override
  public Object setCategoriesAsFeatured(final List<String> catIDs,
      Continuation<? super Unit> $completion) {
    return RoomDatabaseKt.withTransaction(__db, new Function1<Continuation<? super Unit>, Object>() {
      @Override
      public Object invoke(Continuation<? super Unit> __cont) {
        return RingtonesDAO.DefaultImpls.setCategoriesAsFeatured(RingtonesDAO_Impl.this, catIDs, __cont);
      }
    }, $completion);
  }

  /**
   * Returns LiveData of the ringtones in one category, ordered by sorting_order ascending, each
   * with its favorite row if any.
   */
  @Override
  public LiveData<List<RingtoneFullData>> getAllRingtonesById(final String selectedCatId) {
    // A NULL selectedCatId makes categoryId = NULL match nothing, so the list is empty.
    final String _sql = "SELECT * FROM ringtone_table WHERE categoryId = ? ORDER BY SORTING_ORDER ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (selectedCatId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, selectedCatId);
    }
    // The tracker re-runs the Callable whenever the ringtone table or the favorite table changes,
    // so toggling a favorite refreshes this list.
    return __db.getInvalidationTracker().createLiveData(new String[]{"ringtone_favorite_table","ringtone_table"}, true, new Callable<List<RingtoneFullData>>() {
      @Override
      public List<RingtoneFullData> call() throws Exception {
        __db.beginTransaction();
        try {
          // The statement is not released after each run because the LiveData re-executes it on
          // every invalidation; finalize releases it.
          final Cursor _cursor = DBUtil.query(__db, _statement, true);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfCategoryID = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryID");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfRingtoneUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "ringtone_url");
            final int _cursorIndexOfImageThumbUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_thumb_url");
            final int _cursorIndexOfImageFullUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_full_url");
            final int _cursorIndexOfLicence = CursorUtil.getColumnIndexOrThrow(_cursor, "licence");
            final int _cursorIndexOfLicenceUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "licence_url");
            final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
            final int _cursorIndexOfAuthorUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "author_url");
            final int _cursorIndexOfSortingOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sorting_order");
            // Keys are ringtone ids; values stay null until the favorite fetch fills those ids
            // that have a favorite row.
            final ArrayMap<String, RingtoneFavorites> _collectionRingtoneFavorites = new ArrayMap<>();
            while (_cursor.moveToNext()) {
              // Every row's id becomes a key here, with no NULL check, unlike the category
              // queries.
              final String _tmpKey = _cursor.getString(_cursorIndexOfId);
              _collectionRingtoneFavorites.put(_tmpKey, null);
            }
            // Rewinds after key collection so the build loop starts at the first row again.
            _cursor.moveToPosition(-1);
            __fetchRelationshipringtoneFavoriteTableAscomBraCoreDynamicFeaturesRingtonesDatabaseEntityRingtoneFavorites(_collectionRingtoneFavorites);
            final List<RingtoneFullData> _result = new ArrayList<RingtoneFullData>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final Ringtone _item;
              // The Ringtone is null only when all eleven columns are NULL; otherwise it is built
              // with whatever columns are present.
              if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfCategoryID) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfRingtoneUrl) && _cursor.isNull(_cursorIndexOfImageThumbUrl) && _cursor.isNull(_cursorIndexOfImageFullUrl) && _cursor.isNull(_cursorIndexOfLicence) && _cursor.isNull(_cursorIndexOfLicenceUrl) && _cursor.isNull(_cursorIndexOfAuthor) && _cursor.isNull(_cursorIndexOfAuthorUrl) && _cursor.isNull(_cursorIndexOfSortingOrder))) {
                final String _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                  _tmpId = null;
                } else {
                  _tmpId = _cursor.getString(_cursorIndexOfId);
                }
                final String _tmpCategoryID;
                if (_cursor.isNull(_cursorIndexOfCategoryID)) {
                  _tmpCategoryID = null;
                } else {
                  _tmpCategoryID = _cursor.getString(_cursorIndexOfCategoryID);
                }
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                  _tmpName = null;
                } else {
                  _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final String _tmpRingtone_url;
                if (_cursor.isNull(_cursorIndexOfRingtoneUrl)) {
                  _tmpRingtone_url = null;
                } else {
                  _tmpRingtone_url = _cursor.getString(_cursorIndexOfRingtoneUrl);
                }
                final String _tmpImage_thumb_url;
                if (_cursor.isNull(_cursorIndexOfImageThumbUrl)) {
                  _tmpImage_thumb_url = null;
                } else {
                  _tmpImage_thumb_url = _cursor.getString(_cursorIndexOfImageThumbUrl);
                }
                final String _tmpImage_full_url;
                if (_cursor.isNull(_cursorIndexOfImageFullUrl)) {
                  _tmpImage_full_url = null;
                } else {
                  _tmpImage_full_url = _cursor.getString(_cursorIndexOfImageFullUrl);
                }
                final String _tmpLicence;
                if (_cursor.isNull(_cursorIndexOfLicence)) {
                  _tmpLicence = null;
                } else {
                  _tmpLicence = _cursor.getString(_cursorIndexOfLicence);
                }
                final String _tmpLicence_url;
                if (_cursor.isNull(_cursorIndexOfLicenceUrl)) {
                  _tmpLicence_url = null;
                } else {
                  _tmpLicence_url = _cursor.getString(_cursorIndexOfLicenceUrl);
                }
                final String _tmpAuthor;
                if (_cursor.isNull(_cursorIndexOfAuthor)) {
                  _tmpAuthor = null;
                } else {
                  _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
                }
                final String _tmpAuthor_url;
                if (_cursor.isNull(_cursorIndexOfAuthorUrl)) {
                  _tmpAuthor_url = null;
                } else {
                  _tmpAuthor_url = _cursor.getString(_cursorIndexOfAuthorUrl);
                }
                final int _tmpSorting_order;
                // sorting_order is read as a primitive int, so a NULL value in the column reads as
                // 0.
                _tmpSorting_order = _cursor.getInt(_cursorIndexOfSortingOrder);
                _item = new Ringtone(_tmpId,_tmpCategoryID,_tmpName,_tmpRingtone_url,_tmpImage_thumb_url,_tmpImage_full_url,_tmpLicence,_tmpLicence_url,_tmpAuthor,_tmpAuthor_url,_tmpSorting_order);
              } else {
                _item = null;
              }
              // The favorite lookup uses the same id as the key pass, so each ringtone finds the
              // row the helper stored for it.
              final String _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
              final RingtoneFavorites _tmpRingtoneFavorites = _collectionRingtoneFavorites.get(_tmpKey_1);
              // A ringtone that is not a favorite gets a null favorites object, which consumers
              // read as not a favorite.
              final RingtoneFullData _item_1 = new RingtoneFullData(_item,_tmpRingtoneFavorites);
              _result.add(_item_1);
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      // Releases the pooled query when the Callable is garbage-collected, since the LiveData may
      // run it many times before that.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * LiveData version of getMPCategories with the same SQL and the same two-pass assembly.
   */
  @Override
  public LiveData<List<CategoryFullData>> getAllCategories(final String currentLangId) {
    // Same language-selection query as getMPCategories; the single language chosen applies to
    // every row in the result.
    final String _sql = "SELECT * FROM CATEGORY_NAMES  where language in (SELECT language from CATEGORY_NAMES where language in(?, 'en') ORDER BY ID DESC LIMIT 1) GROUP BY catId";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (currentLangId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, currentLangId);
    }
    // Observes the lock-state, category and name tables, so a lock change, a category update or a
    // new name reloads the list.
    return __db.getInvalidationTracker().createLiveData(new String[]{"category_lock_state","category_table","CATEGORY_NAMES"}, true, new Callable<List<CategoryFullData>>() {
      @Override
      public List<CategoryFullData> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true);
          try {
            final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
            final int _cursorIndexOfCatId = CursorUtil.getColumnIndexOrThrow(_cursor, "catId");
            final int _cursorIndexOfCatName = CursorUtil.getColumnIndexOrThrow(_cursor, "catName");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final ArrayMap<String, Category> _collectionCategory = new ArrayMap<>();
            final ArrayMap<String, CategoryLockState> _collectionCategoryLockState = new ArrayMap<>();
            while (_cursor.moveToNext()) {
              if (!_cursor.isNull(_cursorIndexOfCatId)) {
                final String _tmpKey = _cursor.getString(_cursorIndexOfCatId);
                _collectionCategoryLockState.put(_tmpKey, null);
              }
              if (!_cursor.isNull(_cursorIndexOfCatId)) {
                final String _tmpKey_1 = _cursor.getString(_cursorIndexOfCatId);
                _collectionCategory.put(_tmpKey_1, null);
              }
            }
            _cursor.moveToPosition(-1);
            __fetchRelationshipcategoryLockStateAscomBraCoreDynamicFeaturesRingtonesDatabaseEntityCategoryLockState(_collectionCategoryLockState);
            __fetchRelationshipcategoryTableAscomBraCoreDynamicFeaturesRingtonesDatabaseEntityCategory(_collectionCategory);
            // Builds one CategoryFullData per cursor row, in the order SQLite returns the grouped
            // rows.
            final List<CategoryFullData> _result = new ArrayList<CategoryFullData>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final RTCategoryWithName _item;
              if (! (_cursor.isNull(_cursorIndexOfLanguage) && _cursor.isNull(_cursorIndexOfCatId) && _cursor.isNull(_cursorIndexOfCatName) && _cursor.isNull(_cursorIndexOfId))) {
                final CategoryName _item_1;
                if (! (_cursor.isNull(_cursorIndexOfLanguage) && _cursor.isNull(_cursorIndexOfCatId) && _cursor.isNull(_cursorIndexOfCatName) && _cursor.isNull(_cursorIndexOfId))) {
                  final String _tmpLanguage;
                  if (_cursor.isNull(_cursorIndexOfLanguage)) {
                    _tmpLanguage = null;
                  } else {
                    _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
                  }
                  final String _tmpCatId;
                  if (_cursor.isNull(_cursorIndexOfCatId)) {
                    _tmpCatId = null;
                  } else {
                    _tmpCatId = _cursor.getString(_cursorIndexOfCatId);
                  }
                  final String _tmpCatName;
                  if (_cursor.isNull(_cursorIndexOfCatName)) {
                    _tmpCatName = null;
                  } else {
                    _tmpCatName = _cursor.getString(_cursorIndexOfCatName);
                  }
                  _item_1 = new CategoryName(_tmpLanguage,_tmpCatId,_tmpCatName);
                  final Integer _tmpId;
                  if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                  } else {
                    _tmpId = _cursor.getInt(_cursorIndexOfId);
                  }
                  _item_1.setId(_tmpId);
                } else {
                  _item_1 = null;
                }
                final Category _tmpCategory;
                if (!_cursor.isNull(_cursorIndexOfCatId)) {
                  final String _tmpKey_2 = _cursor.getString(_cursorIndexOfCatId);
                  _tmpCategory = _collectionCategory.get(_tmpKey_2);
                } else {
                  _tmpCategory = null;
                }
                _item = new RTCategoryWithName(_item_1,_tmpCategory);
              } else {
                _item = null;
              }
              final CategoryLockState _tmpCategoryLockState;
              if (!_cursor.isNull(_cursorIndexOfCatId)) {
                final String _tmpKey_3 = _cursor.getString(_cursorIndexOfCatId);
                _tmpCategoryLockState = _collectionCategoryLockState.get(_tmpKey_3);
              } else {
                _tmpCategoryLockState = null;
              }
              final CategoryFullData _item_2 = new CategoryFullData(_item,_tmpCategoryLockState);
              _result.add(_item_2);
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      // The query object lives as long as the Callable, because each invalidation reruns the same
      // bound statement.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Suspend search over category names that returns one entry per matching category, with its
   * category row and lock state.
   */
  @Override
  public Object searchCategoryNames(final String categoryName, final String currentLangId,
      Continuation<? super List<CategoryFullData>> $completion) {
    // Matches catName containing the search text as a substring in the given language or en;
    // SQLite LIKE ignores case only for ASCII letters. Example: searching rock also matches Hard
    // Rock.
    final String _sql = "SELECT * FROM (SELECT * FROM CATEGORY_NAMES  where catName LIKE '%' || ? || '%' and language in(?, 'en') ORDER BY ID DESC) GROUP BY catId";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Passing null binds NULL, and the concatenation with NULL yields NULL, so LIKE matches
    // nothing and the result is empty.
    if (categoryName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, categoryName);
    }
    // The language is the second argument; the argument order follows the order of the
    // placeholders in the SQL text.
    _argIndex = 2;
    if (currentLangId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, currentLangId);
    }
    // Cancelling the calling coroutine cancels the query through this signal.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<CategoryFullData>>() {
      @Override
      public List<CategoryFullData> call() throws Exception {
        __db.beginTransaction();
        try {
          // The cursor may be copied into memory so it can be walked twice.
          final Cursor _cursor = DBUtil.query(__db, _statement, true);
          try {
            final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
            final int _cursorIndexOfCatId = CursorUtil.getColumnIndexOrThrow(_cursor, "catId");
            final int _cursorIndexOfCatName = CursorUtil.getColumnIndexOrThrow(_cursor, "catName");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final ArrayMap<String, Category> _collectionCategory = new ArrayMap<>();
            final ArrayMap<String, CategoryLockState> _collectionCategoryLockState = new ArrayMap<>();
            while (_cursor.moveToNext()) {
              if (!_cursor.isNull(_cursorIndexOfCatId)) {
                final String _tmpKey = _cursor.getString(_cursorIndexOfCatId);
                _collectionCategoryLockState.put(_tmpKey, null);
              }
              if (!_cursor.isNull(_cursorIndexOfCatId)) {
                final String _tmpKey_1 = _cursor.getString(_cursorIndexOfCatId);
                _collectionCategory.put(_tmpKey_1, null);
              }
            }
            _cursor.moveToPosition(-1);
            __fetchRelationshipcategoryLockStateAscomBraCoreDynamicFeaturesRingtonesDatabaseEntityCategoryLockState(_collectionCategoryLockState);
            __fetchRelationshipcategoryTableAscomBraCoreDynamicFeaturesRingtonesDatabaseEntityCategory(_collectionCategory);
            final List<CategoryFullData> _result = new ArrayList<CategoryFullData>(_cursor.getCount());
            // Result assembly is the same as in getAllCategories: the name row, its category row
            // and its lock state per matching category.
            while (_cursor.moveToNext()) {
              final RTCategoryWithName _item;
              if (! (_cursor.isNull(_cursorIndexOfLanguage) && _cursor.isNull(_cursorIndexOfCatId) && _cursor.isNull(_cursorIndexOfCatName) && _cursor.isNull(_cursorIndexOfId))) {
                final CategoryName _item_1;
                if (! (_cursor.isNull(_cursorIndexOfLanguage) && _cursor.isNull(_cursorIndexOfCatId) && _cursor.isNull(_cursorIndexOfCatName) && _cursor.isNull(_cursorIndexOfId))) {
                  final String _tmpLanguage;
                  if (_cursor.isNull(_cursorIndexOfLanguage)) {
                    _tmpLanguage = null;
                  } else {
                    _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
                  }
                  final String _tmpCatId;
                  if (_cursor.isNull(_cursorIndexOfCatId)) {
                    _tmpCatId = null;
                  } else {
                    _tmpCatId = _cursor.getString(_cursorIndexOfCatId);
                  }
                  final String _tmpCatName;
                  if (_cursor.isNull(_cursorIndexOfCatName)) {
                    _tmpCatName = null;
                  } else {
                    _tmpCatName = _cursor.getString(_cursorIndexOfCatName);
                  }
                  _item_1 = new CategoryName(_tmpLanguage,_tmpCatId,_tmpCatName);
                  final Integer _tmpId;
                  if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                  } else {
                    _tmpId = _cursor.getInt(_cursorIndexOfId);
                  }
                  _item_1.setId(_tmpId);
                } else {
                  _item_1 = null;
                }
                final Category _tmpCategory;
                if (!_cursor.isNull(_cursorIndexOfCatId)) {
                  final String _tmpKey_2 = _cursor.getString(_cursorIndexOfCatId);
                  _tmpCategory = _collectionCategory.get(_tmpKey_2);
                } else {
                  _tmpCategory = null;
                }
                _item = new RTCategoryWithName(_item_1,_tmpCategory);
              } else {
                _item = null;
              }
              final CategoryLockState _tmpCategoryLockState;
              if (!_cursor.isNull(_cursorIndexOfCatId)) {
                final String _tmpKey_3 = _cursor.getString(_cursorIndexOfCatId);
                _tmpCategoryLockState = _collectionCategoryLockState.get(_tmpKey_3);
              } else {
                _tmpCategoryLockState = null;
              }
              final CategoryFullData _item_2 = new CategoryFullData(_item,_tmpCategoryLockState);
              _result.add(_item_2);
            }
            // Commits the read-only transaction that spanned the main query and both relation
            // fetches.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Suspend search over ringtone names across all categories, ordered by sorting_order.
   */
  @Override
  public Object searchRingtones(final String ringtoneName,
      Continuation<? super List<RingtoneFullData>> $completion) {
    // Substring match with LIKE; a search for bell matches Doorbell and Bells alike.
    final String _sql = "SELECT * FROM RINGTONE_TABLE WHERE name LIKE '%' || ? || '%' ORDER BY SORTING_ORDER ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null name binds NULL, which makes the LIKE pattern NULL and returns no ringtones.
    if (ringtoneName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, ringtoneName);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<RingtoneFullData>>() {
      @Override
      public List<RingtoneFullData> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfCategoryID = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryID");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfRingtoneUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "ringtone_url");
            final int _cursorIndexOfImageThumbUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_thumb_url");
            final int _cursorIndexOfImageFullUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_full_url");
            final int _cursorIndexOfLicence = CursorUtil.getColumnIndexOrThrow(_cursor, "licence");
            final int _cursorIndexOfLicenceUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "licence_url");
            final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
            final int _cursorIndexOfAuthorUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "author_url");
            final int _cursorIndexOfSortingOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sorting_order");
            // Favorite rows are fetched for all matching ids in one batched query before the list
            // is built.
            final ArrayMap<String, RingtoneFavorites> _collectionRingtoneFavorites = new ArrayMap<>();
            while (_cursor.moveToNext()) {
              final String _tmpKey = _cursor.getString(_cursorIndexOfId);
              _collectionRingtoneFavorites.put(_tmpKey, null);
            }
            _cursor.moveToPosition(-1);
            __fetchRelationshipringtoneFavoriteTableAscomBraCoreDynamicFeaturesRingtonesDatabaseEntityRingtoneFavorites(_collectionRingtoneFavorites);
            final List<RingtoneFullData> _result = new ArrayList<RingtoneFullData>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final Ringtone _item;
              if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfCategoryID) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfRingtoneUrl) && _cursor.isNull(_cursorIndexOfImageThumbUrl) && _cursor.isNull(_cursorIndexOfImageFullUrl) && _cursor.isNull(_cursorIndexOfLicence) && _cursor.isNull(_cursorIndexOfLicenceUrl) && _cursor.isNull(_cursorIndexOfAuthor) && _cursor.isNull(_cursorIndexOfAuthorUrl) && _cursor.isNull(_cursorIndexOfSortingOrder))) {
                final String _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                  _tmpId = null;
                } else {
                  _tmpId = _cursor.getString(_cursorIndexOfId);
                }
                final String _tmpCategoryID;
                if (_cursor.isNull(_cursorIndexOfCategoryID)) {
                  _tmpCategoryID = null;
                } else {
                  _tmpCategoryID = _cursor.getString(_cursorIndexOfCategoryID);
                }
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                  _tmpName = null;
                } else {
                  _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final String _tmpRingtone_url;
                if (_cursor.isNull(_cursorIndexOfRingtoneUrl)) {
                  _tmpRingtone_url = null;
                } else {
                  _tmpRingtone_url = _cursor.getString(_cursorIndexOfRingtoneUrl);
                }
                final String _tmpImage_thumb_url;
                if (_cursor.isNull(_cursorIndexOfImageThumbUrl)) {
                  _tmpImage_thumb_url = null;
                } else {
                  _tmpImage_thumb_url = _cursor.getString(_cursorIndexOfImageThumbUrl);
                }
                final String _tmpImage_full_url;
                if (_cursor.isNull(_cursorIndexOfImageFullUrl)) {
                  _tmpImage_full_url = null;
                } else {
                  _tmpImage_full_url = _cursor.getString(_cursorIndexOfImageFullUrl);
                }
                final String _tmpLicence;
                if (_cursor.isNull(_cursorIndexOfLicence)) {
                  _tmpLicence = null;
                } else {
                  _tmpLicence = _cursor.getString(_cursorIndexOfLicence);
                }
                final String _tmpLicence_url;
                if (_cursor.isNull(_cursorIndexOfLicenceUrl)) {
                  _tmpLicence_url = null;
                } else {
                  _tmpLicence_url = _cursor.getString(_cursorIndexOfLicenceUrl);
                }
                final String _tmpAuthor;
                if (_cursor.isNull(_cursorIndexOfAuthor)) {
                  _tmpAuthor = null;
                } else {
                  _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
                }
                final String _tmpAuthor_url;
                if (_cursor.isNull(_cursorIndexOfAuthorUrl)) {
                  _tmpAuthor_url = null;
                } else {
                  _tmpAuthor_url = _cursor.getString(_cursorIndexOfAuthorUrl);
                }
                final int _tmpSorting_order;
                _tmpSorting_order = _cursor.getInt(_cursorIndexOfSortingOrder);
                _item = new Ringtone(_tmpId,_tmpCategoryID,_tmpName,_tmpRingtone_url,_tmpImage_thumb_url,_tmpImage_full_url,_tmpLicence,_tmpLicence_url,_tmpAuthor,_tmpAuthor_url,_tmpSorting_order);
              } else {
                _item = null;
              }
              // Looks up the favorite row stored by the helper under this ringtone's id; null when
              // the ringtone is not a favorite.
              final String _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
              final RingtoneFavorites _tmpRingtoneFavorites = _collectionRingtoneFavorites.get(_tmpKey_1);
              final RingtoneFullData _item_1 = new RingtoneFullData(_item,_tmpRingtoneFavorites);
              _result.add(_item_1);
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Returns LiveData of every ringtone that has a favorite row, ordered by id.
   */
  @Override
  public LiveData<List<RingtoneFullData>> getFavorites() {
    // Membership in the favorite table decides inclusion; the stored favorite flag is not checked,
    // so a row holding false still counts.
    final String _sql = "SELECT * FROM ringtone_table WHERE id in (SELECT ringtoneId from ringtone_favorite_table) ORDER BY id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Reloads when either table changes, so adding or deleting a favorite updates observers.
    return __db.getInvalidationTracker().createLiveData(new String[]{"ringtone_favorite_table","ringtone_table"}, true, new Callable<List<RingtoneFullData>>() {
      @Override
      public List<RingtoneFullData> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfCategoryID = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryID");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfRingtoneUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "ringtone_url");
            final int _cursorIndexOfImageThumbUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_thumb_url");
            final int _cursorIndexOfImageFullUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_full_url");
            final int _cursorIndexOfLicence = CursorUtil.getColumnIndexOrThrow(_cursor, "licence");
            final int _cursorIndexOfLicenceUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "licence_url");
            final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
            final int _cursorIndexOfAuthorUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "author_url");
            final int _cursorIndexOfSortingOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sorting_order");
            final ArrayMap<String, RingtoneFavorites> _collectionRingtoneFavorites = new ArrayMap<>();
            while (_cursor.moveToNext()) {
              final String _tmpKey = _cursor.getString(_cursorIndexOfId);
              _collectionRingtoneFavorites.put(_tmpKey, null);
            }
            _cursor.moveToPosition(-1);
            __fetchRelationshipringtoneFavoriteTableAscomBraCoreDynamicFeaturesRingtonesDatabaseEntityRingtoneFavorites(_collectionRingtoneFavorites);
            // The list holds every cursor row; each one here also has a favorite row attached,
            // since the query selects only favorited ids.
            final List<RingtoneFullData> _result = new ArrayList<RingtoneFullData>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final Ringtone _item;
              if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfCategoryID) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfRingtoneUrl) && _cursor.isNull(_cursorIndexOfImageThumbUrl) && _cursor.isNull(_cursorIndexOfImageFullUrl) && _cursor.isNull(_cursorIndexOfLicence) && _cursor.isNull(_cursorIndexOfLicenceUrl) && _cursor.isNull(_cursorIndexOfAuthor) && _cursor.isNull(_cursorIndexOfAuthorUrl) && _cursor.isNull(_cursorIndexOfSortingOrder))) {
                final String _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                  _tmpId = null;
                } else {
                  _tmpId = _cursor.getString(_cursorIndexOfId);
                }
                final String _tmpCategoryID;
                if (_cursor.isNull(_cursorIndexOfCategoryID)) {
                  _tmpCategoryID = null;
                } else {
                  _tmpCategoryID = _cursor.getString(_cursorIndexOfCategoryID);
                }
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                  _tmpName = null;
                } else {
                  _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final String _tmpRingtone_url;
                if (_cursor.isNull(_cursorIndexOfRingtoneUrl)) {
                  _tmpRingtone_url = null;
                } else {
                  _tmpRingtone_url = _cursor.getString(_cursorIndexOfRingtoneUrl);
                }
                final String _tmpImage_thumb_url;
                if (_cursor.isNull(_cursorIndexOfImageThumbUrl)) {
                  _tmpImage_thumb_url = null;
                } else {
                  _tmpImage_thumb_url = _cursor.getString(_cursorIndexOfImageThumbUrl);
                }
                final String _tmpImage_full_url;
                if (_cursor.isNull(_cursorIndexOfImageFullUrl)) {
                  _tmpImage_full_url = null;
                } else {
                  _tmpImage_full_url = _cursor.getString(_cursorIndexOfImageFullUrl);
                }
                final String _tmpLicence;
                if (_cursor.isNull(_cursorIndexOfLicence)) {
                  _tmpLicence = null;
                } else {
                  _tmpLicence = _cursor.getString(_cursorIndexOfLicence);
                }
                final String _tmpLicence_url;
                if (_cursor.isNull(_cursorIndexOfLicenceUrl)) {
                  _tmpLicence_url = null;
                } else {
                  _tmpLicence_url = _cursor.getString(_cursorIndexOfLicenceUrl);
                }
                final String _tmpAuthor;
                if (_cursor.isNull(_cursorIndexOfAuthor)) {
                  _tmpAuthor = null;
                } else {
                  _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
                }
                final String _tmpAuthor_url;
                if (_cursor.isNull(_cursorIndexOfAuthorUrl)) {
                  _tmpAuthor_url = null;
                } else {
                  _tmpAuthor_url = _cursor.getString(_cursorIndexOfAuthorUrl);
                }
                final int _tmpSorting_order;
                _tmpSorting_order = _cursor.getInt(_cursorIndexOfSortingOrder);
                _item = new Ringtone(_tmpId,_tmpCategoryID,_tmpName,_tmpRingtone_url,_tmpImage_thumb_url,_tmpImage_full_url,_tmpLicence,_tmpLicence_url,_tmpAuthor,_tmpAuthor_url,_tmpSorting_order);
              } else {
                _item = null;
              }
              final String _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
              final RingtoneFavorites _tmpRingtoneFavorites = _collectionRingtoneFavorites.get(_tmpKey_1);
              final RingtoneFullData _item_1 = new RingtoneFullData(_item,_tmpRingtoneFavorites);
              _result.add(_item_1);
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      // Releases the statement only when the Callable is collected, because the LiveData can
      // re-run it.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Suspend check that returns whether the EXISTS query finds a row for the id.
   */
  @Override
  public Object isFavorite(final String ringtoneID, Continuation<? super Boolean> $completion) {
    // EXISTS yields 1 or 0; the subquery reads both tables in its FROM and filters only on
    // ringtoneId.
    final String _sql = "SELECT EXISTS (SELECT* FROM RINGTONE_TABLE, RINGTONE_FAVORITE_TABLE WHERE ringtoneId == ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (ringtoneID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, ringtoneID);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // false runs this on the query executor without a transaction, since it is a single read.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Boolean>() {
      @Override
      public Boolean call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final Boolean _result;
          // If the cursor has no first row the result is null instead of false.
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            // Maps the integer to a Boolean: 1 gives true, 0 gives false, NULL gives null.
            _result = _tmp == null ? null : _tmp != 0;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Reports whether a played marker row exists for the ringtone id.
   */
  @Override
  public Object wasRingtonePlayed(final String ringtoneID, Continuation<? super Boolean> $completion) {
    // Only row presence is tested; the favorite column of the played row is not read.
    final String _sql = "SELECT EXISTS(SELECT * FROM played_ringtones_table WHERE ringtoneId == ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (ringtoneID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, ringtoneID);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Boolean>() {
      @Override
      public Boolean call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final Boolean _result;
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            // Converts the EXISTS value the same way as isFavorite: non-zero means true.
            _result = _tmp == null ? null : _tmp != 0;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * LiveData that reports whether a lock-state row exists for catId, re-evaluated on changes to
   * that table.
   */
  @Override
  public LiveData<Boolean> isCategoryLocked(final String catId) {
    // Only the presence of a row matters here; the isLocked value stored in that row is not read.
    final String _sql = "SELECT EXISTS(SELECT * FROM CATEGORY_LOCK_STATE WHERE catId = ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (catId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, catId);
    }
    // false means no transaction wraps the single read, and only the lock-state table triggers a
    // reload.
    return __db.getInvalidationTracker().createLiveData(new String[]{"CATEGORY_LOCK_STATE"}, false, new Callable<Boolean>() {
      @Override
      public Boolean call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final Boolean _result;
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            // A row found gives true, no row gives false from EXISTS, and a NULL value gives null.
            _result = _tmp == null ? null : _tmp != 0;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled statement stays bound to catId for re-runs and is released when the Callable is
      // collected.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Suspend version of isCategoryLocked with identical SQL, returning the same Boolean once.
   */
  @Override
  public Object isCategoryUnlockedBooleanType(final String catId,
      Continuation<? super Boolean> $completion) {
    // True means a lock-state row exists for catId, exactly as in isCategoryLocked.
    final String _sql = "SELECT EXISTS(SELECT * FROM CATEGORY_LOCK_STATE WHERE catId = ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (catId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, catId);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Boolean>() {
      @Override
      public Boolean call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final Boolean _result;
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp == null ? null : _tmp != 0;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * LiveData of the English catName for a category, reloaded when the name table changes.
   */
  @Override
  public LiveData<String> getCategoryNameInEnglishLiveData(final String catId) {
    // If several en rows exist for the catId, the first one the cursor returns is used.
    final String _sql = "SELECT catName FROM CATEGORY_NAMES WHERE catId = ? and language = 'en'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (catId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, catId);
    }
    // The true flag runs each evaluation inside a transaction, which matches the beginTransaction
    // call in the Callable.
    return __db.getInvalidationTracker().createLiveData(new String[]{"CATEGORY_NAMES"}, true, new Callable<String>() {
      @Override
      public String call() throws Exception {
        __db.beginTransaction();
        try {
          // A single column is read, so index 0 is used directly instead of a lookup by name.
          final Cursor _cursor = DBUtil.query(__db, _statement, false);
          try {
            final String _result;
            if (_cursor.moveToFirst()) {
              if (_cursor.isNull(0)) {
                _result = null;
              } else {
                _result = _cursor.getString(0);
              }
            } else {
              _result = null;
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      // Releases the reused statement when the LiveData's Callable is collected.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Blocking read of a category's lock type on the caller's thread.
   */
  @Override
  public int getCategoryLockType(final String catId) {
    // Reads the stored lock_type for one id; the meaning of each value is defined outside this
    // class.
    final String _sql = "SELECT lock_type from CATEGORY_TABLE WHERE  id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (catId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, catId);
    }
    // Throws if called from within a suspending transaction's coroutine context instead of
    // blocking on it.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        // A missing category returns 0, which is indistinguishable here from a stored lock_type of
        // 0.
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Suspend lookup of a single category's name row, category row and lock state in the preferred
   * language.
   */
  @Override
  public Object getCategoryById(final String catId, final String currentLangId,
      Continuation<? super CategoryFullData> $completion) {
    // Picks the highest-ID name row for catId in the given language or en. Example: rows (ID 4,
    // en) and (ID 9, de) with de give ID 9; with fr requested and no fr row, the en row with ID 4
    // is used.
    final String _sql = "SELECT * FROM CATEGORY_NAMES  WHERE  catId = ? AND language IN (?,'en') ORDER BY ID DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (catId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, catId);
    }
    _argIndex = 2;
    if (currentLangId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, currentLangId);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // The whole read runs in a transaction so the name, category and lock-state lookups agree with
    // each other.
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<CategoryFullData>() {
      @Override
      public CategoryFullData call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true);
          try {
            final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
            final int _cursorIndexOfCatId = CursorUtil.getColumnIndexOrThrow(_cursor, "catId");
            final int _cursorIndexOfCatName = CursorUtil.getColumnIndexOrThrow(_cursor, "catName");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final ArrayMap<String, Category> _collectionCategory = new ArrayMap<>();
            final ArrayMap<String, CategoryLockState> _collectionCategoryLockState = new ArrayMap<>();
            while (_cursor.moveToNext()) {
              if (!_cursor.isNull(_cursorIndexOfCatId)) {
                final String _tmpKey = _cursor.getString(_cursorIndexOfCatId);
                _collectionCategoryLockState.put(_tmpKey, null);
              }
              if (!_cursor.isNull(_cursorIndexOfCatId)) {
                final String _tmpKey_1 = _cursor.getString(_cursorIndexOfCatId);
                _collectionCategory.put(_tmpKey_1, null);
              }
            }
            _cursor.moveToPosition(-1);
            __fetchRelationshipcategoryLockStateAscomBraCoreDynamicFeaturesRingtonesDatabaseEntityCategoryLockState(_collectionCategoryLockState);
            __fetchRelationshipcategoryTableAscomBraCoreDynamicFeaturesRingtonesDatabaseEntityCategory(_collectionCategory);
            final CategoryFullData _result;
            // Only the first row is used; the LIMIT 1 query returns at most one row anyway.
            if (_cursor.moveToFirst()) {
              final RTCategoryWithName _item;
              if (! (_cursor.isNull(_cursorIndexOfLanguage) && _cursor.isNull(_cursorIndexOfCatId) && _cursor.isNull(_cursorIndexOfCatName) && _cursor.isNull(_cursorIndexOfId))) {
                final CategoryName _item_1;
                if (! (_cursor.isNull(_cursorIndexOfLanguage) && _cursor.isNull(_cursorIndexOfCatId) && _cursor.isNull(_cursorIndexOfCatName) && _cursor.isNull(_cursorIndexOfId))) {
                  final String _tmpLanguage;
                  if (_cursor.isNull(_cursorIndexOfLanguage)) {
                    _tmpLanguage = null;
                  } else {
                    _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
                  }
                  final String _tmpCatId;
                  if (_cursor.isNull(_cursorIndexOfCatId)) {
                    _tmpCatId = null;
                  } else {
                    _tmpCatId = _cursor.getString(_cursorIndexOfCatId);
                  }
                  final String _tmpCatName;
                  if (_cursor.isNull(_cursorIndexOfCatName)) {
                    _tmpCatName = null;
                  } else {
                    _tmpCatName = _cursor.getString(_cursorIndexOfCatName);
                  }
                  _item_1 = new CategoryName(_tmpLanguage,_tmpCatId,_tmpCatName);
                  final Integer _tmpId;
                  if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                  } else {
                    _tmpId = _cursor.getInt(_cursorIndexOfId);
                  }
                  _item_1.setId(_tmpId);
                } else {
                  _item_1 = null;
                }
                final Category _tmpCategory;
                if (!_cursor.isNull(_cursorIndexOfCatId)) {
                  final String _tmpKey_2 = _cursor.getString(_cursorIndexOfCatId);
                  _tmpCategory = _collectionCategory.get(_tmpKey_2);
                } else {
                  _tmpCategory = null;
                }
                _item = new RTCategoryWithName(_item_1,_tmpCategory);
              } else {
                _item = null;
              }
              final CategoryLockState _tmpCategoryLockState;
              if (!_cursor.isNull(_cursorIndexOfCatId)) {
                final String _tmpKey_3 = _cursor.getString(_cursorIndexOfCatId);
                _tmpCategoryLockState = _collectionCategoryLockState.get(_tmpKey_3);
              } else {
                _tmpCategoryLockState = null;
              }
              _result = new CategoryFullData(_item,_tmpCategoryLockState);
            } else {
              // No matching name row makes the whole result null, even if the category row itself
              // exists.
              _result = null;
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Blocking variant of getCategoryNameInEnglishLiveData, returning null when no English name row
   * exists.
   */
  @Override
  public String getCategoryNameInEnglish(final String catId) {
    final String _sql = "SELECT catName FROM CATEGORY_NAMES WHERE catId = ? and language = 'en'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (catId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, catId);
    }
    // Guards the blocking read against use from a suspending transaction's context.
    __db.assertNotSuspendingTransaction();
    // The explicit transaction wraps a single SELECT; commit and endTransaction are reached
    // whether or not a row exists.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false);
      try {
        final String _result;
        if (_cursor.moveToFirst()) {
          if (_cursor.isNull(0)) {
            _result = null;
          } else {
            _result = _cursor.getString(0);
          }
        } else {
          _result = null;
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Suspend lookup of the category id stored on a ringtone row.
   */
  @Override
  public Object getCategoryByRingtoneId(final String ringtoneID,
      Continuation<? super String> $completion) {
    // Returns null both when the ringtone is missing and when its categoryID column is NULL.
    final String _sql = "SELECT categoryID from RINGTONE_TABLE WHERE  id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (ringtoneID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, ringtoneID);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // false runs the read on the query executor without a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<String>() {
      @Override
      public String call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final String _result;
          if (_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getString(0);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Suspend lookup of one category id whose lock type is 2, or null when none has it.
   */
  @Override
  public Object getFirstCatIDForUnlockingOnVideo(Continuation<? super String> $completion) {
    // LIMIT 1 without ORDER BY returns whichever matching row SQLite produces first, so the chosen
    // id is not tied to sorting order.
    final String _sql = "SELECT id FROM CATEGORY_TABLE WHERE lock_type = 2 LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<String>() {
      @Override
      public String call() throws Exception {
        // The single read is wrapped in a transaction because the execute call was given true.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false);
          try {
            final String _result;
            if (_cursor.moveToFirst()) {
              if (_cursor.isNull(0)) {
                _result = null;
              } else {
                _result = _cursor.getString(0);
              }
            } else {
              _result = null;
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Suspend count of ringtone rows that have a non-NULL id.
   */
  @Override
  public Object getRingtonesTotalNum(Continuation<? super Integer> $completion) {
    // COUNT(id) skips NULL ids and returns 0 for an empty table, so the cursor always has one row.
    final String _sql = "SELECT COUNT(id) FROM RINGTONE_TABLE";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false);
          try {
            final Integer _result;
            if (_cursor.moveToFirst()) {
              // The NULL branch keeps the boxed Integer contract; COUNT itself produces a number.
              if (_cursor.isNull(0)) {
                _result = null;
              } else {
                _result = _cursor.getInt(0);
              }
            } else {
              _result = null;
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Reports that this DAO uses no type converters; the Boolean and int mappings are written inline
   * above.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Fills the map values with category rows whose id matches a key; keys with no matching row keep
   * their null value. The callers use the map for lookups while building results.
   */
  private void __fetchRelationshipcategoryTableAscomBraCoreDynamicFeaturesRingtonesDatabaseEntityCategory(
      final ArrayMap<String, Category> _map) {
    final Set<String> __mapKeys = _map.keySet();
    // With no keys there is nothing to query, and an IN list with no placeholders is avoided.
    if (__mapKeys.isEmpty()) {
      return;
    }
    // Queries are split into chunks of 999 keys (SQLite bind-argument limit).
    if (_map.size() > 999) {
      // Splits a large key set into batches of up to 999; for 2,500 keys the helper recurses on
      // batches of 999, 999 and 502.
      ArrayMap<String, Category> _tmpInnerMap = new ArrayMap<>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // Copies keys only; the inner map's values start null so the recursive call can fill them.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        // When a batch reaches 999 keys it is fetched, merged back into the caller's map, and a
        // fresh batch is started.
        if (_tmpIndex == 999) {
          __fetchRelationshipcategoryTableAscomBraCoreDynamicFeaturesRingtonesDatabaseEntityCategory(_tmpInnerMap);
          // putAll writes the filled values back under the same keys, so the outer map's size and
          // key order are unchanged while the loop walks it by index.
          _map.putAll((java.util.Map) _tmpInnerMap);
          _tmpInnerMap = new ArrayMap<>(999);
          _tmpIndex = 0;
        }
      }
      // Fetches and merges the final partial batch left over after the loop.
      if (_tmpIndex > 0) {
        __fetchRelationshipcategoryTableAscomBraCoreDynamicFeaturesRingtonesDatabaseEntityCategory(_tmpInnerMap);
        _map.putAll((java.util.Map) _tmpInnerMap);
      }
      return;
    }
    // The column list is explicit, so the fixed column indices 0 to 4 below match this SELECT
    // order.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder().append("SELECT `id`,`image_url`,`lock_type`,`number_of_ringtones`,`sorting_order` FROM `category_table` WHERE `id` IN (");
    final int _inputSize = __mapKeys.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // One bound argument per key, since the IN list has no other parameters.
    final int _argCount = 0 + _inputSize;
    // Pooled query object sized to the argument count; it is not released in this helper.
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeys) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // false means no cursor copy, since this cursor is read only once, front to back.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "id");
      // If the id column is absent from the cursor, the helper returns and every value stays null.
      if (_itemKeyIndex == -1) {
        return;
      }
      // Positions follow the explicit SELECT list: id, image_url, lock_type, number_of_ringtones,
      // sorting_order.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfImageUrl = 1;
      final int _cursorIndexOfLockType = 2;
      final int _cursorIndexOfNumberOfRingtones = 3;
      final int _cursorIndexOfSortingOrder = 4;
      while (_cursor.moveToNext()) {
        if (!_cursor.isNull(_itemKeyIndex)) {
          final String _tmpKey = _cursor.getString(_itemKeyIndex);
          // Rows whose id is not a requested key are skipped.
          if (_map.containsKey(_tmpKey)) {
            final Category _item_1;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpImage_url;
            if (_cursor.isNull(_cursorIndexOfImageUrl)) {
              _tmpImage_url = null;
            } else {
              _tmpImage_url = _cursor.getString(_cursorIndexOfImageUrl);
            }
            final int _tmpLock_type;
            // The three integer columns read NULL as 0 because getInt returns a primitive.
            _tmpLock_type = _cursor.getInt(_cursorIndexOfLockType);
            final int _tmpNumber_of_ringtones;
            _tmpNumber_of_ringtones = _cursor.getInt(_cursorIndexOfNumberOfRingtones);
            final int _tmpSorting_order;
            _tmpSorting_order = _cursor.getInt(_cursorIndexOfSortingOrder);
            _item_1 = new Category(_tmpId,_tmpImage_url,_tmpLock_type,_tmpNumber_of_ringtones,_tmpSorting_order);
            // Replaces the null placeholder value for this key with the loaded Category.
            _map.put(_tmpKey, _item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Fills lock-state values for the requested category ids with the same batching and merge scheme
   * as the category helper.
   */
  private void __fetchRelationshipcategoryLockStateAscomBraCoreDynamicFeaturesRingtonesDatabaseEntityCategoryLockState(
      final ArrayMap<String, CategoryLockState> _map) {
    final Set<String> __mapKeys = _map.keySet();
    if (__mapKeys.isEmpty()) {
      return;
    }
    // Queries are split into chunks of 999 keys (SQLite bind-argument limit).
    if (_map.size() > 999) {
      ArrayMap<String, CategoryLockState> _tmpInnerMap = new ArrayMap<>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          __fetchRelationshipcategoryLockStateAscomBraCoreDynamicFeaturesRingtonesDatabaseEntityCategoryLockState(_tmpInnerMap);
          _map.putAll((java.util.Map) _tmpInnerMap);
          _tmpInnerMap = new ArrayMap<>(999);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipcategoryLockStateAscomBraCoreDynamicFeaturesRingtonesDatabaseEntityCategoryLockState(_tmpInnerMap);
        _map.putAll((java.util.Map) _tmpInnerMap);
      }
      return;
    }
    // Selects catId and isLocked explicitly, so they sit at cursor positions 0 and 1.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder().append("SELECT `catId`,`isLocked` FROM `category_lock_state` WHERE `catId` IN (");
    final int _inputSize = __mapKeys.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeys) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false);
    try {
      // Missing key column means nothing can be matched, so all values remain null.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "catId");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Fixed positions match the two-column SELECT above.
      final int _cursorIndexOfCatId = 0;
      final int _cursorIndexOfIsLocked = 1;
      while (_cursor.moveToNext()) {
        if (!_cursor.isNull(_itemKeyIndex)) {
          final String _tmpKey = _cursor.getString(_itemKeyIndex);
          if (_map.containsKey(_tmpKey)) {
            final CategoryLockState _item_1;
            final String _tmpCatId;
            if (_cursor.isNull(_cursorIndexOfCatId)) {
              _tmpCatId = null;
            } else {
              _tmpCatId = _cursor.getString(_cursorIndexOfCatId);
            }
            final boolean _tmpIsLocked;
            // Any non-zero stored value reads as locked; a NULL reads as 0 and therefore unlocked.
            _tmpIsLocked = _cursor.getInt(_cursorIndexOfIsLocked) != 0;
            _item_1 = new CategoryLockState(_tmpCatId,_tmpIsLocked);
            _map.put(_tmpKey, _item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Fills favorite rows for the requested ringtone ids, again in batches of up to 999 ids per
   * query.
   */
  private void __fetchRelationshipringtoneFavoriteTableAscomBraCoreDynamicFeaturesRingtonesDatabaseEntityRingtoneFavorites(
      final ArrayMap<String, RingtoneFavorites> _map) {
    final Set<String> __mapKeys = _map.keySet();
    if (__mapKeys.isEmpty()) {
      return;
    }
    // Queries are split into chunks of 999 keys (SQLite bind-argument limit).
    if (_map.size() > 999) {
      ArrayMap<String, RingtoneFavorites> _tmpInnerMap = new ArrayMap<>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          __fetchRelationshipringtoneFavoriteTableAscomBraCoreDynamicFeaturesRingtonesDatabaseEntityRingtoneFavorites(_tmpInnerMap);
          _map.putAll((java.util.Map) _tmpInnerMap);
          _tmpInnerMap = new ArrayMap<>(999);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipringtoneFavoriteTableAscomBraCoreDynamicFeaturesRingtonesDatabaseEntityRingtoneFavorites(_tmpInnerMap);
        _map.putAll((java.util.Map) _tmpInnerMap);
      }
      return;
    }
    // The explicit column list places ringtoneId at index 0 and favorite at index 1.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder().append("SELECT `ringtoneId`,`favorite` FROM `ringtone_favorite_table` WHERE `ringtoneId` IN (");
    final int _inputSize = __mapKeys.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeys) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false);
    try {
      // If the ringtoneId column is absent, the helper returns and leaves every value null.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "ringtoneId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfRingtoneId = 0;
      final int _cursorIndexOfFavorite = 1;
      while (_cursor.moveToNext()) {
        // The key is read without a NULL check, unlike the two category helpers.
        final String _tmpKey = _cursor.getString(_itemKeyIndex);
        if (_map.containsKey(_tmpKey)) {
          final RingtoneFavorites _item_1;
          final String _tmpRingtoneId;
          if (_cursor.isNull(_cursorIndexOfRingtoneId)) {
            _tmpRingtoneId = null;
          } else {
            _tmpRingtoneId = _cursor.getString(_cursorIndexOfRingtoneId);
          }
          final Boolean _tmpFavorite;
          final Integer _tmp;
          if (_cursor.isNull(_cursorIndexOfFavorite)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getInt(_cursorIndexOfFavorite);
          }
          // A NULL favorite column becomes a null Boolean, 0 becomes false and any other integer
          // true.
          _tmpFavorite = _tmp == null ? null : _tmp != 0;
          _item_1 = new RingtoneFavorites(_tmpRingtoneId,_tmpFavorite);
          // Stores the favorite row under its ringtone id, replacing the null placeholder put
          // there by the caller.
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
