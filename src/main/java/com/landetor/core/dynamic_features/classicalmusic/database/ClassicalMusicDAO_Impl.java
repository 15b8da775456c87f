/*
 * Implements the classical-music DAO on top of a Room database. It writes, updates and deletes
 * category, category-name, song, favourite and unlocked-category rows, and reads them back either
 * as single values or as combined objects. Combined objects pair a category name with its category
 * and unlock rows, or a song with its favourite row. Suspending calls go through
 * CoroutinesRoom.execute or RoomDatabaseKt.withTransaction, observed queries through
 * InvalidationTracker LiveData, and the rest run directly on the calling thread. Every combined
 * read follows one order: run the main query, collect join keys, rewind the cursor, load related
 * rows in batched IN queries, then build one result per row.
 */
package com.landetor.core.dynamic_features.classicalmusic.database;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.collection.ArrayMap;


import com.landetor.core.dynamic_features.classicalmusic.database.entity.ClassicalMusicUnlockedCategories;
import com.landetor.core.dynamic_features.classicalmusic.database.entity.Song;
import com.landetor.core.dynamic_features.classicalmusic.database.entity.SongCategory;
import com.landetor.core.dynamic_features.classicalmusic.database.entity.SongCategoryName;
import com.landetor.core.dynamic_features.classicalmusic.database.entity.SongFavorites;
import com.landetor.core.dynamic_features.classicalmusic.database.relations.CMCategoryWithName;
import com.landetor.core.dynamic_features.classicalmusic.database.relations.CategoryFullData;
import com.landetor.core.dynamic_features.classicalmusic.database.relations.SongFullData;


import kotlin.coroutines.Continuation;

import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import androidx.room.CoroutinesRoom;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.util.StringUtil;

import androidx.room.util.CursorUtil;
import androidx.room.RoomDatabaseKt;

/**
 * Holds one RoomDatabase plus the insert adapters, delete adapters and five reusable statements
 * built once in the constructor. Each method reaches SQLite only through __db. The adapters and
 * statements are shared by every call made on the same instance, so two methods that use the same
 * statement take turns through its acquire and release.
 */
public final class ClassicalMusicDAO_Impl implements ClassicalMusicDAO {
  /**
   * Database that every transaction, cursor query and LiveData in this class goes through. The
   * adapters and shared statements below are bound to it in the constructor, so they compile and
   * run their SQL against this database only.
   */
  private final RoomDatabase __db;

  /**
   * Inserts category rows with INSERT OR IGNORE. A row that conflicts with a stored one on a key
   * or unique constraint is skipped and the stored values stay, so sending a changed category
   * again does not update it.
   */
  private final EntityInsertionAdapter<SongCategory> __insertionAdapterOfSongCategory;

  /**
   * Category names are also inserted with OR IGNORE, so an existing name row is never overwritten
   * by this adapter.
   */
  private final EntityInsertionAdapter<SongCategoryName> __insertionAdapterOfSongCategoryName;

  /**
   * Songs use OR IGNORE as well; a song that already conflicts with a stored row keeps its old
   * url, name and order.
   */
  private final EntityInsertionAdapter<Song> __insertionAdapterOfSong;

  /**
   * Favourite rows use INSERT OR REPLACE instead. Inserting a songId that already has a row
   * overwrites its favorite value rather than being dropped, which is how a flag changes from true
   * to false without a separate update statement.
   */
  private final EntityInsertionAdapter<SongFavorites> __insertionAdapterOfSongFavorites;

  /**
   * Unlock rows also use INSERT OR REPLACE, so unlocking a category that already has a row simply
   * rewrites the same single id and raises no conflict error.
   */
  private final EntityInsertionAdapter<ClassicalMusicUnlockedCategories> __insertionAdapterOfClassicalMusicUnlockedCategories;

  /**
   * Deletes one favourite row matched by songId alone; the favorite flag carried by the passed
   * entity plays no part in choosing the row.
   */
  private final EntityDeletionOrUpdateAdapter<SongFavorites> __deletionAdapterOfSongFavorites;

  /**
   * Deletes the unlock row whose unlockedCatId equals the entity's id; a missing row means nothing
   * is deleted.
   */
  private final EntityDeletionOrUpdateAdapter<ClassicalMusicUnlockedCategories> __deletionAdapterOfClassicalMusicUnlockedCategories;

  /**
   * Shared statements are compiled on first use and handed out through acquire and release. A
   * caller must release what it acquired, which the methods below do in a finally block after
   * ending the transaction, so the statement is back in its slot even when execute throws.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllCategories;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllCategoryNames;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllSongs;

  /**
   * Parameterised UPDATE used by setCategoryOrder; its two placeholders are bound afresh on each
   * acquire, the order first and the id second.
   */
  private final SharedSQLiteStatement __preparedStmtOfSetCategoryOrder;

  /**
   * Parameterless UPDATE that moves every category with lock_type 3 to lock_type 2; nothing is
   * bound before it runs.
   */
  private final SharedSQLiteStatement __preparedStmtOfSetPremiumCatsCatsAsRewarded;

  /**
   * Builds every adapter and shared statement against the given database. Constructing them runs
   * no SQL; the query strings returned by createQuery are compiled by Room when a statement is
   * first acquired.
   */
  public ClassicalMusicDAO_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSongCategory = new EntityInsertionAdapter<SongCategory>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Six columns bound by position in bind below; adding or moving a column here means
        // shifting every index used there.
        return "INSERT OR IGNORE INTO `category_table_cm` (`id`,`image_url`,`lock_type`,`number_of_songs`,`category_color`,`sorting_order`) VALUES (?,?,?,?,?,?)";
      }

      // Binds the entity to the six placeholders in the column order above. Nullable strings bind
      // SQL NULL when absent, while lock_type, number_of_songs and sorting_order come from
      // primitive getters and are always bound as longs, never NULL.
      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement, final SongCategory entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getImage_url() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getImage_url());
        }
        statement.bindLong(3, entity.getLock_type());
        statement.bindLong(4, entity.getNumber_of_songs());
        if (entity.getCategory_color() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getCategory_color());
        }
        statement.bindLong(6, entity.getSorting_order());
      }
    };
    this.__insertionAdapterOfSongCategoryName = new EntityInsertionAdapter<SongCategoryName>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Column order puts id last, so bind fills language at 1, catNameId at 2, catName at 3 and
        // id at 4.
        return "INSERT OR IGNORE INTO `category_names_cm` (`language`,`catNameId`,`catName`,`id`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          final SongCategoryName entity) {
        if (entity.getLanguage() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getLanguage());
        }
        if (entity.getCatNameId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getCatNameId());
        }
        if (entity.getCatName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getCatName());
        }
        // The id getter returns an Integer; null binds SQL NULL, and any other value is widened to
        // a long for bindLong.
        if (entity.getId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getId());
        }
      }
    };
    this.__insertionAdapterOfSong = new EntityInsertionAdapter<Song>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Twelve columns filled by index 1 to 12 in bind; the column list and the indexes below
        // must stay in the same order.
        return "INSERT OR IGNORE INTO `song_table` (`id`,`categoryID`,`name`,`song_url`,`image_url`,`licence`,`licence_url`,`author`,`author_url`,`bio`,`compositor`,`sorting_order`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement, final Song entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getCategoryID() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getCategoryID());
        }
        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getName());
        }
        if (entity.getSong_url() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getSong_url());
        }
        if (entity.getImage_url() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getImage_url());
        }
        if (entity.getLicence() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getLicence());
        }
        if (entity.getLicence_url() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getLicence_url());
        }
        if (entity.getAuthor() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getAuthor());
        }
        if (entity.getAuthor_url() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getAuthor_url());
        }
        if (entity.getBio() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getBio());
        }
        if (entity.getCompositor() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getCompositor());
        }
        // sorting_order is the only non-string song column and is bound as a long; it cannot be
        // NULL because its getter returns a primitive.
        statement.bindLong(12, entity.getSorting_order());
      }
    };
    this.__insertionAdapterOfSongFavorites = new EntityInsertionAdapter<SongFavorites>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR REPLACE here is what lets insertFavoriteSong double as an update of the flag for a
        // song that already has a favourite row.
        return "INSERT OR REPLACE INTO `song_favorite_table` (`songId`,`favorite`) VALUES (?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          final SongFavorites entity) {
        if (entity.getSongId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getSongId());
        }
        // Maps the nullable Boolean to SQLite's integer form: true binds 1, false binds 0 and null
        // binds NULL. For example, a favourite saved with favorite=false is stored as 0, and the
        // favourite loader at the end of this class turns 0 back into false and NULL back into
        // null.
        final Integer _tmp = entity.getFavorite() == null ? null : (entity.getFavorite() ? 1: 0);
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, _tmp);
        }
      }
    };
    this.__insertionAdapterOfClassicalMusicUnlockedCategories = new EntityInsertionAdapter<ClassicalMusicUnlockedCategories>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR REPLACE INTO `unlocked_categories_cm` (`unlockedCatId`) VALUES (?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          final ClassicalMusicUnlockedCategories entity) {
        if (entity.getUnlockedCatId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getUnlockedCatId());
        }
      }
    };
    this.__deletionAdapterOfSongFavorites = new EntityDeletionOrUpdateAdapter<SongFavorites>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Only the key column appears in the WHERE clause, so bind below fills a single
        // placeholder with songId.
        return "DELETE FROM `song_favorite_table` WHERE `songId` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          final SongFavorites entity) {
        if (entity.getSongId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getSongId());
        }
      }
    };
    this.__deletionAdapterOfClassicalMusicUnlockedCategories = new EntityDeletionOrUpdateAdapter<ClassicalMusicUnlockedCategories>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Only unlockedCatId is matched; bind below fills the single placeholder, and a null id
        // binds NULL, which never equals a stored id.
        return "DELETE FROM `unlocked_categories_cm` WHERE `unlockedCatId` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          final ClassicalMusicUnlockedCategories entity) {
        if (entity.getUnlockedCatId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getUnlockedCatId());
        }
      }
    };
    this.__preparedStmtOfDeleteAllCategories = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // No WHERE clause, so every row of category_table_cm is removed; no other table is named
        // in the statement.
        final String _query = "DELETE FROM category_table_cm";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllCategoryNames = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The upper-case name refers to the same table as category_names_cm, because SQLite
        // matches table names without regard to case.
        final String _query = "DELETE FROM CATEGORY_NAMES_CM";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllSongs = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Removes every song row; the favourite table is a separate table and this statement does
        // not name it.
        final String _query = "DELETE FROM SONG_TABLE";
        return _query;
      }
    };
    this.__preparedStmtOfSetCategoryOrder = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // SQLite treats == the same as =, and the unquoted SORTING_ORDER and ID match the
        // sorting_order and id columns regardless of case. Placeholder 1 is the new order,
        // placeholder 2 the category id.
        final String _query = "UPDATE category_table_cm SET SORTING_ORDER = ? WHERE ID == ?";
        return _query;
      }
    };
    this.__preparedStmtOfSetPremiumCatsCatsAsRewarded = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Only rows whose lock_type is exactly 3 change; rows holding any other value are left as
        // they are.
        final String _query = "UPDATE category_table_cm SET LOCK_TYPE = 2 WHERE LOCK_TYPE == 3";
        return _query;
      }
    };
  }

  /**
   * The body is the interface's default implementation, run through RoomDatabaseKt.withTransaction with
   * this DAO as the receiver.
   */
  @Override
  public Object deleteAllData(final Continuation<? super Unit> p1) {
    // withTransaction suspends the caller until the whole block finishes. Room work issued from
    // inside the block on this database joins the single outer transaction instead of committing
    // step by step, so the block commits or rolls back as one unit.
    return RoomDatabaseKt.withTransaction(__db, new Function1<Continuation<? super Unit>, Object>() {
      @Override
      public Object invoke(Continuation<? super Unit> p1) {
        return ClassicalMusicDAO.DefaultImpls.deleteAllData(ClassicalMusicDAO_Impl.this, p1);
      }
    }, p1);
  }

  /**
   * Passes the three lists unchanged to the interface's default body, inside
   * RoomDatabaseKt.withTransaction.
   */
  @Override
  public Object insertAllData(final ArrayList<SongCategory> listOfCategories,
      final ArrayList<SongCategoryName> listOfCategoryNames, final ArrayList<Song> listOfSongs,
      final Continuation<? super Unit> p3) {
    // The three lists are not copied; the block passes the same ArrayList objects the caller
    // handed in to the interface body.
    return RoomDatabaseKt.withTransaction(__db, new Function1<Continuation<? super Unit>, Object>() {
      @Override
      public Object invoke(Continuation<? super Unit> p1) {
        return ClassicalMusicDAO.DefaultImpls.insertAllData(ClassicalMusicDAO_Impl.this, listOfCategories, listOfCategoryNames, listOfSongs, p1);
      }
    }, p3);
  }

  @Override
  public Object insertAllCategories(final ArrayList<SongCategory> listOfCategories,
      final Continuation<? super Unit> p1) {
    // Passing true to CoroutinesRoom.execute runs the callable on Room's transaction executor and
    // suspends the caller until it returns. The begin, setTransactionSuccessful and end sequence
    // then commits only if insert returns normally; an exception skips setTransactionSuccessful,
    // and endTransaction rolls the whole batch back.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Every list element is bound and executed with the same compiled INSERT OR IGNORE
          // statement. An empty list writes nothing and still commits an empty transaction;
          // conflicting rows are skipped without failing the batch.
          __insertionAdapterOfSongCategory.insert(listOfCategories);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, p1);
  }

  @Override
  public Object insertAllCategoryNames(final ArrayList<SongCategoryName> listOfCategoryNames,
      final Continuation<? super Unit> p1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Same write pattern as insertAllCategories. Because the statement is OR IGNORE, names
          // that already exist are skipped and the rest of the list still commits together.
          __insertionAdapterOfSongCategoryName.insert(listOfCategoryNames);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, p1);
  }

  @Override
  public Object insertAllSongs(final ArrayList<Song> listOfSongs,
      final Continuation<? super Unit> p1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Songs are written in one transaction, so either every non-conflicting song in the list
          // is stored or, if an insert throws, none of them is.
          __insertionAdapterOfSong.insert(listOfSongs);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, p1);
  }

  @Override
  public Object insertFavoriteSong(final SongFavorites songFavorites,
      final Continuation<? super Unit> p1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Writes one favourite row. Because the statement is OR REPLACE, calling this for a
          // songId that already has a row replaces its stored favorite flag instead of adding a
          // second row.
          __insertionAdapterOfSongFavorites.insert(songFavorites);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, p1);
  }

  @Override
  public Object insertCategoryLockState(
      final ClassicalMusicUnlockedCategories categoryLockState, final Continuation<? super Unit> p1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Stores one unlock row through the OR REPLACE adapter, so repeating the call for the
          // same id leaves exactly one row.
          __insertionAdapterOfClassicalMusicUnlockedCategories.insert(categoryLockState);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, p1);
  }

  @Override
  public Object deleteFavoriteSong(final SongFavorites songFavorites,
      final Continuation<? super Unit> p1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle runs the DELETE for the entity's songId. When no row matches, nothing is
          // deleted and the transaction still commits normally.
          __deletionAdapterOfSongFavorites.handle(songFavorites);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, p1);
  }

  @Override
  public Object deleteCategoryLockState(
      final ClassicalMusicUnlockedCategories categoryLockState, final Continuation<? super Unit> p1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Removes the unlock row for the entity's id; the same transaction pattern means a
          // failure leaves the row in place.
          __deletionAdapterOfClassicalMusicUnlockedCategories.handle(categoryLockState);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, p1);
  }

  @Override
  public Object deleteAllCategories(final Continuation<? super Unit> p1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The shared statement is acquired before the transaction begins and released in the
        // finally block after endTransaction, so it returns to its slot whether or not execute
        // throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllCategories.acquire();
        __db.beginTransaction();
        try {
          _stmt.execute();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAllCategories.release(_stmt);
        }
      }
    }, p1);
  }

  @Override
  public Object deleteAllCategoryNames(final Continuation<? super Unit> p1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Same acquire, transaction and release order as deleteAllCategories, applied to the name
        // table.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllCategoryNames.acquire();
        __db.beginTransaction();
        try {
          _stmt.execute();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAllCategoryNames.release(_stmt);
        }
      }
    }, p1);
  }

  @Override
  public Object deleteAllSongs(final Continuation<? super Unit> p1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Same acquire, transaction and release order; the statement takes no arguments, so
        // nothing is bound between acquire and execute.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllSongs.acquire();
        __db.beginTransaction();
        try {
          _stmt.execute();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAllSongs.release(_stmt);
        }
      }
    }, p1);
  }

  @Override
  public Object setCategoriesAsPremium(final List<String> categoryIDs,
      final Continuation<? super Unit> p1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The SQL is built at call time because the number of ids varies. For three ids it reads
        // "WHERE ID in (?,?,?)" followed by a NOT IN condition on a subquery over
        // UNLOCKED_CATEGORIES_CM. Matching rows get lock_type 3.
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder().append("UPDATE category_table_cm SET LOCK_TYPE = 3 WHERE ID in (");
        final int _inputSize = categoryIDs.size();
        // appendPlaceholders writes one question mark per id, separated by commas: 3 ids give
        // "?,?,?". An empty list gives "IN ()", which SQLite accepts and which matches no row, so
        // nothing is updated.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(") AND ID NOT IN (SELECT id FROM UNLOCKED_CATEGORIES_CM)");
        final String _sql = _stringBuilder.toString();
        // Compiled directly from the database rather than taken from a shared slot, because the
        // text changes with the list size. It is compiled and bound before beginTransaction, so a
        // bad statement fails before any transaction starts.
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        // Binds the ids in list order, element i going to placeholder i+1. A null element binds
        // NULL, and an IN comparison against NULL is never true, so that entry changes no row.
        for (String _item : categoryIDs) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindString(_argIndex, _item);
          }
          _argIndex++;
        }
        __db.beginTransaction();
        try {
          _stmt.execute();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, p1);
  }

  /**
   * The body is the interface default for featured categories, run inside
   * RoomDatabaseKt.withTransaction.
   */
  @Override
  public Object setCategoriesAsFeatured(final List<String> categoryIDs,
      final Continuation<? super Unit> p1) {
    return RoomDatabaseKt.withTransaction(__db, new Function1<Continuation<? super Unit>, Object>() {
      @Override
      public Object invoke(Continuation<? super Unit> p1) {
        return ClassicalMusicDAO.DefaultImpls.setCategoriesAsFeatured(ClassicalMusicDAO_Impl.this, categoryIDs, p1);
      }
    }, p1);
  }

  @Override
  public Object forceUnlockCats(final List<String> categoryIDs, final Continuation<? super Unit> p1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Same dynamic IN pattern as setCategoriesAsPremium, but it sets lock_type 1 and adds no
        // subquery condition. Every listed id that exists changes, whether or not it has an unlock
        // row. Example: ids [a, b] give "IN (?,?)" with a bound at 1 and b at 2.
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder().append("UPDATE category_table_cm SET LOCK_TYPE = 1 WHERE ID in (");
        final int _inputSize = categoryIDs.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        for (String _item : categoryIDs) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindString(_argIndex, _item);
          }
          _argIndex++;
        }
        __db.beginTransaction();
        try {
          _stmt.execute();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, p1);
  }

  @Override
  public Object setPremiumCatsCatsAsRewarded(final Continuation<? super Unit> p1) {
    // Runs the shared parameterless UPDATE that moves lock_type 3 rows to 2, using the acquire,
    // transaction and release order of the bulk delete methods.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfSetPremiumCatsCatsAsRewarded.acquire();
        __db.beginTransaction();
        try {
          _stmt.execute();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfSetPremiumCatsCatsAsRewarded.release(_stmt);
        }
      }
    }, p1);
  }

  @Override
  public void setCategoryOrder(final String id, final int order) {
    // Blocking method. Room's check throws if this thread carries a suspending transaction's
    // coroutine context without being inside that transaction, which keeps a blocking call from
    // slipping past an open suspending transaction.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetCategoryOrder.acquire();
    int _argIndex = 1;
    // Placeholder 1 receives the order and placeholder 2 the id. Example: setCategoryOrder("x", 4)
    // runs "SET SORTING_ORDER = 4 WHERE ID == 'x'". An id that matches no row updates nothing and
    // raises no error.
    _stmt.bindLong(_argIndex, order);
    _argIndex = 2;
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    // Runs on the caller's thread; the transaction wraps a single UPDATE, and the shared statement
    // is released after endTransaction whether or not execute throws.
    __db.beginTransaction();
    try {
      _stmt.execute();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetCategoryOrder.release(_stmt);
    }
  }

  @Override
  public boolean isCategoryClickedLocked(final String id) {
    // EXISTS always yields exactly one row holding 1 or 0. The method therefore returns true
    // exactly when the id has a row in the unlock table, and false otherwise, including for a null
    // id, which binds NULL and matches nothing.
    final String _sql = "SELECT EXISTS(SELECT * FROM UNLOCKED_CATEGORIES_CM WHERE unlockedCatId = ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // The binding is done first; the thread check only guards the query that follows.
    __db.assertNotSuspendingTransaction();
    final RoomDatabase _roomDB = __db;
    final Cursor _cursor = DBUtil.query(_roomDB, _statement, false);
    try {
      final boolean _result;
      // The moveToFirst fallback of false only applies if the cursor has no row, which the
      // single-row EXISTS result does not produce.
      if (_cursor.moveToFirst()) {
        final int _tmp;
        _tmp = _cursor.getInt(0);
        _result = _tmp != 0;
      } else {
        _result = false;
      }
      return _result;
    } finally {
      _cursor.close();
      // The statement comes from Room's query pool on every call; releasing it in the finally
      // block after the cursor is closed returns it to the pool even when reading throws.
      _statement.release();
    }
  }

  @Override
  public boolean isCategoryLockedSimpleBool(final String id) {
    // Same SQL, binding and 1-to-true conversion as isCategoryClickedLocked, so both methods
    // return the same value for the same id.
    final String _sql = "SELECT EXISTS(SELECT * FROM UNLOCKED_CATEGORIES_CM WHERE unlockedCatId = ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final RoomDatabase _roomDB = __db;
    final Cursor _cursor = DBUtil.query(_roomDB, _statement, false);
    try {
      final boolean _result;
      if (_cursor.moveToFirst()) {
        final int _tmp;
        _tmp = _cursor.getInt(0);
        _result = _tmp != 0;
      } else {
        _result = false;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<Boolean> isCategoryLocked(final String id) {
    // Observable form of the same EXISTS query; it emits true or false for the id and emits again
    // whenever the unlock table changes.
    final String _sql = "SELECT EXISTS(SELECT * FROM UNLOCKED_CATEGORIES_CM WHERE unlockedCatId = ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // The tracker reruns the callable after each change to UNLOCKED_CATEGORIES_CM while the
    // LiveData is active. The false argument means the query runs without a transaction, which is
    // enough for a single SELECT.
    return __db.getInvalidationTracker().createLiveData(new String[]{"UNLOCKED_CATEGORIES_CM"}, false, new Callable<Boolean>() {
      @Override
      @Nullable
      public Boolean call() throws Exception {
        final RoomDatabase _roomDB = __db;
        final Cursor _cursor = DBUtil.query(_roomDB, _statement, false);
        try {
          final Boolean _result;
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            // A NULL column is mapped to a null Boolean, but EXISTS never returns NULL, so in
            // practice the value is true or false.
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
        }
      }

      // The bound statement must outlive each run because the callable reruns on every table
      // change, so it goes back to the pool only when the callable object is finalized.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<CategoryFullData>> getAllCategories(final String lang) {
    // The inner subquery looks at name rows in lang or 'en', orders them by ID descending and
    // keeps the language of the first, so one language is chosen for the whole list. The outer
    // query returns that language's rows, one per catNameId. Example: en rows c1 id 1 and c2 id 2,
    // de row c1 id 7; lang 'de' picks 'de', and only c1 is returned.
    final String _sql = "SELECT * FROM category_names_cm  where language in (SELECT language from CATEGORY_NAMES_CM where language in(?, 'en') ORDER BY ID DESC LIMIT 1) GROUP BY catNameId";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (lang == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, lang);
    }
    // Both the category and unlock tables are observed as well as the name table, because the
    // result embeds rows from them; a change to any of them reruns the query. The true argument
    // runs each refresh inside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"unlocked_categories_cm","category_table_cm","category_names_cm","CATEGORY_NAMES_CM"}, true, new Callable<List<CategoryFullData>>() {
      @Override
      @NonNull
      public List<CategoryFullData> call() throws Exception {
        // The transaction makes the main query and both relation loads read the same state of the
        // database, so a name row cannot be paired with category data written between the three
        // queries.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true);
          try {
            // getColumnIndexOrThrow throws IllegalArgumentException if SELECT * ever stops
            // returning one of these columns, instead of reading a wrong index.
            final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
            final int _cursorIndexOfCatNameId = CursorUtil.getColumnIndexOrThrow(_cursor, "catNameId");
            final int _cursorIndexOfCatName = CursorUtil.getColumnIndexOrThrow(_cursor, "catName");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            // Both maps are keyed by catNameId. The first is later matched against unlockedCatId
            // in the unlock table, the second against id in the category table. ArrayMap keeps one
            // entry per key, so duplicate catNameIds load once.
            final ArrayMap<String, ClassicalMusicUnlockedCategories> _collectionUnlockedCatId = new ArrayMap<String, ClassicalMusicUnlockedCategories>();
            final ArrayMap<String, SongCategory> _collectionId = new ArrayMap<String, SongCategory>();
            // collect the keys first so the related rows can be loaded in batches
            while (_cursor.moveToNext()) {
              if (!_cursor.isNull(_cursorIndexOfCatNameId)) {
                final String _key = _cursor.getString(_cursorIndexOfCatNameId);
                _collectionUnlockedCatId.put(_key, null);
              }
              if (!_cursor.isNull(_cursorIndexOfCatNameId)) {
                final String _key_1 = _cursor.getString(_cursorIndexOfCatNameId);
                _collectionId.put(_key_1, null);
              }
            }
            // Rewinds to before the first row so the second loop's moveToNext starts on row 0
            // again; without it the loop would see no rows.
            _cursor.moveToPosition(-1);
            // Fills the map values in place. Keys with no matching unlock row keep their null
            // value, and that null becomes the unlock part of the result.
            __fetchRelationshipunlockedCategoriesCmAscomBraCoreDynamicFeaturesClassicalmusicDatabaseEntityClassicalMusicUnlockedCategories(_collectionUnlockedCatId);
            __fetchRelationshipcategoryTableCmAscomBraCoreDynamicFeaturesClassicalmusicDatabaseEntitySongCategory(_collectionId);
            // Sized to the row count so the list never has to grow during the loop.
            final List<CategoryFullData> _result = new ArrayList<CategoryFullData>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final CategoryFullData _item;
              final CMCategoryWithName _tmpCategoryRelation;
              // A combined object is built unless all four name columns are NULL; a row with every
              // column NULL gives a null relation.
              if (!(_cursor.isNull(_cursorIndexOfLanguage) && _cursor.isNull(_cursorIndexOfCatNameId) && _cursor.isNull(_cursorIndexOfCatName) && _cursor.isNull(_cursorIndexOfId))) {
                final SongCategoryName _tmpCategoryName;
                if (!(_cursor.isNull(_cursorIndexOfLanguage) && _cursor.isNull(_cursorIndexOfCatNameId) && _cursor.isNull(_cursorIndexOfCatName) && _cursor.isNull(_cursorIndexOfId))) {
                  final String _tmpLanguage;
                  if (_cursor.isNull(_cursorIndexOfLanguage)) {
                    _tmpLanguage = null;
                  } else {
                    _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
                  }
                  final String _tmpCatNameId;
                  if (_cursor.isNull(_cursorIndexOfCatNameId)) {
                    _tmpCatNameId = null;
                  } else {
                    _tmpCatNameId = _cursor.getString(_cursorIndexOfCatNameId);
                  }
                  final String _tmpCatName;
                  if (_cursor.isNull(_cursorIndexOfCatName)) {
                    _tmpCatName = null;
                  } else {
                    _tmpCatName = _cursor.getString(_cursorIndexOfCatName);
                  }
                  // The constructor takes language, catNameId and catName only; the integer id is
                  // set afterwards through setId, staying null when the column is NULL.
                  _tmpCategoryName = new SongCategoryName(_tmpLanguage,_tmpCatNameId,_tmpCatName);
                  final Integer _tmpId;
                  if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                  } else {
                    _tmpId = _cursor.getInt(_cursorIndexOfId);
                  }
                  _tmpCategoryName.setId(_tmpId);
                } else {
                  _tmpCategoryName = null;
                }
                final SongCategory _tmpCategory;
                // The category is looked up by the name row's catNameId, so it is null when no
                // category row has that id or the catNameId itself is NULL.
                if (!_cursor.isNull(_cursorIndexOfCatNameId)) {
                  final String _tmpKey_2;
                  _tmpKey_2 = _cursor.getString(_cursorIndexOfCatNameId);
                  _tmpCategory = _collectionId.get(_tmpKey_2);
                } else {
                  _tmpCategory = null;
                }
                _tmpCategoryRelation = new CMCategoryWithName(_tmpCategoryName,_tmpCategory);
              } else {
                _tmpCategoryRelation = null;
              }
              final ClassicalMusicUnlockedCategories _tmpUnlockedCat;
              // Non-null only when the name row's catNameId has a row in unlocked_categories_cm;
              // otherwise the result carries null for this part.
              if (!_cursor.isNull(_cursorIndexOfCatNameId)) {
                final String _tmpKey_3;
                _tmpKey_3 = _cursor.getString(_cursorIndexOfCatNameId);
                _tmpUnlockedCat = _collectionUnlockedCatId.get(_tmpKey_3);
              } else {
                _tmpUnlockedCat = null;
              }
              _item = new CategoryFullData(_tmpCategoryRelation,_tmpUnlockedCat);
              _result.add(_item);
            }
            // Committing a read-only transaction changes no data; marking it successful just lets
            // endTransaction finish without a rollback.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object getMPCategories(final String lang, final Continuation<? super List<CategoryFullData>> p2) {
    // Same SQL and same single-language choice as getAllCategories, but it runs once as a
    // suspending call instead of producing a LiveData, so its result does not refresh.
    final String _sql = "SELECT * FROM category_names_cm  where language in (SELECT language from CATEGORY_NAMES_CM where language in(?, 'en') ORDER BY ID DESC LIMIT 1) GROUP BY catNameId";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (lang == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, lang);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<CategoryFullData>>() {
      @Override
      @NonNull
      public List<CategoryFullData> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true);
          try {
            final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
            final int _cursorIndexOfCatNameId = CursorUtil.getColumnIndexOrThrow(_cursor, "catNameId");
            final int _cursorIndexOfCatName = CursorUtil.getColumnIndexOrThrow(_cursor, "catName");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final ArrayMap<String, ClassicalMusicUnlockedCategories> _collectionUnlockedCatId = new ArrayMap<String, ClassicalMusicUnlockedCategories>();
            final ArrayMap<String, SongCategory> _collectionId = new ArrayMap<String, SongCategory>();
            while (_cursor.moveToNext()) {
              if (!_cursor.isNull(_cursorIndexOfCatNameId)) {
                final String _key = _cursor.getString(_cursorIndexOfCatNameId);
                _collectionUnlockedCatId.put(_key, null);
              }
              if (!_cursor.isNull(_cursorIndexOfCatNameId)) {
                final String _key_1 = _cursor.getString(_cursorIndexOfCatNameId);
                _collectionId.put(_key_1, null);
              }
            }
            _cursor.moveToPosition(-1);
            __fetchRelationshipunlockedCategoriesCmAscomBraCoreDynamicFeaturesClassicalmusicDatabaseEntityClassicalMusicUnlockedCategories(_collectionUnlockedCatId);
            __fetchRelationshipcategoryTableCmAscomBraCoreDynamicFeaturesClassicalmusicDatabaseEntitySongCategory(_collectionId);
            final List<CategoryFullData> _result = new ArrayList<CategoryFullData>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final CategoryFullData _item;
              final CMCategoryWithName _tmpCategoryRelation;
              if (!(_cursor.isNull(_cursorIndexOfLanguage) && _cursor.isNull(_cursorIndexOfCatNameId) && _cursor.isNull(_cursorIndexOfCatName) && _cursor.isNull(_cursorIndexOfId))) {
                final SongCategoryName _tmpCategoryName;
                if (!(_cursor.isNull(_cursorIndexOfLanguage) && _cursor.isNull(_cursorIndexOfCatNameId) && _cursor.isNull(_cursorIndexOfCatName) && _cursor.isNull(_cursorIndexOfId))) {
                  final String _tmpLanguage;
                  if (_cursor.isNull(_cursorIndexOfLanguage)) {
                    _tmpLanguage = null;
                  } else {
                    _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
                  }
                  final String _tmpCatNameId;
                  if (_cursor.isNull(_cursorIndexOfCatNameId)) {
                    _tmpCatNameId = null;
                  } else {
                    _tmpCatNameId = _cursor.getString(_cursorIndexOfCatNameId);
                  }
                  final String _tmpCatName;
                  if (_cursor.isNull(_cursorIndexOfCatName)) {
                    _tmpCatName = null;
                  } else {
                    _tmpCatName = _cursor.getString(_cursorIndexOfCatName);
                  }
                  _tmpCategoryName = new SongCategoryName(_tmpLanguage,_tmpCatNameId,_tmpCatName);
                  final Integer _tmpId;
                  if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                  } else {
                    _tmpId = _cursor.getInt(_cursorIndexOfId);
                  }
                  _tmpCategoryName.setId(_tmpId);
                } else {
                  _tmpCategoryName = null;
                }
                final SongCategory _tmpCategory;
                if (!_cursor.isNull(_cursorIndexOfCatNameId)) {
                  final String _tmpKey_2;
                  _tmpKey_2 = _cursor.getString(_cursorIndexOfCatNameId);
                  _tmpCategory = _collectionId.get(_tmpKey_2);
                } else {
                  _tmpCategory = null;
                }
                _tmpCategoryRelation = new CMCategoryWithName(_tmpCategoryName,_tmpCategory);
              } else {
                _tmpCategoryRelation = null;
              }
              final ClassicalMusicUnlockedCategories _tmpUnlockedCat;
              if (!_cursor.isNull(_cursorIndexOfCatNameId)) {
                final String _tmpKey_3;
                _tmpKey_3 = _cursor.getString(_cursorIndexOfCatNameId);
                _tmpUnlockedCat = _collectionUnlockedCatId.get(_tmpKey_3);
              } else {
                _tmpUnlockedCat = null;
              }
              _item = new CategoryFullData(_tmpCategoryRelation,_tmpUnlockedCat);
              _result.add(_item);
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            // Released right after this single run, unlike the LiveData versions that keep their
            // statement until finalize.
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, p2);
  }

  @Override
  public Object getCategoryById(final String categoryId, final String lang,
      final Continuation<? super CategoryFullData> p2) {
    // Picks one name row for one category: rows in lang or 'en' ordered by ID descending, first
    // kept. Example: catNameId c1 with en id 1 and de id 7; lang 'de' returns the de row, while
    // lang 'fr' with no fr row falls back to the en row. The choice is per category, unlike
    // getAllCategories.
    final String _sql = "SELECT * FROM CATEGORY_NAMES_CM  WHERE  catNameId = ? AND language IN (?,'en') ORDER BY ID DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (categoryId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, categoryId);
    }
    _argIndex = 2;
    if (lang == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, lang);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<CategoryFullData>() {
      @Override
      @Nullable
      public CategoryFullData call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true);
          try {
            final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
            final int _cursorIndexOfCatNameId = CursorUtil.getColumnIndexOrThrow(_cursor, "catNameId");
            final int _cursorIndexOfCatName = CursorUtil.getColumnIndexOrThrow(_cursor, "catName");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final ArrayMap<String, ClassicalMusicUnlockedCategories> _collectionUnlockedCatId = new ArrayMap<String, ClassicalMusicUnlockedCategories>();
            final ArrayMap<String, SongCategory> _collectionId = new ArrayMap<String, SongCategory>();
            while (_cursor.moveToNext()) {
              if (!_cursor.isNull(_cursorIndexOfCatNameId)) {
                final String _key = _cursor.getString(_cursorIndexOfCatNameId);
                _collectionUnlockedCatId.put(_key, null);
              }
              if (!_cursor.isNull(_cursorIndexOfCatNameId)) {
                final String _key_1 = _cursor.getString(_cursorIndexOfCatNameId);
                _collectionId.put(_key_1, null);
              }
            }
            _cursor.moveToPosition(-1);
            __fetchRelationshipunlockedCategoriesCmAscomBraCoreDynamicFeaturesClassicalmusicDatabaseEntityClassicalMusicUnlockedCategories(_collectionUnlockedCatId);
            __fetchRelationshipcategoryTableCmAscomBraCoreDynamicFeaturesClassicalmusicDatabaseEntitySongCategory(_collectionId);
            final CategoryFullData _result;
            // The cursor holds at most one row because of LIMIT 1; when there is none, moveToFirst
            // is false and the method returns null.
            if(_cursor.moveToFirst()) {
              final CMCategoryWithName _tmpCategoryRelation;
              if (!(_cursor.isNull(_cursorIndexOfLanguage) && _cursor.isNull(_cursorIndexOfCatNameId) && _cursor.isNull(_cursorIndexOfCatName) && _cursor.isNull(_cursorIndexOfId))) {
                final SongCategoryName _tmpCategoryName;
                if (!(_cursor.isNull(_cursorIndexOfLanguage) && _cursor.isNull(_cursorIndexOfCatNameId) && _cursor.isNull(_cursorIndexOfCatName) && _cursor.isNull(_cursorIndexOfId))) {
                  final String _tmpLanguage;
                  if (_cursor.isNull(_cursorIndexOfLanguage)) {
                    _tmpLanguage = null;
                  } else {
                    _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
                  }
                  final String _tmpCatNameId;
                  if (_cursor.isNull(_cursorIndexOfCatNameId)) {
                    _tmpCatNameId = null;
                  } else {
                    _tmpCatNameId = _cursor.getString(_cursorIndexOfCatNameId);
                  }
                  final String _tmpCatName;
                  if (_cursor.isNull(_cursorIndexOfCatName)) {
                    _tmpCatName = null;
                  } else {
                    _tmpCatName = _cursor.getString(_cursorIndexOfCatName);
                  }
                  _tmpCategoryName = new SongCategoryName(_tmpLanguage,_tmpCatNameId,_tmpCatName);
                  final Integer _tmpId;
                  if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                  } else {
                    _tmpId = _cursor.getInt(_cursorIndexOfId);
                  }
                  _tmpCategoryName.setId(_tmpId);
                } else {
                  _tmpCategoryName = null;
                }
                final SongCategory _tmpCategory;
                if (!_cursor.isNull(_cursorIndexOfCatNameId)) {
                  final String _tmpKey_2;
                  _tmpKey_2 = _cursor.getString(_cursorIndexOfCatNameId);
                  _tmpCategory = _collectionId.get(_tmpKey_2);
                } else {
                  _tmpCategory = null;
                }
                _tmpCategoryRelation = new CMCategoryWithName(_tmpCategoryName,_tmpCategory);
              } else {
                _tmpCategoryRelation = null;
              }
              final ClassicalMusicUnlockedCategories _tmpUnlockedCat;
              if (!_cursor.isNull(_cursorIndexOfCatNameId)) {
                final String _tmpKey_3;
                _tmpKey_3 = _cursor.getString(_cursorIndexOfCatNameId);
                _tmpUnlockedCat = _collectionUnlockedCatId.get(_tmpKey_3);
              } else {
                _tmpUnlockedCat = null;
              }
              // The relation maps were filled from the same single row, so the category and unlock
              // lookups use the same catNameId as the name.
              _result = new CategoryFullData(_tmpCategoryRelation,_tmpUnlockedCat);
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
    }, p2);
  }

  @Override
  public String getCategoryNameInEnglish(final String id) {
    // Returns the catName of the first English row for the id, or null when no English row exists
    // or its catName is NULL. With several English rows for one id, only the first one the cursor
    // returns is used.
    final String _sql = "SELECT catName FROM category_names_cm WHERE catNameId = ? and language = 'en'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // Blocking call: the thread check runs first, then the single SELECT runs inside its own
    // transaction on the caller's thread.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false);
      try {
        final String _result;
        if (_cursor.moveToFirst()) {
          final String _tmp;
          if (_cursor.isNull(0)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(0);
          }
          _result = _tmp;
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

  @Override
  public LiveData<String> getCategoryNameInEnglishLiveData(final String id) {
    final String _sql = "SELECT catName FROM category_names_cm WHERE catNameId = ? and language = 'en'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // Observes only the name table, so the emitted name refreshes when names change but not when
    // categories change. The true argument runs each refresh in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"category_names_cm"}, true, new Callable<String>() {
      @Override
      @Nullable
      public String call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false);
          try {
            final String _result;
            if (_cursor.moveToFirst()) {
              final String _tmp;
              if (_cursor.isNull(0)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getString(0);
              }
              _result = _tmp;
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

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<Integer> getCategoryLockType(final String id) {
    // Emits the lock_type of the category with this id, or null when no such row exists. The
    // column is read as a nullable Integer, so a NULL value also gives null.
    final String _sql = "SELECT lock_type from CATEGORY_TABLE_CM WHERE  id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"CATEGORY_TABLE_CM"}, false, new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        // No transaction here; a single SELECT with no relation loading reads a consistent result
        // on its own.
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object getCategoryBySongId(final String songId, final Continuation<? super String> p2) {
    // Returns the categoryID of the song with this id, or null when no song matches or its
    // categoryID is NULL.
    final String _sql = "SELECT categoryID from SONG_TABLE WHERE  id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (songId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, songId);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // Passing false runs the callable on Room's query executor without a transaction, since only
    // one SELECT is made.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<String>() {
      @Override
      @Nullable
      public String call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final String _result;
          if (_cursor.moveToFirst()) {
            final String _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, p2);
  }

  @Override
  public LiveData<List<SongFullData>> getAllSongsById(final String catId) {
    // Songs of one category in ascending sorting_order; each is paired with its favourite row, if
    // any, through the relation loader.
    final String _sql = "SELECT * FROM SONG_TABLE WHERE categoryId = ?  ORDER BY SORTING_ORDER ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (catId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, catId);
    }
    // Observes the favourite table too, so toggling a favourite re-emits the song list with the
    // new flag even though no song row changed.
    return __db.getInvalidationTracker().createLiveData(new String[]{"song_favorite_table","SONG_TABLE"}, true, new Callable<List<SongFullData>>() {
      @Override
      @NonNull
      public List<SongFullData> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfCategoryID = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryID");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfSongUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "song_url");
            final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
            final int _cursorIndexOfLicence = CursorUtil.getColumnIndexOrThrow(_cursor, "licence");
            final int _cursorIndexOfLicenceUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "licence_url");
            final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
            final int _cursorIndexOfAuthorUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "author_url");
            final int _cursorIndexOfBio = CursorUtil.getColumnIndexOrThrow(_cursor, "bio");
            final int _cursorIndexOfCompositor = CursorUtil.getColumnIndexOrThrow(_cursor, "compositor");
            final int _cursorIndexOfSortingOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sorting_order");
            // One entry per song id; the favourite loader fills the values, and ids with no
            // favourite row keep null.
            final ArrayMap<String, SongFavorites> _collectionSongId = new ArrayMap<String, SongFavorites>();
            while (_cursor.moveToNext()) {
              final String _key = _cursor.getString(_cursorIndexOfId);
              _collectionSongId.put(_key, null);
            }
            _cursor.moveToPosition(-1);
            // Loads all favourite rows for the collected ids in one IN query, or in batches of 999
            // for larger lists.
            __fetchRelationshipsongFavoriteTableAscomBraCoreDynamicFeaturesClassicalmusicDatabaseEntitySongFavorites(_collectionSongId);
            final List<SongFullData> _result = new ArrayList<SongFullData>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final SongFullData _item;
              final Song _tmpSongRelation;
              // A Song is built unless every one of its twelve columns is NULL; a fully NULL row
              // becomes a null song in the result.
              if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfCategoryID) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfSongUrl) && _cursor.isNull(_cursorIndexOfImageUrl) && _cursor.isNull(_cursorIndexOfLicence) && _cursor.isNull(_cursorIndexOfLicenceUrl) && _cursor.isNull(_cursorIndexOfAuthor) && _cursor.isNull(_cursorIndexOfAuthorUrl) && _cursor.isNull(_cursorIndexOfBio) && _cursor.isNull(_cursorIndexOfCompositor) && _cursor.isNull(_cursorIndexOfSortingOrder))) {
                // Song is built with its no-argument constructor and filled by setters, unlike the
                // name and category rows, which use constructors.
                _tmpSongRelation = new Song();
                final String _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                  _tmpId = null;
                } else {
                  _tmpId = _cursor.getString(_cursorIndexOfId);
                }
                _tmpSongRelation.setId(_tmpId);
                final String _tmpCategoryID;
                if (_cursor.isNull(_cursorIndexOfCategoryID)) {
                  _tmpCategoryID = null;
                } else {
                  _tmpCategoryID = _cursor.getString(_cursorIndexOfCategoryID);
                }
                _tmpSongRelation.setCategoryID(_tmpCategoryID);
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                  _tmpName = null;
                } else {
                  _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                _tmpSongRelation.setName(_tmpName);
                final String _tmpSong_url;
                if (_cursor.isNull(_cursorIndexOfSongUrl)) {
                  _tmpSong_url = null;
                } else {
                  _tmpSong_url = _cursor.getString(_cursorIndexOfSongUrl);
                }
                _tmpSongRelation.setSong_url(_tmpSong_url);
                final String _tmpImage_url;
                if (_cursor.isNull(_cursorIndexOfImageUrl)) {
                  _tmpImage_url = null;
                } else {
                  _tmpImage_url = _cursor.getString(_cursorIndexOfImageUrl);
                }
                _tmpSongRelation.setImage_url(_tmpImage_url);
                final String _tmpLicence;
                if (_cursor.isNull(_cursorIndexOfLicence)) {
                  _tmpLicence = null;
                } else {
                  _tmpLicence = _cursor.getString(_cursorIndexOfLicence);
                }
                _tmpSongRelation.setLicence(_tmpLicence);
                final String _tmpLicence_url;
                if (_cursor.isNull(_cursorIndexOfLicenceUrl)) {
                  _tmpLicence_url = null;
                } else {
                  _tmpLicence_url = _cursor.getString(_cursorIndexOfLicenceUrl);
                }
                _tmpSongRelation.setLicence_url(_tmpLicence_url);
                final String _tmpAuthor;
                if (_cursor.isNull(_cursorIndexOfAuthor)) {
                  _tmpAuthor = null;
                } else {
                  _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
                }
                _tmpSongRelation.setAuthor(_tmpAuthor);
                final String _tmpAuthor_url;
                if (_cursor.isNull(_cursorIndexOfAuthorUrl)) {
                  _tmpAuthor_url = null;
                } else {
                  _tmpAuthor_url = _cursor.getString(_cursorIndexOfAuthorUrl);
                }
                _tmpSongRelation.setAuthor_url(_tmpAuthor_url);
                final String _tmpBio;
                if (_cursor.isNull(_cursorIndexOfBio)) {
                  _tmpBio = null;
                } else {
                  _tmpBio = _cursor.getString(_cursorIndexOfBio);
                }
                _tmpSongRelation.setBio(_tmpBio);
                final String _tmpCompositor;
                if (_cursor.isNull(_cursorIndexOfCompositor)) {
                  _tmpCompositor = null;
                } else {
                  _tmpCompositor = _cursor.getString(_cursorIndexOfCompositor);
                }
                _tmpSongRelation.setCompositor(_tmpCompositor);
                _tmpSongRelation.setSorting_order(_cursor.getInt(_cursorIndexOfSortingOrder));
              } else {
                _tmpSongRelation = null;
              }
              final SongFavorites _tmpFavor;
              final String _tmpKey_1;
              // Looks up the favourite row by the song id; the result holds null for songs that
              // were never added to the favourite table.
              _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
              _tmpFavor = _collectionSongId.get(_tmpKey_1);
              _item = new SongFullData(_tmpSongRelation,_tmpFavor);
              _result.add(_item);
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

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<SongFullData> getAllCurrentSongsByCatId(final String catId) {
    // Blocking form of getAllSongsById with the same query and mapping, returning a snapshot list
    // that does not refresh.
    final String _sql = "SELECT * FROM SONG_TABLE WHERE categoryId = ?  ORDER BY SORTING_ORDER ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (catId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, catId);
    }
    // The thread check precedes the transaction. Both this method's query and the favourite load
    // run inside one transaction on the caller's thread.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfCategoryID = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryID");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
        final int _cursorIndexOfSongUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "song_url");
        final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
        final int _cursorIndexOfLicence = CursorUtil.getColumnIndexOrThrow(_cursor, "licence");
        final int _cursorIndexOfLicenceUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "licence_url");
        final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
        final int _cursorIndexOfAuthorUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "author_url");
        final int _cursorIndexOfBio = CursorUtil.getColumnIndexOrThrow(_cursor, "bio");
        final int _cursorIndexOfCompositor = CursorUtil.getColumnIndexOrThrow(_cursor, "compositor");
        final int _cursorIndexOfSortingOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sorting_order");
        final ArrayMap<String, SongFavorites> _collectionSongId = new ArrayMap<String, SongFavorites>();
        while (_cursor.moveToNext()) {
          final String _key = _cursor.getString(_cursorIndexOfId);
          _collectionSongId.put(_key, null);
        }
        _cursor.moveToPosition(-1);
        __fetchRelationshipsongFavoriteTableAscomBraCoreDynamicFeaturesClassicalmusicDatabaseEntitySongFavorites(_collectionSongId);
        final List<SongFullData> _result = new ArrayList<SongFullData>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final SongFullData _item;
          final Song _tmpSongRelation;
          if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfCategoryID) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfSongUrl) && _cursor.isNull(_cursorIndexOfImageUrl) && _cursor.isNull(_cursorIndexOfLicence) && _cursor.isNull(_cursorIndexOfLicenceUrl) && _cursor.isNull(_cursorIndexOfAuthor) && _cursor.isNull(_cursorIndexOfAuthorUrl) && _cursor.isNull(_cursorIndexOfBio) && _cursor.isNull(_cursorIndexOfCompositor) && _cursor.isNull(_cursorIndexOfSortingOrder))) {
            _tmpSongRelation = new Song();
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            _tmpSongRelation.setId(_tmpId);
            final String _tmpCategoryID;
            if (_cursor.isNull(_cursorIndexOfCategoryID)) {
              _tmpCategoryID = null;
            } else {
              _tmpCategoryID = _cursor.getString(_cursorIndexOfCategoryID);
            }
            _tmpSongRelation.setCategoryID(_tmpCategoryID);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _tmpSongRelation.setName(_tmpName);
            final String _tmpSong_url;
            if (_cursor.isNull(_cursorIndexOfSongUrl)) {
              _tmpSong_url = null;
            } else {
              _tmpSong_url = _cursor.getString(_cursorIndexOfSongUrl);
            }
            _tmpSongRelation.setSong_url(_tmpSong_url);
            final String _tmpImage_url;
            if (_cursor.isNull(_cursorIndexOfImageUrl)) {
              _tmpImage_url = null;
            } else {
              _tmpImage_url = _cursor.getString(_cursorIndexOfImageUrl);
            }
            _tmpSongRelation.setImage_url(_tmpImage_url);
            final String _tmpLicence;
            if (_cursor.isNull(_cursorIndexOfLicence)) {
              _tmpLicence = null;
            } else {
              _tmpLicence = _cursor.getString(_cursorIndexOfLicence);
            }
            _tmpSongRelation.setLicence(_tmpLicence);
            final String _tmpLicence_url;
            if (_cursor.isNull(_cursorIndexOfLicenceUrl)) {
              _tmpLicence_url = null;
            } else {
              _tmpLicence_url = _cursor.getString(_cursorIndexOfLicenceUrl);
            }
            _tmpSongRelation.setLicence_url(_tmpLicence_url);
            final String _tmpAuthor;
            if (_cursor.isNull(_cursorIndexOfAuthor)) {
              _tmpAuthor = null;
            } else {
              _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
            }
            _tmpSongRelation.setAuthor(_tmpAuthor);
            final String _tmpAuthor_url;
            if (_cursor.isNull(_cursorIndexOfAuthorUrl)) {
              _tmpAuthor_url = null;
            } else {
              _tmpAuthor_url = _cursor.getString(_cursorIndexOfAuthorUrl);
            }
            _tmpSongRelation.setAuthor_url(_tmpAuthor_url);
            final String _tmpBio;
            if (_cursor.isNull(_cursorIndexOfBio)) {
              _tmpBio = null;
            } else {
              _tmpBio = _cursor.getString(_cursorIndexOfBio);
            }
            _tmpSongRelation.setBio(_tmpBio);
            final String _tmpCompositor;
            if (_cursor.isNull(_cursorIndexOfCompositor)) {
              _tmpCompositor = null;
            } else {
              _tmpCompositor = _cursor.getString(_cursorIndexOfCompositor);
            }
            _tmpSongRelation.setCompositor(_tmpCompositor);
            _tmpSongRelation.setSorting_order(_cursor.getInt(_cursorIndexOfSortingOrder));
          } else {
            _tmpSongRelation = null;
          }
          final SongFavorites _tmpFavor;
          final String _tmpKey_1;
          _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
          _tmpFavor = _collectionSongId.get(_tmpKey_1);
          _item = new SongFullData(_tmpSongRelation,_tmpFavor);
          _result.add(_item);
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

  @Override
  public LiveData<List<SongFullData>> getFavorites() {
    // Joins songs with favourite rows on songId == id, so only songs that have a favourite row are
    // returned, in ascending sorting_order. The favorite value itself is not filtered, so a row
    // stored with 0 still puts its song in the list.
    final String _sql = "SELECT * FROM SONG_TABLE, SONG_FAVORITE_TABLE WHERE songId == id ORDER BY SORTING_ORDER ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Both spellings of the favourite table name are listed along with the song table, so a change
    // to either table reruns the join.
    return __db.getInvalidationTracker().createLiveData(new String[]{"song_favorite_table","SONG_TABLE","SONG_FAVORITE_TABLE"}, true, new Callable<List<SongFullData>>() {
      @Override
      @NonNull
      public List<SongFullData> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfCategoryID = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryID");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfSongUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "song_url");
            final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
            final int _cursorIndexOfLicence = CursorUtil.getColumnIndexOrThrow(_cursor, "licence");
            final int _cursorIndexOfLicenceUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "licence_url");
            final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
            final int _cursorIndexOfAuthorUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "author_url");
            final int _cursorIndexOfBio = CursorUtil.getColumnIndexOrThrow(_cursor, "bio");
            final int _cursorIndexOfCompositor = CursorUtil.getColumnIndexOrThrow(_cursor, "compositor");
            final int _cursorIndexOfSortingOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sorting_order");
            final ArrayMap<String, SongFavorites> _collectionSongId = new ArrayMap<String, SongFavorites>();
            while (_cursor.moveToNext()) {
              final String _key = _cursor.getString(_cursorIndexOfId);
              _collectionSongId.put(_key, null);
            }
            _cursor.moveToPosition(-1);
            __fetchRelationshipsongFavoriteTableAscomBraCoreDynamicFeaturesClassicalmusicDatabaseEntitySongFavorites(_collectionSongId);
            final List<SongFullData> _result = new ArrayList<SongFullData>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final SongFullData _item;
              final Song _tmpSongRelation;
              if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfCategoryID) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfSongUrl) && _cursor.isNull(_cursorIndexOfImageUrl) && _cursor.isNull(_cursorIndexOfLicence) && _cursor.isNull(_cursorIndexOfLicenceUrl) && _cursor.isNull(_cursorIndexOfAuthor) && _cursor.isNull(_cursorIndexOfAuthorUrl) && _cursor.isNull(_cursorIndexOfBio) && _cursor.isNull(_cursorIndexOfCompositor) && _cursor.isNull(_cursorIndexOfSortingOrder))) {
                _tmpSongRelation = new Song();
                final String _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                  _tmpId = null;
                } else {
                  _tmpId = _cursor.getString(_cursorIndexOfId);
                }
                _tmpSongRelation.setId(_tmpId);
                final String _tmpCategoryID;
                if (_cursor.isNull(_cursorIndexOfCategoryID)) {
                  _tmpCategoryID = null;
                } else {
                  _tmpCategoryID = _cursor.getString(_cursorIndexOfCategoryID);
                }
                _tmpSongRelation.setCategoryID(_tmpCategoryID);
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                  _tmpName = null;
                } else {
                  _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                _tmpSongRelation.setName(_tmpName);
                final String _tmpSong_url;
                if (_cursor.isNull(_cursorIndexOfSongUrl)) {
                  _tmpSong_url = null;
                } else {
                  _tmpSong_url = _cursor.getString(_cursorIndexOfSongUrl);
                }
                _tmpSongRelation.setSong_url(_tmpSong_url);
                final String _tmpImage_url;
                if (_cursor.isNull(_cursorIndexOfImageUrl)) {
                  _tmpImage_url = null;
                } else {
                  _tmpImage_url = _cursor.getString(_cursorIndexOfImageUrl);
                }
                _tmpSongRelation.setImage_url(_tmpImage_url);
                final String _tmpLicence;
                if (_cursor.isNull(_cursorIndexOfLicence)) {
                  _tmpLicence = null;
                } else {
                  _tmpLicence = _cursor.getString(_cursorIndexOfLicence);
                }
                _tmpSongRelation.setLicence(_tmpLicence);
                final String _tmpLicence_url;
                if (_cursor.isNull(_cursorIndexOfLicenceUrl)) {
                  _tmpLicence_url = null;
                } else {
                  _tmpLicence_url = _cursor.getString(_cursorIndexOfLicenceUrl);
                }
                _tmpSongRelation.setLicence_url(_tmpLicence_url);
                final String _tmpAuthor;
                if (_cursor.isNull(_cursorIndexOfAuthor)) {
                  _tmpAuthor = null;
                } else {
                  _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
                }
                _tmpSongRelation.setAuthor(_tmpAuthor);
                final String _tmpAuthor_url;
                if (_cursor.isNull(_cursorIndexOfAuthorUrl)) {
                  _tmpAuthor_url = null;
                } else {
                  _tmpAuthor_url = _cursor.getString(_cursorIndexOfAuthorUrl);
                }
                _tmpSongRelation.setAuthor_url(_tmpAuthor_url);
                final String _tmpBio;
                if (_cursor.isNull(_cursorIndexOfBio)) {
                  _tmpBio = null;
                } else {
                  _tmpBio = _cursor.getString(_cursorIndexOfBio);
                }
                _tmpSongRelation.setBio(_tmpBio);
                final String _tmpCompositor;
                if (_cursor.isNull(_cursorIndexOfCompositor)) {
                  _tmpCompositor = null;
                } else {
                  _tmpCompositor = _cursor.getString(_cursorIndexOfCompositor);
                }
                _tmpSongRelation.setCompositor(_tmpCompositor);
                _tmpSongRelation.setSorting_order(_cursor.getInt(_cursorIndexOfSortingOrder));
              } else {
                _tmpSongRelation = null;
              }
              final SongFavorites _tmpFavor;
              final String _tmpKey_1;
              _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
              _tmpFavor = _collectionSongId.get(_tmpKey_1);
              _item = new SongFullData(_tmpSongRelation,_tmpFavor);
              _result.add(_item);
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

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<SongFullData> getAllCurrentFavoritesList() {
    // Blocking snapshot of the same join as getFavorites; the favourite columns returned by SELECT
    // * are ignored here, and the favourite object comes from the relation loader instead.
    final String _sql = "SELECT * FROM SONG_TABLE, SONG_FAVORITE_TABLE WHERE songId == id ORDER BY SORTING_ORDER ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfCategoryID = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryID");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
        final int _cursorIndexOfSongUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "song_url");
        final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
        final int _cursorIndexOfLicence = CursorUtil.getColumnIndexOrThrow(_cursor, "licence");
        final int _cursorIndexOfLicenceUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "licence_url");
        final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
        final int _cursorIndexOfAuthorUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "author_url");
        final int _cursorIndexOfBio = CursorUtil.getColumnIndexOrThrow(_cursor, "bio");
        final int _cursorIndexOfCompositor = CursorUtil.getColumnIndexOrThrow(_cursor, "compositor");
        final int _cursorIndexOfSortingOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sorting_order");
        final ArrayMap<String, SongFavorites> _collectionSongId = new ArrayMap<String, SongFavorites>();
        while (_cursor.moveToNext()) {
          final String _key = _cursor.getString(_cursorIndexOfId);
          _collectionSongId.put(_key, null);
        }
        _cursor.moveToPosition(-1);
        __fetchRelationshipsongFavoriteTableAscomBraCoreDynamicFeaturesClassicalmusicDatabaseEntitySongFavorites(_collectionSongId);
        final List<SongFullData> _result = new ArrayList<SongFullData>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final SongFullData _item;
          final Song _tmpSongRelation;
          if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfCategoryID) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfSongUrl) && _cursor.isNull(_cursorIndexOfImageUrl) && _cursor.isNull(_cursorIndexOfLicence) && _cursor.isNull(_cursorIndexOfLicenceUrl) && _cursor.isNull(_cursorIndexOfAuthor) && _cursor.isNull(_cursorIndexOfAuthorUrl) && _cursor.isNull(_cursorIndexOfBio) && _cursor.isNull(_cursorIndexOfCompositor) && _cursor.isNull(_cursorIndexOfSortingOrder))) {
            _tmpSongRelation = new Song();
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            _tmpSongRelation.setId(_tmpId);
            final String _tmpCategoryID;
            if (_cursor.isNull(_cursorIndexOfCategoryID)) {
              _tmpCategoryID = null;
            } else {
              _tmpCategoryID = _cursor.getString(_cursorIndexOfCategoryID);
            }
            _tmpSongRelation.setCategoryID(_tmpCategoryID);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _tmpSongRelation.setName(_tmpName);
            final String _tmpSong_url;
            if (_cursor.isNull(_cursorIndexOfSongUrl)) {
              _tmpSong_url = null;
            } else {
              _tmpSong_url = _cursor.getString(_cursorIndexOfSongUrl);
            }
            _tmpSongRelation.setSong_url(_tmpSong_url);
            final String _tmpImage_url;
            if (_cursor.isNull(_cursorIndexOfImageUrl)) {
              _tmpImage_url = null;
            } else {
              _tmpImage_url = _cursor.getString(_cursorIndexOfImageUrl);
            }
            _tmpSongRelation.setImage_url(_tmpImage_url);
            final String _tmpLicence;
            if (_cursor.isNull(_cursorIndexOfLicence)) {
              _tmpLicence = null;
            } else {
              _tmpLicence = _cursor.getString(_cursorIndexOfLicence);
            }
            _tmpSongRelation.setLicence(_tmpLicence);
            final String _tmpLicence_url;
            if (_cursor.isNull(_cursorIndexOfLicenceUrl)) {
              _tmpLicence_url = null;
            } else {
              _tmpLicence_url = _cursor.getString(_cursorIndexOfLicenceUrl);
            }
            _tmpSongRelation.setLicence_url(_tmpLicence_url);
            final String _tmpAuthor;
            if (_cursor.isNull(_cursorIndexOfAuthor)) {
              _tmpAuthor = null;
            } else {
              _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
            }
            _tmpSongRelation.setAuthor(_tmpAuthor);
            final String _tmpAuthor_url;
            if (_cursor.isNull(_cursorIndexOfAuthorUrl)) {
              _tmpAuthor_url = null;
            } else {
              _tmpAuthor_url = _cursor.getString(_cursorIndexOfAuthorUrl);
            }
            _tmpSongRelation.setAuthor_url(_tmpAuthor_url);
            final String _tmpBio;
            if (_cursor.isNull(_cursorIndexOfBio)) {
              _tmpBio = null;
            } else {
              _tmpBio = _cursor.getString(_cursorIndexOfBio);
            }
            _tmpSongRelation.setBio(_tmpBio);
            final String _tmpCompositor;
            if (_cursor.isNull(_cursorIndexOfCompositor)) {
              _tmpCompositor = null;
            } else {
              _tmpCompositor = _cursor.getString(_cursorIndexOfCompositor);
            }
            _tmpSongRelation.setCompositor(_tmpCompositor);
            _tmpSongRelation.setSorting_order(_cursor.getInt(_cursorIndexOfSortingOrder));
          } else {
            _tmpSongRelation = null;
          }
          final SongFavorites _tmpFavor;
          final String _tmpKey_1;
          _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
          _tmpFavor = _collectionSongId.get(_tmpKey_1);
          _item = new SongFullData(_tmpSongRelation,_tmpFavor);
          _result.add(_item);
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

  @Override
  public Object getSingleSongByUrl(final String url, final Continuation<? super SongFullData> p2) {
    // Returns the first song whose song_url equals url, paired with its favourite row, or null
    // when none matches. If several songs share one url, only the first row the cursor returns is
    // used.
    final String _sql = "SELECT * FROM SONG_TABLE WHERE song_url == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (url == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, url);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<SongFullData>() {
      @Override
      @Nullable
      public SongFullData call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfCategoryID = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryID");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfSongUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "song_url");
            final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
            final int _cursorIndexOfLicence = CursorUtil.getColumnIndexOrThrow(_cursor, "licence");
            final int _cursorIndexOfLicenceUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "licence_url");
            final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
            final int _cursorIndexOfAuthorUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "author_url");
            final int _cursorIndexOfBio = CursorUtil.getColumnIndexOrThrow(_cursor, "bio");
            final int _cursorIndexOfCompositor = CursorUtil.getColumnIndexOrThrow(_cursor, "compositor");
            final int _cursorIndexOfSortingOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sorting_order");
            final ArrayMap<String, SongFavorites> _collectionSongId = new ArrayMap<String, SongFavorites>();
            while (_cursor.moveToNext()) {
              final String _key = _cursor.getString(_cursorIndexOfId);
              _collectionSongId.put(_key, null);
            }
            _cursor.moveToPosition(-1);
            __fetchRelationshipsongFavoriteTableAscomBraCoreDynamicFeaturesClassicalmusicDatabaseEntitySongFavorites(_collectionSongId);
            final SongFullData _result;
            // The key loop left the cursor after the last row, so moveToFirst moves it back to the
            // single row used for the result.
            if(_cursor.moveToFirst()) {
              final Song _tmpSongRelation;
              if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfCategoryID) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfSongUrl) && _cursor.isNull(_cursorIndexOfImageUrl) && _cursor.isNull(_cursorIndexOfLicence) && _cursor.isNull(_cursorIndexOfLicenceUrl) && _cursor.isNull(_cursorIndexOfAuthor) && _cursor.isNull(_cursorIndexOfAuthorUrl) && _cursor.isNull(_cursorIndexOfBio) && _cursor.isNull(_cursorIndexOfCompositor) && _cursor.isNull(_cursorIndexOfSortingOrder))) {
                _tmpSongRelation = new Song();
                final String _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                  _tmpId = null;
                } else {
                  _tmpId = _cursor.getString(_cursorIndexOfId);
                }
                _tmpSongRelation.setId(_tmpId);
                final String _tmpCategoryID;
                if (_cursor.isNull(_cursorIndexOfCategoryID)) {
                  _tmpCategoryID = null;
                } else {
                  _tmpCategoryID = _cursor.getString(_cursorIndexOfCategoryID);
                }
                _tmpSongRelation.setCategoryID(_tmpCategoryID);
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                  _tmpName = null;
                } else {
                  _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                _tmpSongRelation.setName(_tmpName);
                final String _tmpSong_url;
                if (_cursor.isNull(_cursorIndexOfSongUrl)) {
                  _tmpSong_url = null;
                } else {
                  _tmpSong_url = _cursor.getString(_cursorIndexOfSongUrl);
                }
                _tmpSongRelation.setSong_url(_tmpSong_url);
                final String _tmpImage_url;
                if (_cursor.isNull(_cursorIndexOfImageUrl)) {
                  _tmpImage_url = null;
                } else {
                  _tmpImage_url = _cursor.getString(_cursorIndexOfImageUrl);
                }
                _tmpSongRelation.setImage_url(_tmpImage_url);
                final String _tmpLicence;
                if (_cursor.isNull(_cursorIndexOfLicence)) {
                  _tmpLicence = null;
                } else {
                  _tmpLicence = _cursor.getString(_cursorIndexOfLicence);
                }
                _tmpSongRelation.setLicence(_tmpLicence);
                final String _tmpLicence_url;
                if (_cursor.isNull(_cursorIndexOfLicenceUrl)) {
                  _tmpLicence_url = null;
                } else {
                  _tmpLicence_url = _cursor.getString(_cursorIndexOfLicenceUrl);
                }
                _tmpSongRelation.setLicence_url(_tmpLicence_url);
                final String _tmpAuthor;
                if (_cursor.isNull(_cursorIndexOfAuthor)) {
                  _tmpAuthor = null;
                } else {
                  _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
                }
                _tmpSongRelation.setAuthor(_tmpAuthor);
                final String _tmpAuthor_url;
                if (_cursor.isNull(_cursorIndexOfAuthorUrl)) {
                  _tmpAuthor_url = null;
                } else {
                  _tmpAuthor_url = _cursor.getString(_cursorIndexOfAuthorUrl);
                }
                _tmpSongRelation.setAuthor_url(_tmpAuthor_url);
                final String _tmpBio;
                if (_cursor.isNull(_cursorIndexOfBio)) {
                  _tmpBio = null;
                } else {
                  _tmpBio = _cursor.getString(_cursorIndexOfBio);
                }
                _tmpSongRelation.setBio(_tmpBio);
                final String _tmpCompositor;
                if (_cursor.isNull(_cursorIndexOfCompositor)) {
                  _tmpCompositor = null;
                } else {
                  _tmpCompositor = _cursor.getString(_cursorIndexOfCompositor);
                }
                _tmpSongRelation.setCompositor(_tmpCompositor);
                _tmpSongRelation.setSorting_order(_cursor.getInt(_cursorIndexOfSortingOrder));
              } else {
                _tmpSongRelation = null;
              }
              final SongFavorites _tmpFavor;
              final String _tmpKey_1;
              _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
              _tmpFavor = _collectionSongId.get(_tmpKey_1);
              _result = new SongFullData(_tmpSongRelation,_tmpFavor);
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
    }, p2);
  }

  @Override
  public LiveData<SongFullData> getSingleSongById(final String id) {
    // Observes one song by id and re-emits when its row or any favourite row changes; it emits
    // null while no song has that id.
    final String _sql = "SELECT * FROM SONG_TABLE WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"song_favorite_table","SONG_TABLE"}, true, new Callable<SongFullData>() {
      @Override
      @Nullable
      public SongFullData call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfCategoryID = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryID");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfSongUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "song_url");
            final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
            final int _cursorIndexOfLicence = CursorUtil.getColumnIndexOrThrow(_cursor, "licence");
            final int _cursorIndexOfLicenceUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "licence_url");
            final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
            final int _cursorIndexOfAuthorUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "author_url");
            final int _cursorIndexOfBio = CursorUtil.getColumnIndexOrThrow(_cursor, "bio");
            final int _cursorIndexOfCompositor = CursorUtil.getColumnIndexOrThrow(_cursor, "compositor");
            final int _cursorIndexOfSortingOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sorting_order");
            final ArrayMap<String, SongFavorites> _collectionSongId = new ArrayMap<String, SongFavorites>();
            while (_cursor.moveToNext()) {
              final String _key = _cursor.getString(_cursorIndexOfId);
              _collectionSongId.put(_key, null);
            }
            _cursor.moveToPosition(-1);
            __fetchRelationshipsongFavoriteTableAscomBraCoreDynamicFeaturesClassicalmusicDatabaseEntitySongFavorites(_collectionSongId);
            final SongFullData _result;
            if(_cursor.moveToFirst()) {
              final Song _tmpSongRelation;
              if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfCategoryID) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfSongUrl) && _cursor.isNull(_cursorIndexOfImageUrl) && _cursor.isNull(_cursorIndexOfLicence) && _cursor.isNull(_cursorIndexOfLicenceUrl) && _cursor.isNull(_cursorIndexOfAuthor) && _cursor.isNull(_cursorIndexOfAuthorUrl) && _cursor.isNull(_cursorIndexOfBio) && _cursor.isNull(_cursorIndexOfCompositor) && _cursor.isNull(_cursorIndexOfSortingOrder))) {
                _tmpSongRelation = new Song();
                final String _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                  _tmpId = null;
                } else {
                  _tmpId = _cursor.getString(_cursorIndexOfId);
                }
                _tmpSongRelation.setId(_tmpId);
                final String _tmpCategoryID;
                if (_cursor.isNull(_cursorIndexOfCategoryID)) {
                  _tmpCategoryID = null;
                } else {
                  _tmpCategoryID = _cursor.getString(_cursorIndexOfCategoryID);
                }
                _tmpSongRelation.setCategoryID(_tmpCategoryID);
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                  _tmpName = null;
                } else {
                  _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                _tmpSongRelation.setName(_tmpName);
                final String _tmpSong_url;
                if (_cursor.isNull(_cursorIndexOfSongUrl)) {
                  _tmpSong_url = null;
                } else {
                  _tmpSong_url = _cursor.getString(_cursorIndexOfSongUrl);
                }
                _tmpSongRelation.setSong_url(_tmpSong_url);
                final String _tmpImage_url;
                if (_cursor.isNull(_cursorIndexOfImageUrl)) {
                  _tmpImage_url = null;
                } else {
                  _tmpImage_url = _cursor.getString(_cursorIndexOfImageUrl);
                }
                _tmpSongRelation.setImage_url(_tmpImage_url);
                final String _tmpLicence;
                if (_cursor.isNull(_cursorIndexOfLicence)) {
                  _tmpLicence = null;
                } else {
                  _tmpLicence = _cursor.getString(_cursorIndexOfLicence);
                }
                _tmpSongRelation.setLicence(_tmpLicence);
                final String _tmpLicence_url;
                if (_cursor.isNull(_cursorIndexOfLicenceUrl)) {
                  _tmpLicence_url = null;
                } else {
                  _tmpLicence_url = _cursor.getString(_cursorIndexOfLicenceUrl);
                }
                _tmpSongRelation.setLicence_url(_tmpLicence_url);
                final String _tmpAuthor;
                if (_cursor.isNull(_cursorIndexOfAuthor)) {
                  _tmpAuthor = null;
                } else {
                  _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
                }
                _tmpSongRelation.setAuthor(_tmpAuthor);
                final String _tmpAuthor_url;
                if (_cursor.isNull(_cursorIndexOfAuthorUrl)) {
                  _tmpAuthor_url = null;
                } else {
                  _tmpAuthor_url = _cursor.getString(_cursorIndexOfAuthorUrl);
                }
                _tmpSongRelation.setAuthor_url(_tmpAuthor_url);
                final String _tmpBio;
                if (_cursor.isNull(_cursorIndexOfBio)) {
                  _tmpBio = null;
                } else {
                  _tmpBio = _cursor.getString(_cursorIndexOfBio);
                }
                _tmpSongRelation.setBio(_tmpBio);
                final String _tmpCompositor;
                if (_cursor.isNull(_cursorIndexOfCompositor)) {
                  _tmpCompositor = null;
                } else {
                  _tmpCompositor = _cursor.getString(_cursorIndexOfCompositor);
                }
                _tmpSongRelation.setCompositor(_tmpCompositor);
                _tmpSongRelation.setSorting_order(_cursor.getInt(_cursorIndexOfSortingOrder));
              } else {
                _tmpSongRelation = null;
              }
              final SongFavorites _tmpFavor;
              final String _tmpKey_1;
              _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
              _tmpFavor = _collectionSongId.get(_tmpKey_1);
              _result = new SongFullData(_tmpSongRelation,_tmpFavor);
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

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public SongFullData getCurrentSongById(final String id) {
    // Blocking lookup of one song by id; returns null when the id is absent, otherwise the song
    // with its favourite row or a null favourite.
    final String _sql = "SELECT * FROM SONG_TABLE WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfCategoryID = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryID");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
        final int _cursorIndexOfSongUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "song_url");
        final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
        final int _cursorIndexOfLicence = CursorUtil.getColumnIndexOrThrow(_cursor, "licence");
        final int _cursorIndexOfLicenceUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "licence_url");
        final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
        final int _cursorIndexOfAuthorUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "author_url");
        final int _cursorIndexOfBio = CursorUtil.getColumnIndexOrThrow(_cursor, "bio");
        final int _cursorIndexOfCompositor = CursorUtil.getColumnIndexOrThrow(_cursor, "compositor");
        final int _cursorIndexOfSortingOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sorting_order");
        final ArrayMap<String, SongFavorites> _collectionSongId = new ArrayMap<String, SongFavorites>();
        while (_cursor.moveToNext()) {
          final String _key = _cursor.getString(_cursorIndexOfId);
          _collectionSongId.put(_key, null);
        }
        _cursor.moveToPosition(-1);
        __fetchRelationshipsongFavoriteTableAscomBraCoreDynamicFeaturesClassicalmusicDatabaseEntitySongFavorites(_collectionSongId);
        final SongFullData _result;
        if(_cursor.moveToFirst()) {
          final Song _tmpSongRelation;
          if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfCategoryID) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfSongUrl) && _cursor.isNull(_cursorIndexOfImageUrl) && _cursor.isNull(_cursorIndexOfLicence) && _cursor.isNull(_cursorIndexOfLicenceUrl) && _cursor.isNull(_cursorIndexOfAuthor) && _cursor.isNull(_cursorIndexOfAuthorUrl) && _cursor.isNull(_cursorIndexOfBio) && _cursor.isNull(_cursorIndexOfCompositor) && _cursor.isNull(_cursorIndexOfSortingOrder))) {
            _tmpSongRelation = new Song();
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            _tmpSongRelation.setId(_tmpId);
            final String _tmpCategoryID;
            if (_cursor.isNull(_cursorIndexOfCategoryID)) {
              _tmpCategoryID = null;
            } else {
              _tmpCategoryID = _cursor.getString(_cursorIndexOfCategoryID);
            }
            _tmpSongRelation.setCategoryID(_tmpCategoryID);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _tmpSongRelation.setName(_tmpName);
            final String _tmpSong_url;
            if (_cursor.isNull(_cursorIndexOfSongUrl)) {
              _tmpSong_url = null;
            } else {
              _tmpSong_url = _cursor.getString(_cursorIndexOfSongUrl);
            }
            _tmpSongRelation.setSong_url(_tmpSong_url);
            final String _tmpImage_url;
            if (_cursor.isNull(_cursorIndexOfImageUrl)) {
              _tmpImage_url = null;
            } else {
              _tmpImage_url = _cursor.getString(_cursorIndexOfImageUrl);
            }
            _tmpSongRelation.setImage_url(_tmpImage_url);
            final String _tmpLicence;
            if (_cursor.isNull(_cursorIndexOfLicence)) {
              _tmpLicence = null;
            } else {
              _tmpLicence = _cursor.getString(_cursorIndexOfLicence);
            }
            _tmpSongRelation.setLicence(_tmpLicence);
            final String _tmpLicence_url;
            if (_cursor.isNull(_cursorIndexOfLicenceUrl)) {
              _tmpLicence_url = null;
            } else {
              _tmpLicence_url = _cursor.getString(_cursorIndexOfLicenceUrl);
            }
            _tmpSongRelation.setLicence_url(_tmpLicence_url);
            final String _tmpAuthor;
            if (_cursor.isNull(_cursorIndexOfAuthor)) {
              _tmpAuthor = null;
            } else {
              _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
            }
            _tmpSongRelation.setAuthor(_tmpAuthor);
            final String _tmpAuthor_url;
            if (_cursor.isNull(_cursorIndexOfAuthorUrl)) {
              _tmpAuthor_url = null;
            } else {
              _tmpAuthor_url = _cursor.getString(_cursorIndexOfAuthorUrl);
            }
            _tmpSongRelation.setAuthor_url(_tmpAuthor_url);
            final String _tmpBio;
            if (_cursor.isNull(_cursorIndexOfBio)) {
              _tmpBio = null;
            } else {
              _tmpBio = _cursor.getString(_cursorIndexOfBio);
            }
            _tmpSongRelation.setBio(_tmpBio);
            final String _tmpCompositor;
            if (_cursor.isNull(_cursorIndexOfCompositor)) {
              _tmpCompositor = null;
            } else {
              _tmpCompositor = _cursor.getString(_cursorIndexOfCompositor);
            }
            _tmpSongRelation.setCompositor(_tmpCompositor);
            _tmpSongRelation.setSorting_order(_cursor.getInt(_cursorIndexOfSortingOrder));
          } else {
            _tmpSongRelation = null;
          }
          final SongFavorites _tmpFavor;
          final String _tmpKey_1;
          _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
          _tmpFavor = _collectionSongId.get(_tmpKey_1);
          _result = new SongFullData(_tmpSongRelation,_tmpFavor);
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

  @Override
  public Object searchSongs(final String str, final Continuation<? super List<SongFullData>> p2) {
    // Substring match on name: the argument is wrapped in % wildcards, so "moon" matches
    // "Moonlight Sonata", since SQLite's LIKE ignores ASCII case by default. A % or _ inside str
    // also acts as a wildcard. A null str makes the pattern NULL and matches nothing, and an empty
    // str matches every non-null name.
    final String _sql = "SELECT * FROM SONG_TABLE WHERE name LIKE '%' || ? || '%' ORDER BY SORTING_ORDER ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (str == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, str);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<SongFullData>>() {
      @Override
      @NonNull
      public List<SongFullData> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfCategoryID = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryID");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfSongUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "song_url");
            final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
            final int _cursorIndexOfLicence = CursorUtil.getColumnIndexOrThrow(_cursor, "licence");
            final int _cursorIndexOfLicenceUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "licence_url");
            final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
            final int _cursorIndexOfAuthorUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "author_url");
            final int _cursorIndexOfBio = CursorUtil.getColumnIndexOrThrow(_cursor, "bio");
            final int _cursorIndexOfCompositor = CursorUtil.getColumnIndexOrThrow(_cursor, "compositor");
            final int _cursorIndexOfSortingOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sorting_order");
            final ArrayMap<String, SongFavorites> _collectionSongId = new ArrayMap<String, SongFavorites>();
            while (_cursor.moveToNext()) {
              final String _key = _cursor.getString(_cursorIndexOfId);
              _collectionSongId.put(_key, null);
            }
            _cursor.moveToPosition(-1);
            __fetchRelationshipsongFavoriteTableAscomBraCoreDynamicFeaturesClassicalmusicDatabaseEntitySongFavorites(_collectionSongId);
            final List<SongFullData> _result = new ArrayList<SongFullData>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final SongFullData _item;
              final Song _tmpSongRelation;
              if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfCategoryID) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfSongUrl) && _cursor.isNull(_cursorIndexOfImageUrl) && _cursor.isNull(_cursorIndexOfLicence) && _cursor.isNull(_cursorIndexOfLicenceUrl) && _cursor.isNull(_cursorIndexOfAuthor) && _cursor.isNull(_cursorIndexOfAuthorUrl) && _cursor.isNull(_cursorIndexOfBio) && _cursor.isNull(_cursorIndexOfCompositor) && _cursor.isNull(_cursorIndexOfSortingOrder))) {
                _tmpSongRelation = new Song();
                final String _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                  _tmpId = null;
                } else {
                  _tmpId = _cursor.getString(_cursorIndexOfId);
                }
                _tmpSongRelation.setId(_tmpId);
                final String _tmpCategoryID;
                if (_cursor.isNull(_cursorIndexOfCategoryID)) {
                  _tmpCategoryID = null;
                } else {
                  _tmpCategoryID = _cursor.getString(_cursorIndexOfCategoryID);
                }
                _tmpSongRelation.setCategoryID(_tmpCategoryID);
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                  _tmpName = null;
                } else {
                  _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                _tmpSongRelation.setName(_tmpName);
                final String _tmpSong_url;
                if (_cursor.isNull(_cursorIndexOfSongUrl)) {
                  _tmpSong_url = null;
                } else {
                  _tmpSong_url = _cursor.getString(_cursorIndexOfSongUrl);
                }
                _tmpSongRelation.setSong_url(_tmpSong_url);
                final String _tmpImage_url;
                if (_cursor.isNull(_cursorIndexOfImageUrl)) {
                  _tmpImage_url = null;
                } else {
                  _tmpImage_url = _cursor.getString(_cursorIndexOfImageUrl);
                }
                _tmpSongRelation.setImage_url(_tmpImage_url);
                final String _tmpLicence;
                if (_cursor.isNull(_cursorIndexOfLicence)) {
                  _tmpLicence = null;
                } else {
                  _tmpLicence = _cursor.getString(_cursorIndexOfLicence);
                }
                _tmpSongRelation.setLicence(_tmpLicence);
                final String _tmpLicence_url;
                if (_cursor.isNull(_cursorIndexOfLicenceUrl)) {
                  _tmpLicence_url = null;
                } else {
                  _tmpLicence_url = _cursor.getString(_cursorIndexOfLicenceUrl);
                }
                _tmpSongRelation.setLicence_url(_tmpLicence_url);
                final String _tmpAuthor;
                if (_cursor.isNull(_cursorIndexOfAuthor)) {
                  _tmpAuthor = null;
                } else {
                  _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
                }
                _tmpSongRelation.setAuthor(_tmpAuthor);
                final String _tmpAuthor_url;
                if (_cursor.isNull(_cursorIndexOfAuthorUrl)) {
                  _tmpAuthor_url = null;
                } else {
                  _tmpAuthor_url = _cursor.getString(_cursorIndexOfAuthorUrl);
                }
                _tmpSongRelation.setAuthor_url(_tmpAuthor_url);
                final String _tmpBio;
                if (_cursor.isNull(_cursorIndexOfBio)) {
                  _tmpBio = null;
                } else {
                  _tmpBio = _cursor.getString(_cursorIndexOfBio);
                }
                _tmpSongRelation.setBio(_tmpBio);
                final String _tmpCompositor;
                if (_cursor.isNull(_cursorIndexOfCompositor)) {
                  _tmpCompositor = null;
                } else {
                  _tmpCompositor = _cursor.getString(_cursorIndexOfCompositor);
                }
                _tmpSongRelation.setCompositor(_tmpCompositor);
                _tmpSongRelation.setSorting_order(_cursor.getInt(_cursorIndexOfSortingOrder));
              } else {
                _tmpSongRelation = null;
              }
              final SongFavorites _tmpFavor;
              final String _tmpKey_1;
              _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
              _tmpFavor = _collectionSongId.get(_tmpKey_1);
              _item = new SongFullData(_tmpSongRelation,_tmpFavor);
              _result.add(_item);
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
    }, p2);
  }

  @Override
  public Object getFirstCatIDForUnlockingOnVideo(final Continuation<? super String> p1) {
    // Returns the id of one category with lock_type 2, or null when none has it. There is no ORDER
    // BY, so which qualifying row comes first is left to SQLite.
    final String _sql = "SELECT id FROM CATEGORY_TABLE_CM WHERE lock_type = 2 LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<String>() {
      @Override
      @Nullable
      public String call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false);
          try {
            final String _result;
            if (_cursor.moveToFirst()) {
              final String _tmp;
              if (_cursor.isNull(0)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getString(0);
              }
              _result = _tmp;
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
    }, p1);
  }

  @Override
  public Object isFavorite(final String songId, final Continuation<? super Boolean> p2) {
    // EXISTS over the join of the song and favourite tables, filtered only by songId equal to the
    // argument; the result is true when that join contains such a row.
    final String _sql = "SELECT EXISTS (SELECT* FROM SONG_TABLE, SONG_FAVORITE_TABLE WHERE songId == ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (songId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, songId);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // Runs without a transaction, like the other single-value reads that load no relations.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Boolean>() {
      @Override
      @Nullable
      public Boolean call() throws Exception {
        final RoomDatabase _roomDB = __db;
        final Cursor _cursor = DBUtil.query(_roomDB, _statement, false);
        try {
          final Boolean _result;
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            // The one EXISTS column is 1 or 0, so the Boolean returned is true or false; the null
            // branches only apply to a missing row or a NULL value.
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
    }, p2);
  }

  @Override
  public Object getSongsTotalNum(final Continuation<? super Integer> p1) {
    // COUNT(id) counts song rows whose id is not NULL and always returns one row, so an empty
    // table yields 0 rather than null.
    final String _sql = "SELECT COUNT(id) FROM SONG_TABLE";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false);
          try {
            final Integer _result;
            if (_cursor.moveToFirst()) {
              final Integer _tmp;
              if (_cursor.isNull(0)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getInt(0);
              }
              _result = _tmp;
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
    }, p1);
  }

  @Override
  public Object searchCategoryNames(final String name, final String lang,
      final Continuation<? super List<CategoryFullData>> p2) {
    // The inner query keeps name rows whose catName contains the text and whose language is lang
    // or 'en', ordered by ID descending. The outer GROUP BY folds them to one row per catNameId,
    // and which matching row each group returns is left to SQLite. A null name or lang binds NULL,
    // which matches no row for that condition.
    final String _sql = "SELECT * FROM (SELECT * FROM CATEGORY_NAMES_CM  where catName LIKE '%' || ? || '%' and language in(?, 'en') ORDER BY ID DESC) GROUP BY catNameId";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    _argIndex = 2;
    if (lang == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, lang);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<CategoryFullData>>() {
      @Override
      @NonNull
      public List<CategoryFullData> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true);
          try {
            final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
            final int _cursorIndexOfCatNameId = CursorUtil.getColumnIndexOrThrow(_cursor, "catNameId");
            final int _cursorIndexOfCatName = CursorUtil.getColumnIndexOrThrow(_cursor, "catName");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            // Same two key maps as the other category reads, built from the search results so only
            // matching categories are loaded.
            final ArrayMap<String, ClassicalMusicUnlockedCategories> _collectionUnlockedCatId = new ArrayMap<String, ClassicalMusicUnlockedCategories>();
            final ArrayMap<String, SongCategory> _collectionId = new ArrayMap<String, SongCategory>();
            while (_cursor.moveToNext()) {
              if (!_cursor.isNull(_cursorIndexOfCatNameId)) {
                final String _key = _cursor.getString(_cursorIndexOfCatNameId);
                _collectionUnlockedCatId.put(_key, null);
              }
              if (!_cursor.isNull(_cursorIndexOfCatNameId)) {
                final String _key_1 = _cursor.getString(_cursorIndexOfCatNameId);
                _collectionId.put(_key_1, null);
              }
            }
            _cursor.moveToPosition(-1);
            __fetchRelationshipunlockedCategoriesCmAscomBraCoreDynamicFeaturesClassicalmusicDatabaseEntityClassicalMusicUnlockedCategories(_collectionUnlockedCatId);
            __fetchRelationshipcategoryTableCmAscomBraCoreDynamicFeaturesClassicalmusicDatabaseEntitySongCategory(_collectionId);
            final List<CategoryFullData> _result = new ArrayList<CategoryFullData>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final CategoryFullData _item;
              final CMCategoryWithName _tmpCategoryRelation;
              if (!(_cursor.isNull(_cursorIndexOfLanguage) && _cursor.isNull(_cursorIndexOfCatNameId) && _cursor.isNull(_cursorIndexOfCatName) && _cursor.isNull(_cursorIndexOfId))) {
                final SongCategoryName _tmpCategoryName;
                if (!(_cursor.isNull(_cursorIndexOfLanguage) && _cursor.isNull(_cursorIndexOfCatNameId) && _cursor.isNull(_cursorIndexOfCatName) && _cursor.isNull(_cursorIndexOfId))) {
                  final String _tmpLanguage;
                  if (_cursor.isNull(_cursorIndexOfLanguage)) {
                    _tmpLanguage = null;
                  } else {
                    _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
                  }
                  final String _tmpCatNameId;
                  if (_cursor.isNull(_cursorIndexOfCatNameId)) {
                    _tmpCatNameId = null;
                  } else {
                    _tmpCatNameId = _cursor.getString(_cursorIndexOfCatNameId);
                  }
                  final String _tmpCatName;
                  if (_cursor.isNull(_cursorIndexOfCatName)) {
                    _tmpCatName = null;
                  } else {
                    _tmpCatName = _cursor.getString(_cursorIndexOfCatName);
                  }
                  _tmpCategoryName = new SongCategoryName(_tmpLanguage,_tmpCatNameId,_tmpCatName);
                  final Integer _tmpId;
                  if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                  } else {
                    _tmpId = _cursor.getInt(_cursorIndexOfId);
                  }
                  _tmpCategoryName.setId(_tmpId);
                } else {
                  _tmpCategoryName = null;
                }
                final SongCategory _tmpCategory;
                if (!_cursor.isNull(_cursorIndexOfCatNameId)) {
                  final String _tmpKey_1;
                  _tmpKey_1 = _cursor.getString(_cursorIndexOfCatNameId);
                  _tmpCategory = _collectionId.get(_tmpKey_1);
                } else {
                  _tmpCategory = null;
                }
                _tmpCategoryRelation = new CMCategoryWithName(_tmpCategoryName,_tmpCategory);
              } else {
                _tmpCategoryRelation = null;
              }
              final ClassicalMusicUnlockedCategories _tmpUnlockedCat;
              if (!_cursor.isNull(_cursorIndexOfCatNameId)) {
                final String _tmpKey_2;
                _tmpKey_2 = _cursor.getString(_cursorIndexOfCatNameId);
                _tmpUnlockedCat = _collectionUnlockedCatId.get(_tmpKey_2);
              } else {
                _tmpUnlockedCat = null;
              }
              _item = new CategoryFullData(_tmpCategoryRelation,_tmpUnlockedCat);
              _result.add(_item);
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
    }, p2);
  }

  /**
   * Passes the list to the interface's default body inside RoomDatabaseKt.withTransaction.
   * setCategoryOrder is the single-row update this DAO offers for the order column.
   */
  @Override
  public Object reorderCats(final List<String> catsInOrder,
      final Continuation<? super Unit> p2) {
    return RoomDatabaseKt.withTransaction(__db, new Function1<Continuation<? super Unit>, Object>() {
      @Override
      public Object invoke(Continuation<? super Unit> p1) {
        return ClassicalMusicDAO.DefaultImpls.reorderCats(ClassicalMusicDAO_Impl.this, catsInOrder, p1);
      }
    }, p2);
  }

  /**
   * No type converters are needed: every column is read or written as a string, an integer or the
   * Boolean-to-integer mapping done inline.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Fills each value in the map with the unlock row whose unlockedCatId equals the key, leaving
   * null where no row exists. It runs on the caller's cursor thread inside the caller's
   * transaction and mutates the passed map in place.
   */
  private void __fetchRelationshipunlockedCategoriesCmAscomBraCoreDynamicFeaturesClassicalmusicDatabaseEntityClassicalMusicUnlockedCategories(
      @NonNull final ArrayMap<String, ClassicalMusicUnlockedCategories> _map) {
    // An empty key set returns at once, so a main query with no rows triggers no extra SELECT.
    final java.util.Set<String> __mapKeySet = (java.util.Set<String>) _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // too many keys for one query: load them in batches of 999
    if (_map.size() > 999) {
      // Splits the keys into batches of 999 and calls itself on each batch. Example: 2500 keys
      // give batches of 999, 999 and 502; each batch has at most 999 keys, so the recursive call
      // takes the single-query path below.
      ArrayMap<String, ClassicalMusicUnlockedCategories> _tmpInnerMap = new ArrayMap<String, ClassicalMusicUnlockedCategories>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // keyAt walks the map by index, so each key lands in exactly one batch.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          __fetchRelationshipunlockedCategoriesCmAscomBraCoreDynamicFeaturesClassicalmusicDatabaseEntityClassicalMusicUnlockedCategories(_tmpInnerMap);
          // Copies the batch's loaded values back into the outer map before the batch map is
          // replaced with a fresh one.
          _map.putAll((java.util.Map) _tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ClassicalMusicUnlockedCategories>(999);
          _tmpIndex = 0;
        }
      }
      // Sends the final partial batch, if any; with exactly 1998 keys, _tmpIndex is 0 here and no
      // extra query runs.
      if (_tmpIndex > 0) {
        __fetchRelationshipunlockedCategoriesCmAscomBraCoreDynamicFeaturesClassicalmusicDatabaseEntityClassicalMusicUnlockedCategories(_tmpInnerMap);
        _map.putAll((java.util.Map) _tmpInnerMap);
      }
      return;
    }
    // One placeholder per key inside the IN list, for example "IN (?,?)" for two keys; the count
    // is at most 999 on this path.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder().append("SELECT `unlockedCatId` FROM `unlocked_categories_cm` WHERE `unlockedCatId` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the key count because the IN list holds every bound value of this
    // query.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // Reads without copying the cursor, since the rows are consumed immediately and the cursor is
    // closed in the finally block.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false);
    try {
      // If the key column is missing from the result, the method returns and every value stays
      // null.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "unlockedCatId");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Index 0 is fixed because unlockedCatId is the only column in the SELECT list above.
      final int _cursorIndexOfUnlockedCatId = 0;
      while (_cursor.moveToNext()) {
        if (!_cursor.isNull(_itemKeyIndex)) {
          final String _tmpKey = _cursor.getString(_itemKeyIndex);
          // Only keys that were requested are filled, so a returned row whose key is not in the
          // map is ignored.
          if (_map.containsKey(_tmpKey)) {
            final ClassicalMusicUnlockedCategories _item_1;
            final String _tmpUnlockedCatId;
            if (_cursor.isNull(_cursorIndexOfUnlockedCatId)) {
              _tmpUnlockedCatId = null;
            } else {
              _tmpUnlockedCatId = _cursor.getString(_cursorIndexOfUnlockedCatId);
            }
            _item_1 = new ClassicalMusicUnlockedCategories(_tmpUnlockedCatId);
            _map.put(_tmpKey, _item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Fills each value with the category row whose id equals the key, using the same empty check,
   * 999-key batching and single IN query as the unlock loader.
   */
  private void __fetchRelationshipcategoryTableCmAscomBraCoreDynamicFeaturesClassicalmusicDatabaseEntitySongCategory(
      @NonNull final ArrayMap<String, SongCategory> _map) {
    final java.util.Set<String> __mapKeySet = (java.util.Set<String>) _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // too many keys for one query: load them in batches of 999
    if (_map.size() > 999) {
      ArrayMap<String, SongCategory> _tmpInnerMap = new ArrayMap<String, SongCategory>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          __fetchRelationshipcategoryTableCmAscomBraCoreDynamicFeaturesClassicalmusicDatabaseEntitySongCategory(_tmpInnerMap);
          _map.putAll((java.util.Map) _tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, SongCategory>(999);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipcategoryTableCmAscomBraCoreDynamicFeaturesClassicalmusicDatabaseEntitySongCategory(_tmpInnerMap);
        _map.putAll((java.util.Map) _tmpInnerMap);
      }
      return;
    }
    // The explicit column list fixes the positions read below, so the indexes 0 to 5 stay valid
    // only while this order is kept.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder().append("SELECT `id`,`image_url`,`lock_type`,`number_of_songs`,`category_color`,`sorting_order` FROM `category_table_cm` WHERE `id` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "id");
      if (_itemKeyIndex == -1) {
        return;
      }
      // The fixed indexes mirror the SELECT list: id 0, image_url 1, lock_type 2, number_of_songs
      // 3, category_color 4, sorting_order 5.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfImageUrl = 1;
      final int _cursorIndexOfLockType = 2;
      final int _cursorIndexOfNumberOfSongs = 3;
      final int _cursorIndexOfCategoryColor = 4;
      final int _cursorIndexOfSortingOrder = 5;
      while (_cursor.moveToNext()) {
        if (!_cursor.isNull(_itemKeyIndex)) {
          final String _tmpKey = _cursor.getString(_itemKeyIndex);
          if (_map.containsKey(_tmpKey)) {
            final SongCategory _item_1;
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
            _tmpLock_type = _cursor.getInt(_cursorIndexOfLockType);
            final int _tmpNumber_of_songs;
            _tmpNumber_of_songs = _cursor.getInt(_cursorIndexOfNumberOfSongs);
            final String _tmpCategory_color;
            if (_cursor.isNull(_cursorIndexOfCategoryColor)) {
              _tmpCategory_color = null;
            } else {
              _tmpCategory_color = _cursor.getString(_cursorIndexOfCategoryColor);
            }
            final int _tmpSorting_order;
            _tmpSorting_order = _cursor.getInt(_cursorIndexOfSortingOrder);
            // Built with the six-argument constructor; lock_type, number_of_songs and
            // sorting_order are read as primitive ints.
            _item_1 = new SongCategory(_tmpId,_tmpImage_url,_tmpLock_type,_tmpNumber_of_songs,_tmpCategory_color,_tmpSorting_order);
            _map.put(_tmpKey, _item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Fills each value with the favourite row for the song id key, using the same empty check,
   * 999-key batching and single IN query as the other two loaders.
   */
  private void __fetchRelationshipsongFavoriteTableAscomBraCoreDynamicFeaturesClassicalmusicDatabaseEntitySongFavorites(
      @NonNull final ArrayMap<String, SongFavorites> _map) {
    final java.util.Set<String> __mapKeySet = (java.util.Set<String>) _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // too many keys for one query: load them in batches of 999
    if (_map.size() > 999) {
      ArrayMap<String, SongFavorites> _tmpInnerMap = new ArrayMap<String, SongFavorites>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          __fetchRelationshipsongFavoriteTableAscomBraCoreDynamicFeaturesClassicalmusicDatabaseEntitySongFavorites(_tmpInnerMap);
          _map.putAll((java.util.Map) _tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, SongFavorites>(999);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipsongFavoriteTableAscomBraCoreDynamicFeaturesClassicalmusicDatabaseEntitySongFavorites(_tmpInnerMap);
        _map.putAll((java.util.Map) _tmpInnerMap);
      }
      return;
    }
    // songId and favorite are selected in that order, which the fixed indexes below depend on.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder().append("SELECT `songId`,`favorite` FROM `song_favorite_table` WHERE `songId` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "songId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfSongId = 0;
      final int _cursorIndexOfFavorite = 1;
      while (_cursor.moveToNext()) {
        // Unlike the other two loaders, the key column is read without a NULL check before the
        // containsKey lookup.
        final String _tmpKey = _cursor.getString(_itemKeyIndex);
        if (_map.containsKey(_tmpKey)) {
          final SongFavorites _item_1;
          final String _tmpSongId;
          if (_cursor.isNull(_cursorIndexOfSongId)) {
            _tmpSongId = null;
          } else {
            _tmpSongId = _cursor.getString(_cursorIndexOfSongId);
          }
          final Boolean _tmpFavorite;
          final Integer _tmp;
          if (_cursor.isNull(_cursorIndexOfFavorite)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getInt(_cursorIndexOfFavorite);
          }
          // Turns the stored integer back into a Boolean: 1 gives true, 0 gives false and NULL
          // gives null, reversing the mapping used when favourites are inserted.
          _tmpFavorite = _tmp == null ? null : _tmp != 0;
          _item_1 = new SongFavorites(_tmpSongId,_tmpFavorite);
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
