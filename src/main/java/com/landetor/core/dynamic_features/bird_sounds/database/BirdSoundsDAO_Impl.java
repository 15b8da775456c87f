/*
 * Implements the BirdSoundsDAO interface on a Room database. It stores bird-sound categories,
 * their localized names, sounds, sound names, favorite flags and unlocked category ids across six
 * tables. Writes go through insertion, deletion and shared-statement adapters that the constructor
 * builds once and each call reuses inside its own transaction; suspend variants hand a Callable
 * and the caller's Continuation to CoroutinesRoom. Relation reads run one query on a names table,
 * gather its key column into ArrayMaps, fill those maps from the related tables through the
 * private fetch helpers, then walk the cursor a second time to build CategoryFullData or
 * SoundFullData. LiveData readers keep their pooled statement until the observing Callable is
 * finalized, and they re-run whenever a listed table changes.
 */
package com.landetor.core.dynamic_features.bird_sounds.database;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.collection.ArrayMap;

import com.landetor.core.dynamic_features.bird_sounds.database.entity.BirdSoundsUnlockedCategories;
import com.landetor.core.dynamic_features.bird_sounds.database.entity.Sound;
import com.landetor.core.dynamic_features.bird_sounds.database.entity.SoundCategory;
import com.landetor.core.dynamic_features.bird_sounds.database.entity.SoundCategoryName;
import com.landetor.core.dynamic_features.bird_sounds.database.entity.SoundFavorites;
import com.landetor.core.dynamic_features.bird_sounds.database.entity.SoundNameDBEntity;
import com.landetor.core.dynamic_features.bird_sounds.database.relations.BSCategoryWithName;
import com.landetor.core.dynamic_features.bird_sounds.database.relations.CategoryFullData;
import com.landetor.core.dynamic_features.bird_sounds.database.relations.SoundFullData;
import com.landetor.core.dynamic_features.bird_sounds.database.relations.SoundWithLocalizedNames;


import kotlin.coroutines.Continuation;
import androidx.room.CoroutinesRoom;
import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;
import androidx.room.RoomDatabaseKt;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.util.StringUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The unchecked warnings come from the raw java.util.Map casts in the batched relation fetches and
 * from the raw Continuation types passed to withTransaction.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class BirdSoundsDAO_Impl implements BirdSoundsDAO {
  // This is the one database that every adapter, shared statement and query in this class is bound
  // to. Each beginTransaction/endTransaction pair below opens and closes a transaction on it.
  private final RoomDatabase __db;

  // Conflicting rows are ignored. Re-inserting a category that already exists leaves its stored
  // lock_type and sorting_order as they are, so values changed later by forceUnlockCats or
  // setCategoriesAsPremium survive a fresh insert of the same category.
  private final EntityInsertionAdapter<SoundCategory> __insertionAdapterOfSoundCategory;

  // Like the category adapter, this skips name rows that conflict with rows already stored instead
  // of updating them.
  private final EntityInsertionAdapter<SoundCategoryName> __insertionAdapterOfSoundCategoryName;

  // Conflicts are ignored, so a sound that is already stored keeps its old url, licence and author
  // fields when the same sound is inserted again.
  private final EntityInsertionAdapter<Sound> __insertionAdapterOfSound;

  // Writes localized sound-name rows. A conflicting row is skipped rather than replaced.
  private final EntityInsertionAdapter<SoundNameDBEntity> __insertionAdapterOfSoundNameDBEntity;

  // This adapter uses OR REPLACE, unlike the catalogue adapters. Inserting the same fav_sound_Id
  // again overwrites the favorite flag instead of being skipped.
  private final EntityInsertionAdapter<SoundFavorites> __insertionAdapterOfSoundFavorites;

  // Uses OR REPLACE with a single column, so inserting an id that is already present still leaves
  // exactly one row for it.
  private final EntityInsertionAdapter<BirdSoundsUnlockedCategories> __insertionAdapterOfBirdSoundsUnlockedCategories;

  // Deletes by fav_sound_Id alone. The favorite flag of the passed object plays no part in which
  // row is removed.
  private final EntityDeletionOrUpdateAdapter<SoundFavorites> __deletionAdapterOfSoundFavorites;

  // Deletes the unlocked row whose unlockedCatId matches the passed object.
  private final EntityDeletionOrUpdateAdapter<BirdSoundsUnlockedCategories> __deletionAdapterOfBirdSoundsUnlockedCategories;

  // Each of the delete-all statements is acquired and released around a single call. Between calls
  // they stay pooled, so only one thread holds a given compiled statement at a time.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllCategories;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllCategoryNames;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllSounds;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllSoundNames;

  // This shared statement rewrites lock_type values in the category table in bulk. It is run by
  // setPremiumCatsCatsAsRewarded.
  private final SharedSQLiteStatement __preparedStmtOfSetPremiumCatsCatsAsRewarded;

  // The constructor only wires adapters to the database. The SQL from each createQuery is compiled
  // lazily, the first time the matching statement is acquired, so building this object does not
  // touch the schema.
  public BirdSoundsDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSoundCategory = new EntityInsertionAdapter<SoundCategory>(__db) {
      @Override
      public String createQuery() {
        // The column list fixes the bind positions 1 to 6 that bind() below must follow. Adding a
        // column means changing both the column list and the positional binds.
        return "INSERT OR IGNORE INTO `category_table_bs` (`id`,`image_url`,`lock_type`,`number_of_songs`,`category_color`,`sorting_order`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SoundCategory value) {
        // Each nullable String is bound as SQL NULL explicitly, because Android's bindString
        // rejects a null value. The same pattern repeats for every nullable text column in the
        // adapters below.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getImage_url() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getImage_url());
        }
        // lock_type, number_of_songs and sorting_order come from primitive ints, so they can never
        // be NULL in a stored category row.
        stmt.bindLong(3, value.getLock_type());
        stmt.bindLong(4, value.getNumber_of_songs());
        if (value.getCategory_color() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCategory_color());
        }
        stmt.bindLong(6, value.getSorting_order());
      }
    };
    this.__insertionAdapterOfSoundCategoryName = new EntityInsertionAdapter<SoundCategoryName>(__db) {
      @Override
      public String createQuery() {
        // The order here is language, catNameId, catName, id. The Integer id is the only numeric
        // column, at position 4.
        return "INSERT OR IGNORE INTO `category_names_bs` (`language`,`catNameId`,`catName`,`id`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SoundCategoryName value) {
        if (value.getLanguage() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getLanguage());
        }
        if (value.getCatNameId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCatNameId());
        }
        if (value.getCatName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCatName());
        }
        // A null id is written as SQL NULL at position 4 instead of being unboxed, which would
        // throw.
        if (value.getId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getId());
        }
      }
    };
    this.__insertionAdapterOfSound = new EntityInsertionAdapter<Sound>(__db) {
      @Override
      public String createQuery() {
        // There are ten columns. Only sorting_order, at position 10, is a primitive; the other
        // nine may be bound as NULL.
        return "INSERT OR IGNORE INTO `sound_table` (`id`,`categoryID`,`song_url`,`image_url`,`licence`,`licence_url`,`author`,`author_url`,`bio`,`sorting_order`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Sound value) {
        // id is the key that the sound relation fetch later matches against soundNameId. A sound
        // stored with a NULL id can never be joined to its names.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getCategoryID() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCategoryID());
        }
        if (value.getSong_url() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSong_url());
        }
        if (value.getImage_url() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getImage_url());
        }
        if (value.getLicence() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLicence());
        }
        if (value.getLicence_url() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLicence_url());
        }
        if (value.getAuthor() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAuthor());
        }
        if (value.getAuthor_url() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getAuthor_url());
        }
        if (value.getBio() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getBio());
        }
        // sorting_order is a primitive int, so a sound row always has a numeric value there.
        stmt.bindLong(10, value.getSorting_order());
      }
    };
    this.__insertionAdapterOfSoundNameDBEntity = new EntityInsertionAdapter<SoundNameDBEntity>(__db) {
      @Override
      public String createQuery() {
        // The positions are language, soundNameId, soundName and name_id. name_id is the column
        // the language-selection subqueries rank by.
        return "INSERT OR IGNORE INTO `sound_names_bs` (`language`,`soundNameId`,`soundName`,`name_id`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SoundNameDBEntity value) {
        if (value.getLanguage() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getLanguage());
        }
        if (value.getSoundNameId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSoundNameId());
        }
        if (value.getSoundName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSoundName());
        }
        // A null name_id is stored as NULL. The read paths turn it back into a null Integer
        // through the isNull checks.
        if (value.getName_id() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getName_id());
        }
      }
    };
    this.__insertionAdapterOfSoundFavorites = new EntityInsertionAdapter<SoundFavorites>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means re-inserting a favorite for the same sound replaces the old row,
        // whatever its favorite value was.
        return "INSERT OR REPLACE INTO `sound_favorite_table` (`fav_sound_Id`,`favorite`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SoundFavorites value) {
        if (value.getFav_sound_Id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getFav_sound_Id());
        }
        // The Boolean is stored as an integer: true becomes 1, false becomes 0 and null becomes
        // NULL. The favorites fetch maps any non-zero value back to true, so the flag survives a
        // round trip.
        final Integer _tmp;
        if (value.getFavorite() == null) {
          _tmp = null;
        } else {
          _tmp = value.getFavorite() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, _tmp);
        }
      }
    };
    this.__insertionAdapterOfBirdSoundsUnlockedCategories = new EntityInsertionAdapter<BirdSoundsUnlockedCategories>(__db) {
      @Override
      public String createQuery() {
        // Only the id is stored. Whether a category is in this table is the whole of its state
        // here, as the EXISTS queries further down show.
        return "INSERT OR REPLACE INTO `unlocked_categories_bs` (`unlockedCatId`) VALUES (?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BirdSoundsUnlockedCategories value) {
        if (value.getUnlockedCatId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUnlockedCatId());
        }
      }
    };
    this.__deletionAdapterOfSoundFavorites = new EntityDeletionOrUpdateAdapter<SoundFavorites>(__db) {
      @Override
      public String createQuery() {
        // Only position 1 is bound, so a SoundFavorites with any favorite value deletes the row
        // for its id.
        return "DELETE FROM `sound_favorite_table` WHERE `fav_sound_Id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SoundFavorites value) {
        // A null fav_sound_Id binds NULL, and `= NULL` matches no row in SQL, so such a delete
        // removes nothing.
        if (value.getFav_sound_Id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getFav_sound_Id());
        }
      }
    };
    this.__deletionAdapterOfBirdSoundsUnlockedCategories = new EntityDeletionOrUpdateAdapter<BirdSoundsUnlockedCategories>(__db) {
      @Override
      public String createQuery() {
        // A null unlockedCatId binds NULL, and `= NULL` never matches, so no row is deleted in
        // that case.
        return "DELETE FROM `unlocked_categories_bs` WHERE `unlockedCatId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BirdSoundsUnlockedCategories value) {
        if (value.getUnlockedCatId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUnlockedCatId());
        }
      }
    };
    this.__preparedStmtOfDeleteAllCategories = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every category row goes. The name, sound and relation
        // tables are left alone unless their own delete runs too.
        final String _query = "DELETE FROM category_table_bs";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllCategoryNames = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every localized category name. Without names, the category list queries return
        // nothing even if category rows remain.
        final String _query = "DELETE FROM category_names_bs";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllSounds = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every sound row. Sound names that remain then join to a null Sound in
        // SoundFullData.
        final String _query = "DELETE FROM sound_table";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllSoundNames = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every localized sound name. All sound list reads start from this table, so they
        // return empty afterwards.
        final String _query = "DELETE FROM sound_names_bs";
        return _query;
      }
    };
    this.__preparedStmtOfSetPremiumCatsCatsAsRewarded = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Example: categories with lock_type 1, 2, 3, 3 end up as 1, 2, 2, 2. Table and column
        // names are case-insensitive in SQLite, so this writes the same table the adapters write
        // as category_table_bs.
        final String _query = "UPDATE CATEGORY_TABLE_BS SET LOCK_TYPE = 2 WHERE LOCK_TYPE == 3";
        return _query;
      }
    };
  }

  @Override
  public Object insertAllCategories(final ArrayList<SoundCategory> listOfCategories,
      Continuation<? super Unit> p1) {
    // Passing true runs the callable on Room's transaction executor, and the suspend call resumes
    // the Continuation once the insert finishes.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The whole list goes into one transaction. If any row throws, endTransaction rolls the
        // batch back, so either every non-conflicting row is written or none is.
        __db.beginTransaction();
        try {
          // insert(list) binds and runs the shared statement once per element. An empty list
          // commits an empty transaction.
          __insertionAdapterOfSoundCategory.insert(listOfCategories);
          // setTransactionSuccessful must come before the return. Without it, the endTransaction
          // in finally would roll the inserts back.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, p1);
  }

  @Override
  public Object insertAllCategoryNames(final ArrayList<SoundCategoryName> listOfCategoryNames,
      Continuation<? super Unit> p1) {
    // Runs on the transaction executor. Conflicting name rows are skipped by the OR IGNORE
    // statement, not reported.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // All category names in the list are written in one transaction, so the list queries
          // never see half of a batch.
          __insertionAdapterOfSoundCategoryName.insert(listOfCategoryNames);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, p1);
  }

  @Override
  public Object insertAllSounds(final ArrayList<Sound> listOfSounds, Continuation<? super Unit> p1) {
    // Same transactional batch pattern as insertAllCategories, applied to sound_table.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // A sound whose id already exists is skipped silently because of OR IGNORE.
          __insertionAdapterOfSound.insert(listOfSounds);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, p1);
  }

  @Override
  public Object insertAllSoundNames(final ArrayList<SoundNameDBEntity> listOfSounds,
      Continuation<? super Unit> p1) {
    // Despite its name, the parameter holds SoundNameDBEntity rows, which go to sound_names_bs.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Every name row is inserted under one transaction. A failure rolls back the whole list.
          __insertionAdapterOfSoundNameDBEntity.insert(listOfSounds);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, p1);
  }

  @Override
  public Object insertAllData(final ArrayList<SoundCategory> listOfCategories,
      final ArrayList<SoundCategoryName> listOfCategoryNames, final ArrayList<Sound> listOfSounds,
      final ArrayList<SoundNameDBEntity> listOfSoundNames, Continuation<? super Unit> p4) {
    // withTransaction runs the given block as one suspending transaction. The Room DAO calls the
    // block makes on that coroutine join it, so they commit or roll back together.
    return RoomDatabaseKt.withTransaction(__db, new Function1<Continuation, Object>() {
      @Override
      public Object invoke(Continuation __cont) {
        // The body of insertAllData lives in the BirdSoundsDAO interface's default implementation.
        // This wrapper adds only the enclosing transaction.
        return BirdSoundsDAO.DefaultImpls.insertAllData(BirdSoundsDAO_Impl.this, listOfCategories, listOfCategoryNames, listOfSounds, listOfSoundNames, __cont);
      }
    }, p4);
  }

  @Override
  public Object insertFavoriteSound(final SoundFavorites soundFavorites, Continuation<? super Unit> p1) {
    // Suspends the caller while the write runs on Room's transaction executor.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // OR REPLACE makes this an upsert keyed by fav_sound_Id. Toggling the flag twice leaves
          // a single row holding the latest value.
          __insertionAdapterOfSoundFavorites.insert(soundFavorites);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, p1);
  }

  @Override
  public Object deleteFavoriteSound(final SoundFavorites soundFavorites,
      Continuation<? super Unit> p1) {
    // Runs the deletion under its own transaction on the transaction executor.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle returns the number of rows deleted, and that count is discarded. Removing a
          // favorite that does not exist completes normally.
          __deletionAdapterOfSoundFavorites.handle(soundFavorites);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, p1);
  }

  @Override
  public Object insertCategoryLockState(final BirdSoundsUnlockedCategories categoryLockState,
      Continuation<? super Unit> p1) {
    // Marks a category id as present in unlocked_categories_bs. The EXISTS readers and the
    // relation fetch then report it.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Replacing on conflict means calling this twice for the same id still leaves one row.
          __insertionAdapterOfBirdSoundsUnlockedCategories.insert(categoryLockState);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, p1);
  }

  @Override
  public Object deleteCategoryLockState(final BirdSoundsUnlockedCategories categoryLockState,
      Continuation<? super Unit> p1) {
    // Removes the id from unlocked_categories_bs, so the EXISTS readers return false for it
    // afterwards.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Deleting an id that is absent affects no row and raises no error.
          __deletionAdapterOfBirdSoundsUnlockedCategories.handle(categoryLockState);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, p1);
  }

  @Override
  public Object deleteAllCategories(Continuation<? super Unit> p0) {
    // The shared statement is acquired before the transaction begins and released in the same
    // finally that ends it. The pooled statement goes back even when execution throws.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllCategories.acquire();
        __db.beginTransaction();
        try {
          // executeUpdateDelete returns the number of affected rows, and the count is not used
          // here.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // release must follow endTransaction. Releasing first would let another caller reuse the
          // statement while this transaction is still open.
          __preparedStmtOfDeleteAllCategories.release(_stmt);
        }
      }
    }, p0);
  }

  @Override
  public Object deleteAllSoundNames(Continuation<? super Unit> p0) {
    // Clears sound_names_bs with the same acquire, transaction and release sequence as the other
    // delete-all calls.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllSoundNames.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAllSoundNames.release(_stmt);
        }
      }
    }, p0);
  }

  @Override
  public Object deleteAllCategoryNames(Continuation<? super Unit> p0) {
    // Clears category_names_bs. This alone empties getAllCategories, because that query starts
    // from the names table.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllCategoryNames.acquire();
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
    }, p0);
  }

  @Override
  public Object deleteAllSounds(Continuation<? super Unit> p0) {
    // Clears sound_table. Name rows left behind resolve to a null Sound through the relation
    // fetch.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllSounds.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAllSounds.release(_stmt);
        }
      }
    }, p0);
  }

  @Override
  public Object deleteAllData(Continuation<? super Unit> p0) {
    // Wraps the interface's default deleteAllData body in one suspending transaction. The clears
    // it makes on that coroutine land together or not at all.
    return RoomDatabaseKt.withTransaction(__db, new Function1<Continuation, Object>() {
      @Override
      public Object invoke(Continuation __cont) {
        return BirdSoundsDAO.DefaultImpls.deleteAllData(BirdSoundsDAO_Impl.this, __cont);
      }
    }, p0);
  }

  @Override
  public Object setPremiumCatsCatsAsRewarded(Continuation<? super Unit> p0) {
    // The bulk lock_type rewrite runs in its own transaction on the transaction executor.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfSetPremiumCatsCatsAsRewarded.acquire();
        __db.beginTransaction();
        try {
          // Every category with lock_type 3 is changed in one statement, so observers of
          // category_table_bs see one change rather than one per row.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfSetPremiumCatsCatsAsRewarded.release(_stmt);
        }
      }
    }, p0);
  }

  @Override
  public LiveData<List<CategoryFullData>> getAllCategories(String language) {
    // The subquery picks a single language: the language of the highest-ID row among names in the
    // requested language or 'en'. For example, 'en' names with ids 1 to 10 and 'de' names with ids
    // 11 to 15 give 'de' when 'de' is requested. A request for 'fr' with no 'fr' rows gives 'en'.
    // GROUP BY catNameId then keeps one row per category.
    final String _sql = "SELECT * FROM CATEGORY_NAMES_BS  where language in (SELECT language from CATEGORY_NAMES_BS where language in(?, 'en') ORDER BY ID DESC LIMIT 1) GROUP BY catNameId";
    // The pooled statement is acquired with one argument slot. It stays held for as long as the
    // returned LiveData lives.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null language binds NULL. `IN (NULL, 'en')` never matches NULL, so the subquery falls back
    // to 'en' names only.
    if (language == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, language);
    }
    // The query re-runs when any of the three listed tables is invalidated. Passing true runs it
    // inside a transaction, so the main query and the two relation fetches read one consistent
    // state.
    return __db.getInvalidationTracker().createLiveData(new String[]{"unlocked_categories_bs","category_table_bs","CATEGORY_NAMES_BS"}, true, new Callable<List<CategoryFullData>>() {
      @Override
      public List<CategoryFullData> call() throws Exception {
        // The transaction keeps the name rows and the related category and unlock rows from
        // changing between the first query and the fetches.
        __db.beginTransaction();
        try {
          // Passing true allows DBUtil to return a copied cursor. Relation readers use true
          // because they walk the cursor twice, while single-value readers use false.
          final Cursor _cursor = DBUtil.query(__db, _statement, true);
          try {
            // The column indexes are resolved by name, and the lookup throws if the names table
            // lacks a column. A schema rename surfaces here instead of as wrong data.
            final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
            final int _cursorIndexOfCatNameId = CursorUtil.getColumnIndexOrThrow(_cursor, "catNameId");
            final int _cursorIndexOfCatName = CursorUtil.getColumnIndexOrThrow(_cursor, "catName");
            final int _cursorIndexOfIdBSCN = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            // Both maps are keyed by catNameId, and each value starts as null. One collects
            // unlocked rows and the other category rows for the keys found in the first pass.
            final ArrayMap<String, BirdSoundsUnlockedCategories> _collectionCategoryFavorites = new ArrayMap<String, BirdSoundsUnlockedCategories>();
            final ArrayMap<String, SoundCategory> _collectionCategories = new ArrayMap<String, SoundCategory>();
            // The first pass only gathers distinct keys. Duplicate catNameIds collapse into one
            // map entry, so each related row is fetched once.
            while (_cursor.moveToNext()) {
              // A row with a NULL catNameId contributes no key, and its related objects stay null
              // in the second pass.
              if (!_cursor.isNull(_cursorIndexOfCatNameId)) {
                final String _tmpKey = _cursor.getString(_cursorIndexOfCatNameId);
                _collectionCategoryFavorites.put(_tmpKey, null);
              }
              if (!_cursor.isNull(_cursorIndexOfCatNameId)) {
                final String _tmpKey_1 = _cursor.getString(_cursorIndexOfCatNameId);
                _collectionCategories.put(_tmpKey_1, null);
              }
            }
            // This rewinds to before the first row, so the next while loop's moveToNext starts
            // again at row 0.
            _cursor.moveToPosition(-1);
            // Fills each key with its unlocked_categories_bs row. Keys without an unlocked row
            // keep null, and the result's second field is null for locked categories.
            __fetchRelationshipunlockedCategoriesBsAscomBraCoreDynamicFeaturesBirdSoundsDatabaseEntityBirdSoundsUnlockedCategories(_collectionCategoryFavorites);
            // Fills each key with its category_table_bs row, where the category's id equals the
            // name row's catNameId.
            __fetchRelationshipcategoryTableBsAscomBraCoreDynamicFeaturesBirdSoundsDatabaseEntitySoundCategory(_collectionCategories);
            // The list is presized to the row count, since each cursor row yields exactly one
            // CategoryFullData.
            final List<CategoryFullData> _result = new ArrayList<CategoryFullData>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final CategoryFullData _item;
              final BSCategoryWithName _tmpCategory;
              // A row whose four name columns are all NULL produces a null BSCategoryWithName
              // instead of an object full of nulls.
              if (! (_cursor.isNull(_cursorIndexOfLanguage) && _cursor.isNull(_cursorIndexOfCatNameId) && _cursor.isNull(_cursorIndexOfCatName) && _cursor.isNull(_cursorIndexOfIdBSCN))) {
                final SoundCategoryName _tmpCategoryName;
                if (! (_cursor.isNull(_cursorIndexOfLanguage) && _cursor.isNull(_cursorIndexOfCatNameId) && _cursor.isNull(_cursorIndexOfCatName) && _cursor.isNull(_cursorIndexOfIdBSCN))) {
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
                  // The name entity is built from three columns, and the numeric id is applied
                  // afterwards through setId.
                  _tmpCategoryName = new SoundCategoryName(_tmpLanguage,_tmpCatNameId,_tmpCatName);
                  final Integer _tmpId;
                  if (_cursor.isNull(_cursorIndexOfIdBSCN)) {
                    _tmpId = null;
                  } else {
                    // getInt is used only after isNull returned false. A NULL id therefore stays a
                    // null Integer instead of turning into 0.
                    _tmpId = _cursor.getInt(_cursorIndexOfIdBSCN);
                  }
                  _tmpCategoryName.setId(_tmpId);
                } else {
                  _tmpCategoryName = null;
                }
                final SoundCategory _tmpCategoryKey;
                // The category lookup uses the same catNameId key as the first pass. A name
                // without a matching category row gets a null SoundCategory.
                if (_cursor.isNull(_cursorIndexOfCatNameId)) {
                  _tmpCategoryKey = null;
                } else {
                  final String _tmpKey_2 = _cursor.getString(_cursorIndexOfCatNameId);
                  _tmpCategoryKey = _collectionCategories.get(_tmpKey_2);
                }
                _tmpCategory = new BSCategoryWithName(_tmpCategoryName,_tmpCategoryKey);
              } else {
                _tmpCategory = null;
              }
              final BirdSoundsUnlockedCategories _tmpCategoryFavoriteKey;
              // A non-null result here means the catNameId has a row in unlocked_categories_bs.
              if (_cursor.isNull(_cursorIndexOfCatNameId)) {
                _tmpCategoryFavoriteKey = null;
              } else {
                final String _tmpKey_3 = _cursor.getString(_cursorIndexOfCatNameId);
                _tmpCategoryFavoriteKey = _collectionCategoryFavorites.get(_tmpKey_3);
              }
              _item = new CategoryFullData(_tmpCategory,_tmpCategoryFavoriteKey);
              _result.add(_item);
            }
            // Reads are marked successful too, so endTransaction commits instead of rolling back.
            // Rollback would change no data here.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // The cursor closes before endTransaction runs, because the inner finally completes
            // first.
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      // The held statement is released only when the Callable is finalized. Releasing it after
      // each run would break later re-runs triggered by table changes.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Blocking, despite the list return type.
  @Override
  public List<SoundFullData> getAllCurrentSoundsByCatId(String categoryId, String language) {
    // Returns the category's sound names in one language, chosen as in getAllCategories but ranked by
    // name_id. A language with fewer translated rows still wins if it holds the highest name_id,
    // and untranslated sounds are then absent.
    final String _sql = "SELECT * FROM SOUND_NAMES_BS where soundNameId in (SELECT id FROM SOUND_TABLE WHERE categoryID = ?) and language in (SELECT language from SOUND_NAMES_BS where language in(?, 'en') ORDER BY name_id DESC LIMIT 1)";
    // There are two argument slots: the category id first and the language second, in the order
    // the placeholders appear in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null categoryId binds NULL, so `categoryID = NULL` matches no sound and the result is an
    // empty list.
    if (categoryId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, categoryId);
    }
    _argIndex = 2;
    if (language == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, language);
    }
    // Room's guard against this blocking call being made from a coroutine context that carries a
    // suspending transaction. It throws rather than let the query run outside that transaction.
    __db.assertNotSuspendingTransaction();
    // The transaction is opened on the caller's own thread, so this method blocks until the query
    // and both relation fetches finish.
    __db.beginTransaction();
    try {
      // The cursor is read twice, once for keys and once for building results, which is why a
      // copyable cursor is requested.
      final Cursor _cursor = DBUtil.query(__db, _statement, true);
      try {
        final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
        final int _cursorIndexOfSoundNameId = CursorUtil.getColumnIndexOrThrow(_cursor, "soundNameId");
        final int _cursorIndexOfSoundName = CursorUtil.getColumnIndexOrThrow(_cursor, "soundName");
        final int _cursorIndexOfNameId = CursorUtil.getColumnIndexOrThrow(_cursor, "name_id");
        // Both maps share the soundNameId key, which matches sound_favorite_table.fav_sound_Id and
        // sound_table.id in the fetch helpers.
        final ArrayMap<String, SoundFavorites> _collectionFavoriteSound = new ArrayMap<String, SoundFavorites>();
        final ArrayMap<String, Sound> _collectionSoundEntities = new ArrayMap<String, Sound>();
        while (_cursor.moveToNext()) {
          if (!_cursor.isNull(_cursorIndexOfSoundNameId)) {
            final String _tmpKey = _cursor.getString(_cursorIndexOfSoundNameId);
            _collectionFavoriteSound.put(_tmpKey, null);
          }
          if (!_cursor.isNull(_cursorIndexOfSoundNameId)) {
            final String _tmpKey_1 = _cursor.getString(_cursorIndexOfSoundNameId);
            _collectionSoundEntities.put(_tmpKey_1, null);
          }
        }
        // Rewinding is required. Without it, the building loop would start past the last row and
        // return an empty list.
        _cursor.moveToPosition(-1);
        // Sounds that are not favorites keep a null entry, so their SoundFullData carries a null
        // SoundFavorites.
        __fetchRelationshipsoundFavoriteTableAscomBraCoreDynamicFeaturesBirdSoundsDatabaseEntitySoundFavorites(_collectionFavoriteSound);
        // Each key is resolved to its Sound row. A name whose sound row is missing keeps a null
        // Sound.
        __fetchRelationshipsoundTableAscomBraCoreDynamicFeaturesBirdSoundsDatabaseEntitySound(_collectionSoundEntities);
        final List<SoundFullData> _result = new ArrayList<SoundFullData>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final SoundFullData _item;
          final SoundWithLocalizedNames _tmpSound;
          if (! (_cursor.isNull(_cursorIndexOfLanguage) && _cursor.isNull(_cursorIndexOfSoundNameId) && _cursor.isNull(_cursorIndexOfSoundName) && _cursor.isNull(_cursorIndexOfNameId))) {
            final SoundNameDBEntity _tmpLName;
            if (! (_cursor.isNull(_cursorIndexOfLanguage) && _cursor.isNull(_cursorIndexOfSoundNameId) && _cursor.isNull(_cursorIndexOfSoundName) && _cursor.isNull(_cursorIndexOfNameId))) {
              final String _tmpLanguage;
              if (_cursor.isNull(_cursorIndexOfLanguage)) {
                _tmpLanguage = null;
              } else {
                _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
              }
              final String _tmpSoundNameId;
              if (_cursor.isNull(_cursorIndexOfSoundNameId)) {
                _tmpSoundNameId = null;
              } else {
                _tmpSoundNameId = _cursor.getString(_cursorIndexOfSoundNameId);
              }
              final String _tmpSoundName;
              if (_cursor.isNull(_cursorIndexOfSoundName)) {
                _tmpSoundName = null;
              } else {
                _tmpSoundName = _cursor.getString(_cursorIndexOfSoundName);
              }
              // The localized name is built from language, soundNameId and soundName, and name_id
              // is applied afterwards with setName_id.
              _tmpLName = new SoundNameDBEntity(_tmpLanguage,_tmpSoundNameId,_tmpSoundName);
              final Integer _tmpName_id;
              if (_cursor.isNull(_cursorIndexOfNameId)) {
                _tmpName_id = null;
              } else {
                _tmpName_id = _cursor.getInt(_cursorIndexOfNameId);
              }
              _tmpLName.setName_id(_tmpName_id);
            } else {
              _tmpLName = null;
            }
            final Sound _tmpSoundKey;
            if (_cursor.isNull(_cursorIndexOfSoundNameId)) {
              _tmpSoundKey = null;
            } else {
              final String _tmpKey_2 = _cursor.getString(_cursorIndexOfSoundNameId);
              // This looks up the Sound fetched for this row's soundNameId. Several name rows for
              // one sound share the same Sound object.
              _tmpSoundKey = _collectionSoundEntities.get(_tmpKey_2);
            }
            _tmpSound = new SoundWithLocalizedNames(_tmpLName,_tmpSoundKey);
          } else {
            _tmpSound = null;
          }
          final SoundFavorites _tmpFavoriteSoundKey;
          if (_cursor.isNull(_cursorIndexOfSoundNameId)) {
            _tmpFavoriteSoundKey = null;
          } else {
            final String _tmpKey_3 = _cursor.getString(_cursorIndexOfSoundNameId);
            // The favorite entry is non-null only when sound_favorite_table holds a row for this
            // soundNameId.
            _tmpFavoriteSoundKey = _collectionFavoriteSound.get(_tmpKey_3);
          }
          _item = new SoundFullData(_tmpSound,_tmpFavoriteSoundKey);
          _result.add(_item);
        }
        // Marking the transaction successful before returning lets endTransaction commit normally.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        // This is a one-shot query, so the statement goes back to the pool immediately after the
        // cursor closes.
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<SoundFullData> getAllCurrentFavoritesList(String language) {
    // Returns a snapshot list of favorite sounds, with their names in the language picked by the
    // shared name_id rule. A favorite without a name row in that language is left out.
    final String _sql = "SELECT * FROM SOUND_NAMES_BS WHERE soundNameId in (SELECT fav_sound_Id from SOUND_FAVORITE_TABLE) and  language in (SELECT language from SOUND_NAMES_BS where language in(?, 'en') ORDER BY name_id DESC LIMIT 1)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null language binds NULL. The IN list then matches only 'en' rows, so names come back in
    // English.
    if (language == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, language);
    }
    // Room's guard that this blocking call is not made from a coroutine context that carries a
    // suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true);
      try {
        final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
        final int _cursorIndexOfSoundNameId = CursorUtil.getColumnIndexOrThrow(_cursor, "soundNameId");
        final int _cursorIndexOfSoundName = CursorUtil.getColumnIndexOrThrow(_cursor, "soundName");
        final int _cursorIndexOfNameId = CursorUtil.getColumnIndexOrThrow(_cursor, "name_id");
        final ArrayMap<String, SoundFavorites> _collectionFavoriteSound = new ArrayMap<String, SoundFavorites>();
        final ArrayMap<String, Sound> _collectionSoundEntities = new ArrayMap<String, Sound>();
        while (_cursor.moveToNext()) {
          if (!_cursor.isNull(_cursorIndexOfSoundNameId)) {
            final String _tmpKey = _cursor.getString(_cursorIndexOfSoundNameId);
            _collectionFavoriteSound.put(_tmpKey, null);
          }
          if (!_cursor.isNull(_cursorIndexOfSoundNameId)) {
            final String _tmpKey_1 = _cursor.getString(_cursorIndexOfSoundNameId);
            _collectionSoundEntities.put(_tmpKey_1, null);
          }
        }
        _cursor.moveToPosition(-1);
        // Each returned row passed the favorites subquery inside this same transaction, so every
        // key is found here and its favorite entry is filled.
        __fetchRelationshipsoundFavoriteTableAscomBraCoreDynamicFeaturesBirdSoundsDatabaseEntitySoundFavorites(_collectionFavoriteSound);
        // A favorite whose id has no sound_table row still appears, but with a null Sound inside
        // SoundWithLocalizedNames.
        __fetchRelationshipsoundTableAscomBraCoreDynamicFeaturesBirdSoundsDatabaseEntitySound(_collectionSoundEntities);
        final List<SoundFullData> _result = new ArrayList<SoundFullData>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final SoundFullData _item;
          final SoundWithLocalizedNames _tmpSound;
          if (! (_cursor.isNull(_cursorIndexOfLanguage) && _cursor.isNull(_cursorIndexOfSoundNameId) && _cursor.isNull(_cursorIndexOfSoundName) && _cursor.isNull(_cursorIndexOfNameId))) {
            final SoundNameDBEntity _tmpLName;
            if (! (_cursor.isNull(_cursorIndexOfLanguage) && _cursor.isNull(_cursorIndexOfSoundNameId) && _cursor.isNull(_cursorIndexOfSoundName) && _cursor.isNull(_cursorIndexOfNameId))) {
              final String _tmpLanguage;
              if (_cursor.isNull(_cursorIndexOfLanguage)) {
                _tmpLanguage = null;
              } else {
                _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
              }
              final String _tmpSoundNameId;
              if (_cursor.isNull(_cursorIndexOfSoundNameId)) {
                _tmpSoundNameId = null;
              } else {
                _tmpSoundNameId = _cursor.getString(_cursorIndexOfSoundNameId);
              }
              final String _tmpSoundName;
              if (_cursor.isNull(_cursorIndexOfSoundName)) {
                _tmpSoundName = null;
              } else {
                _tmpSoundName = _cursor.getString(_cursorIndexOfSoundName);
              }
              _tmpLName = new SoundNameDBEntity(_tmpLanguage,_tmpSoundNameId,_tmpSoundName);
              final Integer _tmpName_id;
              if (_cursor.isNull(_cursorIndexOfNameId)) {
                _tmpName_id = null;
              } else {
                _tmpName_id = _cursor.getInt(_cursorIndexOfNameId);
              }
              _tmpLName.setName_id(_tmpName_id);
            } else {
              _tmpLName = null;
            }
            final Sound _tmpSoundKey;
            if (_cursor.isNull(_cursorIndexOfSoundNameId)) {
              _tmpSoundKey = null;
            } else {
              final String _tmpKey_2 = _cursor.getString(_cursorIndexOfSoundNameId);
              _tmpSoundKey = _collectionSoundEntities.get(_tmpKey_2);
            }
            _tmpSound = new SoundWithLocalizedNames(_tmpLName,_tmpSoundKey);
          } else {
            _tmpSound = null;
          }
          final SoundFavorites _tmpFavoriteSoundKey;
          if (_cursor.isNull(_cursorIndexOfSoundNameId)) {
            _tmpFavoriteSoundKey = null;
          } else {
            final String _tmpKey_3 = _cursor.getString(_cursorIndexOfSoundNameId);
            _tmpFavoriteSoundKey = _collectionFavoriteSound.get(_tmpKey_3);
          }
          // Each result pairs the localized sound with its favorite row, in the same shape as the
          // other sound readers.
          _item = new SoundFullData(_tmpSound,_tmpFavoriteSoundKey);
          _result.add(_item);
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        // The statement is released in finally, so an exception during mapping still returns it to
        // the pool.
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<SoundFullData>> getAllSoundsById(String language) {
    // Despite its name, the method takes only a language. It returns every sound-name row in the
    // language chosen by the name_id ranking, across all sounds.
    final String _sql = "SELECT * FROM SOUND_NAMES_BS WHERE language in (SELECT language from SOUND_NAMES_BS where language in(?, 'en') ORDER BY name_id DESC LIMIT 1)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (language == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, language);
    }
    // The LiveData re-runs when favorites, sounds or sound names change. A favorite toggle
    // therefore updates this list without a new call.
    return __db.getInvalidationTracker().createLiveData(new String[]{"sound_favorite_table","sound_table","SOUND_NAMES_BS"}, true, new Callable<List<SoundFullData>>() {
      @Override
      public List<SoundFullData> call() throws Exception {
        // The query and both relation fetches run in one transaction, so a concurrent delete
        // cannot leave the maps out of step with the cursor.
        __db.beginTransaction();
        try {
          // The language rule of getAllCurrentSoundsByCatId, for every category, observed rather than run once.
          final Cursor _cursor = DBUtil.query(__db, _statement, true);
          try {
            final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
            final int _cursorIndexOfSoundNameId = CursorUtil.getColumnIndexOrThrow(_cursor, "soundNameId");
            final int _cursorIndexOfSoundName = CursorUtil.getColumnIndexOrThrow(_cursor, "soundName");
            final int _cursorIndexOfNameId = CursorUtil.getColumnIndexOrThrow(_cursor, "name_id");
            // The maps are rebuilt on each re-run, so entries from an earlier emission never leak
            // into a later one.
            final ArrayMap<String, SoundFavorites> _collectionFavoriteSound = new ArrayMap<String, SoundFavorites>();
            final ArrayMap<String, Sound> _collectionSoundEntities = new ArrayMap<String, Sound>();
            while (_cursor.moveToNext()) {
              if (!_cursor.isNull(_cursorIndexOfSoundNameId)) {
                final String _tmpKey = _cursor.getString(_cursorIndexOfSoundNameId);
                _collectionFavoriteSound.put(_tmpKey, null);
              }
              if (!_cursor.isNull(_cursorIndexOfSoundNameId)) {
                final String _tmpKey_1 = _cursor.getString(_cursorIndexOfSoundNameId);
                _collectionSoundEntities.put(_tmpKey_1, null);
              }
            }
            // Rewinds to before the first row, so the building pass sees every row the key pass
            // saw.
            _cursor.moveToPosition(-1);
            __fetchRelationshipsoundFavoriteTableAscomBraCoreDynamicFeaturesBirdSoundsDatabaseEntitySoundFavorites(_collectionFavoriteSound);
            __fetchRelationshipsoundTableAscomBraCoreDynamicFeaturesBirdSoundsDatabaseEntitySound(_collectionSoundEntities);
            // One SoundFullData is produced per name row, so the list size equals the cursor's row
            // count.
            final List<SoundFullData> _result = new ArrayList<SoundFullData>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final SoundFullData _item;
              final SoundWithLocalizedNames _tmpSound;
              if (! (_cursor.isNull(_cursorIndexOfLanguage) && _cursor.isNull(_cursorIndexOfSoundNameId) && _cursor.isNull(_cursorIndexOfSoundName) && _cursor.isNull(_cursorIndexOfNameId))) {
                final SoundNameDBEntity _tmpLName;
                if (! (_cursor.isNull(_cursorIndexOfLanguage) && _cursor.isNull(_cursorIndexOfSoundNameId) && _cursor.isNull(_cursorIndexOfSoundName) && _cursor.isNull(_cursorIndexOfNameId))) {
                  final String _tmpLanguage;
                  if (_cursor.isNull(_cursorIndexOfLanguage)) {
                    _tmpLanguage = null;
                  } else {
                    _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
                  }
                  final String _tmpSoundNameId;
                  if (_cursor.isNull(_cursorIndexOfSoundNameId)) {
                    _tmpSoundNameId = null;
                  } else {
                    _tmpSoundNameId = _cursor.getString(_cursorIndexOfSoundNameId);
                  }
                  final String _tmpSoundName;
                  if (_cursor.isNull(_cursorIndexOfSoundName)) {
                    _tmpSoundName = null;
                  } else {
                    _tmpSoundName = _cursor.getString(_cursorIndexOfSoundName);
                  }
                  _tmpLName = new SoundNameDBEntity(_tmpLanguage,_tmpSoundNameId,_tmpSoundName);
                  final Integer _tmpName_id;
                  if (_cursor.isNull(_cursorIndexOfNameId)) {
                    _tmpName_id = null;
                  } else {
                    _tmpName_id = _cursor.getInt(_cursorIndexOfNameId);
                  }
                  _tmpLName.setName_id(_tmpName_id);
                } else {
                  _tmpLName = null;
                }
                final Sound _tmpSoundKey;
                if (_cursor.isNull(_cursorIndexOfSoundNameId)) {
                  _tmpSoundKey = null;
                } else {
                  final String _tmpKey_2 = _cursor.getString(_cursorIndexOfSoundNameId);
                  _tmpSoundKey = _collectionSoundEntities.get(_tmpKey_2);
                }
                _tmpSound = new SoundWithLocalizedNames(_tmpLName,_tmpSoundKey);
              } else {
                _tmpSound = null;
              }
              final SoundFavorites _tmpFavoriteSoundKey;
              if (_cursor.isNull(_cursorIndexOfSoundNameId)) {
                _tmpFavoriteSoundKey = null;
              } else {
                final String _tmpKey_3 = _cursor.getString(_cursorIndexOfSoundNameId);
                _tmpFavoriteSoundKey = _collectionFavoriteSound.get(_tmpKey_3);
              }
              // A sound that is not a favorite still appears, with a null second field.
              _item = new SoundFullData(_tmpSound,_tmpFavoriteSoundKey);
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
        // Finalization is the only point where this LiveData's statement returns to the pool.
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<SoundFullData>> getFavorites(String language) {
    // This is the observable form of getAllCurrentFavoritesList and uses the same SQL: favorites
    // only, named in the single language the name_id ranking selects.
    final String _sql = "SELECT * FROM SOUND_NAMES_BS WHERE soundNameId in (SELECT fav_sound_Id from SOUND_FAVORITE_TABLE) and  language in (SELECT language from SOUND_NAMES_BS where language in(?, 'en') ORDER BY name_id DESC LIMIT 1)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (language == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, language);
    }
    // The favorites table appears twice in the list, once under each spelling used in the SQL, so
    // changes to it re-run the query.
    return __db.getInvalidationTracker().createLiveData(new String[]{"sound_favorite_table","sound_table","SOUND_NAMES_BS","SOUND_FAVORITE_TABLE"}, true, new Callable<List<SoundFullData>>() {
      @Override
      public List<SoundFullData> call() throws Exception {
        // The name query and the relation fetches share one transaction, so a favorite removed
        // between them cannot produce a row without its entry.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true);
          try {
            final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
            final int _cursorIndexOfSoundNameId = CursorUtil.getColumnIndexOrThrow(_cursor, "soundNameId");
            final int _cursorIndexOfSoundName = CursorUtil.getColumnIndexOrThrow(_cursor, "soundName");
            final int _cursorIndexOfNameId = CursorUtil.getColumnIndexOrThrow(_cursor, "name_id");
            // Favorite entries are fetched for each key gathered from the favorites-filtered
            // names, so every key in this map resolves to a row.
            final ArrayMap<String, SoundFavorites> _collectionFavoriteSound = new ArrayMap<String, SoundFavorites>();
            final ArrayMap<String, Sound> _collectionSoundEntities = new ArrayMap<String, Sound>();
            while (_cursor.moveToNext()) {
              if (!_cursor.isNull(_cursorIndexOfSoundNameId)) {
                final String _tmpKey = _cursor.getString(_cursorIndexOfSoundNameId);
                _collectionFavoriteSound.put(_tmpKey, null);
              }
              if (!_cursor.isNull(_cursorIndexOfSoundNameId)) {
                final String _tmpKey_1 = _cursor.getString(_cursorIndexOfSoundNameId);
                _collectionSoundEntities.put(_tmpKey_1, null);
              }
            }
            _cursor.moveToPosition(-1);
            __fetchRelationshipsoundFavoriteTableAscomBraCoreDynamicFeaturesBirdSoundsDatabaseEntitySoundFavorites(_collectionFavoriteSound);
            __fetchRelationshipsoundTableAscomBraCoreDynamicFeaturesBirdSoundsDatabaseEntitySound(_collectionSoundEntities);
            // The list is presized to the row count, since one SoundFullData is produced per
            // favorite name row.
            final List<SoundFullData> _result = new ArrayList<SoundFullData>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final SoundFullData _item;
              final SoundWithLocalizedNames _tmpSound;
              if (! (_cursor.isNull(_cursorIndexOfLanguage) && _cursor.isNull(_cursorIndexOfSoundNameId) && _cursor.isNull(_cursorIndexOfSoundName) && _cursor.isNull(_cursorIndexOfNameId))) {
                final SoundNameDBEntity _tmpLName;
                if (! (_cursor.isNull(_cursorIndexOfLanguage) && _cursor.isNull(_cursorIndexOfSoundNameId) && _cursor.isNull(_cursorIndexOfSoundName) && _cursor.isNull(_cursorIndexOfNameId))) {
                  final String _tmpLanguage;
                  if (_cursor.isNull(_cursorIndexOfLanguage)) {
                    _tmpLanguage = null;
                  } else {
                    _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
                  }
                  final String _tmpSoundNameId;
                  if (_cursor.isNull(_cursorIndexOfSoundNameId)) {
                    _tmpSoundNameId = null;
                  } else {
                    _tmpSoundNameId = _cursor.getString(_cursorIndexOfSoundNameId);
                  }
                  final String _tmpSoundName;
                  if (_cursor.isNull(_cursorIndexOfSoundName)) {
                    _tmpSoundName = null;
                  } else {
                    _tmpSoundName = _cursor.getString(_cursorIndexOfSoundName);
                  }
                  _tmpLName = new SoundNameDBEntity(_tmpLanguage,_tmpSoundNameId,_tmpSoundName);
                  final Integer _tmpName_id;
                  if (_cursor.isNull(_cursorIndexOfNameId)) {
                    _tmpName_id = null;
                  } else {
                    _tmpName_id = _cursor.getInt(_cursorIndexOfNameId);
                  }
                  _tmpLName.setName_id(_tmpName_id);
                } else {
                  _tmpLName = null;
                }
                final Sound _tmpSoundKey;
                if (_cursor.isNull(_cursorIndexOfSoundNameId)) {
                  _tmpSoundKey = null;
                } else {
                  final String _tmpKey_2 = _cursor.getString(_cursorIndexOfSoundNameId);
                  _tmpSoundKey = _collectionSoundEntities.get(_tmpKey_2);
                }
                _tmpSound = new SoundWithLocalizedNames(_tmpLName,_tmpSoundKey);
              } else {
                _tmpSound = null;
              }
              final SoundFavorites _tmpFavoriteSoundKey;
              if (_cursor.isNull(_cursorIndexOfSoundNameId)) {
                _tmpFavoriteSoundKey = null;
              } else {
                final String _tmpKey_3 = _cursor.getString(_cursorIndexOfSoundNameId);
                _tmpFavoriteSoundKey = _collectionFavoriteSound.get(_tmpKey_3);
              }
              _item = new SoundFullData(_tmpSound,_tmpFavoriteSoundKey);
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
        // The held statement is released when the observer's Callable is finalized.
        _statement.release();
      }
    });
  }

  @Override
  public Object getCategoryById(String id, String language,
      Continuation<? super CategoryFullData> p2) {
    // The language is chosen per category here, unlike in the list queries. Among this category's
    // rows in the requested language or 'en', the highest ID wins. For example, an 'en' row with
    // id 4 and a 'de' row with id 20 give the 'de' name for 'de'. If there is only the 'en' row,
    // 'en' is returned.
    final String _sql = "SELECT * FROM CATEGORY_NAMES_BS  WHERE  catNameId = ? AND language IN (?,'en') ORDER BY ID DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null id binds NULL, which matches no catNameId, so the result is null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    _argIndex = 2;
    if (language == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, language);
    }
    // The signal is handed to CoroutinesRoom.execute, which cancels it when the calling coroutine
    // is cancelled.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // Passing true runs the read on Room's transaction executor, matching the beginTransaction
    // inside the Callable.
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<CategoryFullData>() {
      @Override
      public CategoryFullData call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true);
          try {
            final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
            final int _cursorIndexOfCatNameId = CursorUtil.getColumnIndexOrThrow(_cursor, "catNameId");
            final int _cursorIndexOfCatName = CursorUtil.getColumnIndexOrThrow(_cursor, "catName");
            final int _cursorIndexOfIdBSCN = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            // LIMIT 1 leaves at most one key in each map. The fetch helpers are still used, so the
            // result has the same shape as the list readers.
            final ArrayMap<String, BirdSoundsUnlockedCategories> _collectionCategoryFavorites = new ArrayMap<String, BirdSoundsUnlockedCategories>();
            final ArrayMap<String, SoundCategory> _collectionCategories = new ArrayMap<String, SoundCategory>();
            while (_cursor.moveToNext()) {
              if (!_cursor.isNull(_cursorIndexOfCatNameId)) {
                final String _tmpKey = _cursor.getString(_cursorIndexOfCatNameId);
                _collectionCategoryFavorites.put(_tmpKey, null);
              }
              if (!_cursor.isNull(_cursorIndexOfCatNameId)) {
                final String _tmpKey_1 = _cursor.getString(_cursorIndexOfCatNameId);
                _collectionCategories.put(_tmpKey_1, null);
              }
            }
            _cursor.moveToPosition(-1);
            __fetchRelationshipunlockedCategoriesBsAscomBraCoreDynamicFeaturesBirdSoundsDatabaseEntityBirdSoundsUnlockedCategories(_collectionCategoryFavorites);
            __fetchRelationshipcategoryTableBsAscomBraCoreDynamicFeaturesBirdSoundsDatabaseEntitySoundCategory(_collectionCategories);
            final CategoryFullData _result;
            // moveToFirst returns false when no name row matched, and the method then returns null
            // instead of an empty CategoryFullData.
            if(_cursor.moveToFirst()) {
              final BSCategoryWithName _tmpCategory;
              if (! (_cursor.isNull(_cursorIndexOfLanguage) && _cursor.isNull(_cursorIndexOfCatNameId) && _cursor.isNull(_cursorIndexOfCatName) && _cursor.isNull(_cursorIndexOfIdBSCN))) {
                final SoundCategoryName _tmpCategoryName;
                if (! (_cursor.isNull(_cursorIndexOfLanguage) && _cursor.isNull(_cursorIndexOfCatNameId) && _cursor.isNull(_cursorIndexOfCatName) && _cursor.isNull(_cursorIndexOfIdBSCN))) {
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
                  _tmpCategoryName = new SoundCategoryName(_tmpLanguage,_tmpCatNameId,_tmpCatName);
                  final Integer _tmpId;
                  if (_cursor.isNull(_cursorIndexOfIdBSCN)) {
                    _tmpId = null;
                  } else {
                    _tmpId = _cursor.getInt(_cursorIndexOfIdBSCN);
                  }
                  _tmpCategoryName.setId(_tmpId);
                } else {
                  _tmpCategoryName = null;
                }
                final SoundCategory _tmpCategoryKey;
                if (_cursor.isNull(_cursorIndexOfCatNameId)) {
                  _tmpCategoryKey = null;
                } else {
                  final String _tmpKey_2 = _cursor.getString(_cursorIndexOfCatNameId);
                  _tmpCategoryKey = _collectionCategories.get(_tmpKey_2);
                }
                _tmpCategory = new BSCategoryWithName(_tmpCategoryName,_tmpCategoryKey);
              } else {
                _tmpCategory = null;
              }
              final BirdSoundsUnlockedCategories _tmpCategoryFavoriteKey;
              if (_cursor.isNull(_cursorIndexOfCatNameId)) {
                _tmpCategoryFavoriteKey = null;
              } else {
                final String _tmpKey_3 = _cursor.getString(_cursorIndexOfCatNameId);
                // Non-null only when the category id is present in unlocked_categories_bs.
                _tmpCategoryFavoriteKey = _collectionCategoryFavorites.get(_tmpKey_3);
              }
              _result = new CategoryFullData(_tmpCategory,_tmpCategoryFavoriteKey);
            } else {
              _result = null;
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            // The one-shot statement is released in the same finally that closes the cursor.
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, p2);
  }

  @Override
  public Object getCategoryBySoundId(String id, Continuation<? super String> p1) {
    // Returns the categoryID of the sound with this id. It is null when no sound has the id or
    // when the stored categoryID is NULL.
    final String _sql = "SELECT categoryID from SOUND_TABLE WHERE  id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // Passing false runs the query on Room's query executor without a transaction, since it is a
    // single read of one column.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<String>() {
      @Override
      public String call() throws Exception {
        // The cursor is read only once, so no copy is requested.
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final String _result;
          // With no matching row the method returns null. Several rows with the same id would
          // return the first one only.
          if(_cursor.moveToFirst()) {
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
    }, p1);
  }

  @Override
  public LiveData<Integer> getCategoryLockType(String id) {
    // Reads the raw lock_type of one category. The values it can carry are written by
    // setPremiumCatsCatsAsRewarded, forceUnlockCats and setCategoriesAsPremium.
    final String _sql = "SELECT lock_type from CATEGORY_TABLE_BS WHERE  id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // Only CATEGORY_TABLE_BS is observed, so unlock-table changes do not re-emit. Passing false
    // means no transaction wraps this single-column read.
    return __db.getInvalidationTracker().createLiveData(new String[]{"CATEGORY_TABLE_BS"}, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final Integer _result;
          // Emits null when the id has no category row, and the stored integer otherwise.
          if(_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getInt(0);
            }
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
  public String getCategoryNameInEnglish(String id) {
    // Only rows with language exactly 'en' match, whatever language the caller uses elsewhere.
    final String _sql = "SELECT catName FROM category_names_bs WHERE catNameId = ? and language = 'en'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // A blocking read. Room's assertion rejects calls made from a coroutine context that carries a
    // suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false);
      try {
        final String _result;
        // If several English rows share the catNameId, the first row the cursor returns wins. With
        // none, the result is null.
        if(_cursor.moveToFirst()) {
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

  @Override
  public LiveData<String> getCategoryNameInEnglishLiveData(String id) {
    // This is the observable version of getCategoryNameInEnglish. It re-emits whenever
    // category_names_bs changes.
    final String _sql = "SELECT catName FROM category_names_bs WHERE catNameId = ? and language = 'en'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // Passing true wraps each run in a transaction, matching the begin and end calls inside the
    // Callable.
    return __db.getInvalidationTracker().createLiveData(new String[]{"category_names_bs"}, true, new Callable<String>() {
      @Override
      public String call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false);
          try {
            final String _result;
            if(_cursor.moveToFirst()) {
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

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public boolean isCategoryClickedLocked(String favoriteId) {
    // EXISTS returns 1 when the id has a row in the unlocked table and 0 otherwise. A true result
    // therefore means the id is present in UNLOCKED_CATEGORIES_BS.
    final String _sql = "SELECT EXISTS(SELECT * FROM UNLOCKED_CATEGORIES_BS WHERE unlockedCatId = ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, `= NULL` matches nothing, and the method returns false.
    if (favoriteId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, favoriteId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final boolean _result;
      // EXISTS always yields exactly one row, so the false branch for an empty cursor is only a
      // fallback.
      if(_cursor.moveToFirst()) {
        final int _tmp;
        // This is read as a primitive int without a null check. EXISTS never returns NULL, so 0 or
        // 1 is all that can arrive here.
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
  public LiveData<Boolean> isCategoryLocked(String favoriteId) {
    // Same EXISTS test as isCategoryClickedLocked, delivered as LiveData. It emits true while the
    // id is in UNLOCKED_CATEGORIES_BS.
    final String _sql = "SELECT EXISTS(SELECT * FROM UNLOCKED_CATEGORIES_BS WHERE unlockedCatId = ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (favoriteId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, favoriteId);
    }
    // Only UNLOCKED_CATEGORIES_BS is observed, so insertCategoryLockState and
    // deleteCategoryLockState trigger a re-emission.
    return __db.getInvalidationTracker().createLiveData(new String[]{"UNLOCKED_CATEGORIES_BS"}, false, new Callable<Boolean>() {
      @Override
      public Boolean call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final Boolean _result;
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            // 1 becomes true and 0 becomes false. The null path is kept for the boxed Boolean type
            // but is not reached from EXISTS.
            _result = _tmp == null ? null : _tmp != 0;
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
  public boolean isCategoryLockedSimpleBool(String favoriteId) {
    // Identical SQL and mapping to isCategoryClickedLocked, so both methods return the same answer
    // for the same id.
    final String _sql = "SELECT EXISTS(SELECT * FROM UNLOCKED_CATEGORIES_BS WHERE unlockedCatId = ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (favoriteId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, favoriteId);
    }
    // A blocking call like the other non-suspend, non-LiveData readers. It must be called off the
    // main thread unless Room is configured to allow it.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final boolean _result;
      if(_cursor.moveToFirst()) {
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
  public Object getMPCategories(String language, Continuation<? super List<CategoryFullData>> p1) {
    // The same SQL and language rule as getAllCategories, but run once as a suspend call instead
    // of being observed.
    final String _sql = "SELECT * FROM CATEGORY_NAMES_BS  where language in (SELECT language from CATEGORY_NAMES_BS where language in(?, 'en') ORDER BY ID DESC LIMIT 1) GROUP BY catNameId";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (language == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, language);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // Runs on the transaction executor and reads the names, the unlocked rows and the category
    // rows in one transaction.
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<CategoryFullData>>() {
      @Override
      public List<CategoryFullData> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true);
          try {
            final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
            final int _cursorIndexOfCatNameId = CursorUtil.getColumnIndexOrThrow(_cursor, "catNameId");
            final int _cursorIndexOfCatName = CursorUtil.getColumnIndexOrThrow(_cursor, "catName");
            final int _cursorIndexOfIdBSCN = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final ArrayMap<String, BirdSoundsUnlockedCategories> _collectionCategoryFavorites = new ArrayMap<String, BirdSoundsUnlockedCategories>();
            final ArrayMap<String, SoundCategory> _collectionCategories = new ArrayMap<String, SoundCategory>();
            while (_cursor.moveToNext()) {
              if (!_cursor.isNull(_cursorIndexOfCatNameId)) {
                final String _tmpKey = _cursor.getString(_cursorIndexOfCatNameId);
                _collectionCategoryFavorites.put(_tmpKey, null);
              }
              if (!_cursor.isNull(_cursorIndexOfCatNameId)) {
                final String _tmpKey_1 = _cursor.getString(_cursorIndexOfCatNameId);
                _collectionCategories.put(_tmpKey_1, null);
              }
            }
            // Rewinds so the second pass rebuilds from row 0 with the maps already filled.
            _cursor.moveToPosition(-1);
            __fetchRelationshipunlockedCategoriesBsAscomBraCoreDynamicFeaturesBirdSoundsDatabaseEntityBirdSoundsUnlockedCategories(_collectionCategoryFavorites);
            __fetchRelationshipcategoryTableBsAscomBraCoreDynamicFeaturesBirdSoundsDatabaseEntitySoundCategory(_collectionCategories);
            final List<CategoryFullData> _result = new ArrayList<CategoryFullData>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final CategoryFullData _item;
              final BSCategoryWithName _tmpCategory;
              if (! (_cursor.isNull(_cursorIndexOfLanguage) && _cursor.isNull(_cursorIndexOfCatNameId) && _cursor.isNull(_cursorIndexOfCatName) && _cursor.isNull(_cursorIndexOfIdBSCN))) {
                final SoundCategoryName _tmpCategoryName;
                if (! (_cursor.isNull(_cursorIndexOfLanguage) && _cursor.isNull(_cursorIndexOfCatNameId) && _cursor.isNull(_cursorIndexOfCatName) && _cursor.isNull(_cursorIndexOfIdBSCN))) {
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
                  _tmpCategoryName = new SoundCategoryName(_tmpLanguage,_tmpCatNameId,_tmpCatName);
                  final Integer _tmpId;
                  if (_cursor.isNull(_cursorIndexOfIdBSCN)) {
                    _tmpId = null;
                  } else {
                    _tmpId = _cursor.getInt(_cursorIndexOfIdBSCN);
                  }
                  _tmpCategoryName.setId(_tmpId);
                } else {
                  _tmpCategoryName = null;
                }
                final SoundCategory _tmpCategoryKey;
                if (_cursor.isNull(_cursorIndexOfCatNameId)) {
                  _tmpCategoryKey = null;
                } else {
                  final String _tmpKey_2 = _cursor.getString(_cursorIndexOfCatNameId);
                  _tmpCategoryKey = _collectionCategories.get(_tmpKey_2);
                }
                _tmpCategory = new BSCategoryWithName(_tmpCategoryName,_tmpCategoryKey);
              } else {
                _tmpCategory = null;
              }
              final BirdSoundsUnlockedCategories _tmpCategoryFavoriteKey;
              if (_cursor.isNull(_cursorIndexOfCatNameId)) {
                _tmpCategoryFavoriteKey = null;
              } else {
                final String _tmpKey_3 = _cursor.getString(_cursorIndexOfCatNameId);
                _tmpCategoryFavoriteKey = _collectionCategoryFavorites.get(_tmpKey_3);
              }
              _item = new CategoryFullData(_tmpCategory,_tmpCategoryFavoriteKey);
              _result.add(_item);
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            // Unlike the LiveData form, this one-shot read returns its statement to the pool as
            // soon as it finishes.
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, p1);
  }

  @Override
  public SoundFullData getCurrentSoundById(String id, String language) {
    // The language is chosen from all sound names, not from this sound's names. For example, if
    // 'de' rows hold the highest name_id but sound X has only an 'en' name, asking for X in 'de'
    // returns null.
    final String _sql = "SELECT * FROM SOUND_NAMES_BS WHERE soundNameId = ? and  language in (SELECT language from SOUND_NAMES_BS where language in(?, 'en') ORDER BY name_id DESC LIMIT 1)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    _argIndex = 2;
    if (language == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, language);
    }
    // A blocking read of one sound. It is guarded against being called from a coroutine context
    // that carries a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true);
      try {
        final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
        final int _cursorIndexOfSoundNameId = CursorUtil.getColumnIndexOrThrow(_cursor, "soundNameId");
        final int _cursorIndexOfSoundName = CursorUtil.getColumnIndexOrThrow(_cursor, "soundName");
        final int _cursorIndexOfNameId = CursorUtil.getColumnIndexOrThrow(_cursor, "name_id");
        // At most a handful of keys are collected here, all equal to the requested id. The fetch
        // helpers then issue one IN query each.
        final ArrayMap<String, SoundFavorites> _collectionFavoriteSound = new ArrayMap<String, SoundFavorites>();
        final ArrayMap<String, Sound> _collectionSoundEntities = new ArrayMap<String, Sound>();
        while (_cursor.moveToNext()) {
          if (!_cursor.isNull(_cursorIndexOfSoundNameId)) {
            final String _tmpKey = _cursor.getString(_cursorIndexOfSoundNameId);
            _collectionFavoriteSound.put(_tmpKey, null);
          }
          if (!_cursor.isNull(_cursorIndexOfSoundNameId)) {
            final String _tmpKey_1 = _cursor.getString(_cursorIndexOfSoundNameId);
            _collectionSoundEntities.put(_tmpKey_1, null);
          }
        }
        _cursor.moveToPosition(-1);
        __fetchRelationshipsoundFavoriteTableAscomBraCoreDynamicFeaturesBirdSoundsDatabaseEntitySoundFavorites(_collectionFavoriteSound);
        __fetchRelationshipsoundTableAscomBraCoreDynamicFeaturesBirdSoundsDatabaseEntitySound(_collectionSoundEntities);
        final SoundFullData _result;
        // Only the first matching name row becomes the result. The method returns null when the
        // chosen language has no row for this id.
        if(_cursor.moveToFirst()) {
          final SoundWithLocalizedNames _tmpSound;
          if (! (_cursor.isNull(_cursorIndexOfLanguage) && _cursor.isNull(_cursorIndexOfSoundNameId) && _cursor.isNull(_cursorIndexOfSoundName) && _cursor.isNull(_cursorIndexOfNameId))) {
            final SoundNameDBEntity _tmpLName;
            if (! (_cursor.isNull(_cursorIndexOfLanguage) && _cursor.isNull(_cursorIndexOfSoundNameId) && _cursor.isNull(_cursorIndexOfSoundName) && _cursor.isNull(_cursorIndexOfNameId))) {
              final String _tmpLanguage;
              if (_cursor.isNull(_cursorIndexOfLanguage)) {
                _tmpLanguage = null;
              } else {
                _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
              }
              final String _tmpSoundNameId;
              if (_cursor.isNull(_cursorIndexOfSoundNameId)) {
                _tmpSoundNameId = null;
              } else {
                _tmpSoundNameId = _cursor.getString(_cursorIndexOfSoundNameId);
              }
              final String _tmpSoundName;
              if (_cursor.isNull(_cursorIndexOfSoundName)) {
                _tmpSoundName = null;
              } else {
                _tmpSoundName = _cursor.getString(_cursorIndexOfSoundName);
              }
              _tmpLName = new SoundNameDBEntity(_tmpLanguage,_tmpSoundNameId,_tmpSoundName);
              final Integer _tmpName_id;
              if (_cursor.isNull(_cursorIndexOfNameId)) {
                _tmpName_id = null;
              } else {
                _tmpName_id = _cursor.getInt(_cursorIndexOfNameId);
              }
              _tmpLName.setName_id(_tmpName_id);
            } else {
              _tmpLName = null;
            }
            final Sound _tmpSoundKey;
            if (_cursor.isNull(_cursorIndexOfSoundNameId)) {
              _tmpSoundKey = null;
            } else {
              final String _tmpKey_2 = _cursor.getString(_cursorIndexOfSoundNameId);
              _tmpSoundKey = _collectionSoundEntities.get(_tmpKey_2);
            }
            _tmpSound = new SoundWithLocalizedNames(_tmpLName,_tmpSoundKey);
          } else {
            _tmpSound = null;
          }
          final SoundFavorites _tmpFavoriteSoundKey;
          if (_cursor.isNull(_cursorIndexOfSoundNameId)) {
            _tmpFavoriteSoundKey = null;
          } else {
            final String _tmpKey_3 = _cursor.getString(_cursorIndexOfSoundNameId);
            _tmpFavoriteSoundKey = _collectionFavoriteSound.get(_tmpKey_3);
          }
          _result = new SoundFullData(_tmpSound,_tmpFavoriteSoundKey);
        } else {
          _result = null;
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        // The statement is released right after the cursor closes, since this one-shot call does
        // not reuse it.
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<SoundFullData> getSingleSoundsById(String id, String language) {
    // The observable form of getCurrentSoundById. It emits null when the selected language has no
    // name row for the id.
    final String _sql = "SELECT * FROM SOUND_NAMES_BS WHERE soundNameId = ? and  language in (SELECT language from SOUND_NAMES_BS where language in(?, 'en') ORDER BY name_id DESC LIMIT 1)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    _argIndex = 2;
    if (language == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, language);
    }
    // The result re-emits on changes to favorites, sounds or sound names, so a favorite toggle on
    // this sound updates it.
    return __db.getInvalidationTracker().createLiveData(new String[]{"sound_favorite_table","sound_table","SOUND_NAMES_BS"}, true, new Callable<SoundFullData>() {
      @Override
      public SoundFullData call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true);
          try {
            final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
            final int _cursorIndexOfSoundNameId = CursorUtil.getColumnIndexOrThrow(_cursor, "soundNameId");
            final int _cursorIndexOfSoundName = CursorUtil.getColumnIndexOrThrow(_cursor, "soundName");
            final int _cursorIndexOfNameId = CursorUtil.getColumnIndexOrThrow(_cursor, "name_id");
            final ArrayMap<String, SoundFavorites> _collectionFavoriteSound = new ArrayMap<String, SoundFavorites>();
            final ArrayMap<String, Sound> _collectionSoundEntities = new ArrayMap<String, Sound>();
            while (_cursor.moveToNext()) {
              if (!_cursor.isNull(_cursorIndexOfSoundNameId)) {
                final String _tmpKey = _cursor.getString(_cursorIndexOfSoundNameId);
                _collectionFavoriteSound.put(_tmpKey, null);
              }
              if (!_cursor.isNull(_cursorIndexOfSoundNameId)) {
                final String _tmpKey_1 = _cursor.getString(_cursorIndexOfSoundNameId);
                _collectionSoundEntities.put(_tmpKey_1, null);
              }
            }
            _cursor.moveToPosition(-1);
            __fetchRelationshipsoundFavoriteTableAscomBraCoreDynamicFeaturesBirdSoundsDatabaseEntitySoundFavorites(_collectionFavoriteSound);
            __fetchRelationshipsoundTableAscomBraCoreDynamicFeaturesBirdSoundsDatabaseEntitySound(_collectionSoundEntities);
            final SoundFullData _result;
            // An empty cursor produces a null emission instead of an exception.
            if(_cursor.moveToFirst()) {
              final SoundWithLocalizedNames _tmpSound;
              if (! (_cursor.isNull(_cursorIndexOfLanguage) && _cursor.isNull(_cursorIndexOfSoundNameId) && _cursor.isNull(_cursorIndexOfSoundName) && _cursor.isNull(_cursorIndexOfNameId))) {
                final SoundNameDBEntity _tmpLName;
                if (! (_cursor.isNull(_cursorIndexOfLanguage) && _cursor.isNull(_cursorIndexOfSoundNameId) && _cursor.isNull(_cursorIndexOfSoundName) && _cursor.isNull(_cursorIndexOfNameId))) {
                  final String _tmpLanguage;
                  if (_cursor.isNull(_cursorIndexOfLanguage)) {
                    _tmpLanguage = null;
                  } else {
                    _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
                  }
                  final String _tmpSoundNameId;
                  if (_cursor.isNull(_cursorIndexOfSoundNameId)) {
                    _tmpSoundNameId = null;
                  } else {
                    _tmpSoundNameId = _cursor.getString(_cursorIndexOfSoundNameId);
                  }
                  final String _tmpSoundName;
                  if (_cursor.isNull(_cursorIndexOfSoundName)) {
                    _tmpSoundName = null;
                  } else {
                    _tmpSoundName = _cursor.getString(_cursorIndexOfSoundName);
                  }
                  _tmpLName = new SoundNameDBEntity(_tmpLanguage,_tmpSoundNameId,_tmpSoundName);
                  final Integer _tmpName_id;
                  if (_cursor.isNull(_cursorIndexOfNameId)) {
                    _tmpName_id = null;
                  } else {
                    _tmpName_id = _cursor.getInt(_cursorIndexOfNameId);
                  }
                  _tmpLName.setName_id(_tmpName_id);
                } else {
                  _tmpLName = null;
                }
                final Sound _tmpSoundKey;
                if (_cursor.isNull(_cursorIndexOfSoundNameId)) {
                  _tmpSoundKey = null;
                } else {
                  final String _tmpKey_2 = _cursor.getString(_cursorIndexOfSoundNameId);
                  _tmpSoundKey = _collectionSoundEntities.get(_tmpKey_2);
                }
                _tmpSound = new SoundWithLocalizedNames(_tmpLName,_tmpSoundKey);
              } else {
                _tmpSound = null;
              }
              final SoundFavorites _tmpFavoriteSoundKey;
              if (_cursor.isNull(_cursorIndexOfSoundNameId)) {
                _tmpFavoriteSoundKey = null;
              } else {
                final String _tmpKey_3 = _cursor.getString(_cursorIndexOfSoundNameId);
                _tmpFavoriteSoundKey = _collectionFavoriteSound.get(_tmpKey_3);
              }
              _result = new SoundFullData(_tmpSound,_tmpFavoriteSoundKey);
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
        // The held statement returns to the pool only when the observing Callable is finalized.
        _statement.release();
      }
    });
  }

  @Override
  public Object getSingleSoundByUrl(String soundUrl, Continuation<? super SoundFullData> p1) {
    // The single argument is matched against song_url in SOUND_TABLE; the name is taken in 'en'.
    final String _sql = "SELECT * FROM SOUND_NAMES_BS WHERE soundNameId in (SELECT id FROM SOUND_TABLE WHERE song_url = ?) and  language in (SELECT language from SOUND_NAMES_BS where language in('en') ORDER BY name_id DESC LIMIT 1)";
    // The language subquery can only yield 'en'. If sound_names_bs has no 'en' rows at all, the
    // result is null even when the URL matches a sound.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null URL binds NULL, which matches no song_url, so the result is null.
    if (soundUrl == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, soundUrl);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // Runs on the transaction executor and resumes the Continuation with the assembled
    // SoundFullData or null.
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<SoundFullData>() {
      @Override
      public SoundFullData call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true);
          try {
            final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
            final int _cursorIndexOfSoundNameId = CursorUtil.getColumnIndexOrThrow(_cursor, "soundNameId");
            final int _cursorIndexOfSoundName = CursorUtil.getColumnIndexOrThrow(_cursor, "soundName");
            final int _cursorIndexOfNameId = CursorUtil.getColumnIndexOrThrow(_cursor, "name_id");
            // Keys come from name rows of sounds whose song_url matches, so several sounds sharing
            // one URL add several keys.
            final ArrayMap<String, SoundFavorites> _collectionFavoriteSound = new ArrayMap<String, SoundFavorites>();
            final ArrayMap<String, Sound> _collectionSoundEntities = new ArrayMap<String, Sound>();
            while (_cursor.moveToNext()) {
              if (!_cursor.isNull(_cursorIndexOfSoundNameId)) {
                final String _tmpKey = _cursor.getString(_cursorIndexOfSoundNameId);
                _collectionFavoriteSound.put(_tmpKey, null);
              }
              if (!_cursor.isNull(_cursorIndexOfSoundNameId)) {
                final String _tmpKey_1 = _cursor.getString(_cursorIndexOfSoundNameId);
                _collectionSoundEntities.put(_tmpKey_1, null);
              }
            }
            _cursor.moveToPosition(-1);
            __fetchRelationshipsoundFavoriteTableAscomBraCoreDynamicFeaturesBirdSoundsDatabaseEntitySoundFavorites(_collectionFavoriteSound);
            __fetchRelationshipsoundTableAscomBraCoreDynamicFeaturesBirdSoundsDatabaseEntitySound(_collectionSoundEntities);
            final SoundFullData _result;
            // Only the first row is returned if several name rows match the URL.
            if(_cursor.moveToFirst()) {
              final SoundWithLocalizedNames _tmpSound;
              if (! (_cursor.isNull(_cursorIndexOfLanguage) && _cursor.isNull(_cursorIndexOfSoundNameId) && _cursor.isNull(_cursorIndexOfSoundName) && _cursor.isNull(_cursorIndexOfNameId))) {
                final SoundNameDBEntity _tmpLName;
                if (! (_cursor.isNull(_cursorIndexOfLanguage) && _cursor.isNull(_cursorIndexOfSoundNameId) && _cursor.isNull(_cursorIndexOfSoundName) && _cursor.isNull(_cursorIndexOfNameId))) {
                  final String _tmpLanguage;
                  if (_cursor.isNull(_cursorIndexOfLanguage)) {
                    _tmpLanguage = null;
                  } else {
                    _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
                  }
                  final String _tmpSoundNameId;
                  if (_cursor.isNull(_cursorIndexOfSoundNameId)) {
                    _tmpSoundNameId = null;
                  } else {
                    _tmpSoundNameId = _cursor.getString(_cursorIndexOfSoundNameId);
                  }
                  final String _tmpSoundName;
                  if (_cursor.isNull(_cursorIndexOfSoundName)) {
                    _tmpSoundName = null;
                  } else {
                    _tmpSoundName = _cursor.getString(_cursorIndexOfSoundName);
                  }
                  _tmpLName = new SoundNameDBEntity(_tmpLanguage,_tmpSoundNameId,_tmpSoundName);
                  final Integer _tmpName_id;
                  if (_cursor.isNull(_cursorIndexOfNameId)) {
                    _tmpName_id = null;
                  } else {
                    _tmpName_id = _cursor.getInt(_cursorIndexOfNameId);
                  }
                  _tmpLName.setName_id(_tmpName_id);
                } else {
                  _tmpLName = null;
                }
                final Sound _tmpSoundKey;
                if (_cursor.isNull(_cursorIndexOfSoundNameId)) {
                  _tmpSoundKey = null;
                } else {
                  final String _tmpKey_2 = _cursor.getString(_cursorIndexOfSoundNameId);
                  _tmpSoundKey = _collectionSoundEntities.get(_tmpKey_2);
                }
                _tmpSound = new SoundWithLocalizedNames(_tmpLName,_tmpSoundKey);
              } else {
                _tmpSound = null;
              }
              final SoundFavorites _tmpFavoriteSoundKey;
              if (_cursor.isNull(_cursorIndexOfSoundNameId)) {
                _tmpFavoriteSoundKey = null;
              } else {
                final String _tmpKey_3 = _cursor.getString(_cursorIndexOfSoundNameId);
                _tmpFavoriteSoundKey = _collectionFavoriteSound.get(_tmpKey_3);
              }
              _result = new SoundFullData(_tmpSound,_tmpFavoriteSoundKey);
            } else {
              _result = null;
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            // The statement is released in finally together with closing the cursor.
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, p1);
  }

  @Override
  public Object getSoundTotalNum(Continuation<? super Integer> p0) {
    // COUNT(id) skips rows whose id is NULL. For example, three sounds with one NULL id count as
    // 2.
    final String _sql = "SELECT COUNT(id) FROM SOUND_TABLE";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // Passing true runs the count on the transaction executor, matching the begin and end
    // transaction calls inside the Callable.
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false);
          try {
            final Integer _result;
            // An aggregate without GROUP BY always returns one row, so this method yields 0 rather
            // than null for an empty table.
            if(_cursor.moveToFirst()) {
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
    }, p0);
  }

  @Override
  public Object isFavorite(String favId, Continuation<? super Boolean> p1) {
    // EXISTS yields 1 when a favorites row has this id. The stored favorite flag is not checked,
    // so a row holding false still counts.
    final String _sql = "SELECT EXISTS (SELECT* FROM SOUND_FAVORITE_TABLE WHERE fav_sound_Id == ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (favId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, favId);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // Passing false runs this single-row check on the query executor without a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Boolean>() {
      @Override
      public Boolean call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final Boolean _result;
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            // A result of 1 maps to true and 0 to false. EXISTS never returns NULL, so the null
            // path is not taken.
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
    }, p1);
  }

  @Override
  public Object getFirstCatIDForUnlockingOnVideo(Continuation<? super String> p0) {
    // Returns the id of one category whose lock_type is 2. With no ORDER BY, which row counts as
    // first is left to SQLite. With no such category, the result is null.
    final String _sql = "SELECT id FROM CATEGORY_TABLE_BS WHERE lock_type = 2 LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // Runs on the transaction executor. The read is wrapped in a transaction like the other
    // suspend relation readers.
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<String>() {
      @Override
      public String call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false);
          try {
            final String _result;
            if(_cursor.moveToFirst()) {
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
    }, p0);
  }

  @Override
  public Object forceUnlockCats(final List<String> categoryIDs, Continuation<? super Unit> p1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The SQL is built at call time because the number of placeholders depends on the list
        // size.
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder().append("UPDATE CATEGORY_TABLE_BS SET LOCK_TYPE = 1 WHERE ID in (");
        final int _inputSize = categoryIDs.size();
        // One placeholder is added per id. For example, ["a","b","c"] gives "WHERE ID in (?,?,?)".
        // An empty list gives "in ()", which SQLite accepts as matching no rows.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // The statement is compiled per call and is not pooled, since the SQL text changes with
        // the list length.
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        // Positions run from 1 in list order. A null item binds NULL, which never matches in IN,
        // so that entry changes nothing.
        for (String _item : categoryIDs) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindString(_argIndex, _item);
          }
          _argIndex ++;
        }
        // The update runs in its own transaction. Observers of CATEGORY_TABLE_BS see every listed
        // category change in one invalidation.
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, p1);
  }

  @Override
  public Object setCategoriesAsPremium(final List<String> categoryIDs,
      Continuation<? super Unit> p1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Sets lock_type to 3 for the listed ids. Unlike forceUnlockCats, a second condition
        // narrows which of those rows are changed.
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder().append("UPDATE CATEGORY_TABLE_BS SET LOCK_TYPE = 3 WHERE ID in (");
        final int _inputSize = categoryIDs.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        // The added clause limits the update with a subquery on UNLOCKED_CATEGORIES_BS, and the
        // placeholders bind only the list before it.
        _stringBuilder.append(") AND ID NOT IN (SELECT id FROM UNLOCKED_CATEGORIES_BS)");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        for (String _item : categoryIDs) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindString(_argIndex, _item);
          }
          _argIndex ++;
        }
        __db.beginTransaction();
        try {
          // A single UPDATE covers every listed category. If it throws, endTransaction rolls it
          // back and no lock_type changes.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, p1);
  }

  @Override
  public Object setCategoriesAsFeatured(final List<String> categoryIDs,
      Continuation<? super Unit> p1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Gives every listed category a sorting_order of -1000. Lists sorted by that column in
        // ascending order place them before any category with a higher value.
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder().append("UPDATE CATEGORY_TABLE_BS SET SORTING_ORDER = -1000 WHERE ID in (");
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
          _argIndex ++;
        }
        __db.beginTransaction();
        try {
          // Runs in its own transaction, so all listed categories change sort position together.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, p1);
  }

  @Override
  public Object searchCategoryNames(String searchTerm, String language,
      Continuation<? super List<CategoryFullData>> p2) {
    // Matches any name containing the term, using SQLite's LIKE, which is case-insensitive for
    // ASCII letters. A % or _ inside the term acts as a wildcard. The language filter applies per
    // row, so one result list can mix requested-language and English names.
    final String _sql = "SELECT * FROM (SELECT * FROM CATEGORY_NAMES_BS  where catName LIKE '%' || ? || '%' and language in(?, 'en') ORDER BY ID DESC) GROUP BY catNameId";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null term makes the LIKE pattern NULL, which matches no row, so the result is empty.
    if (searchTerm == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchTerm);
    }
    _argIndex = 2;
    if (language == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, language);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // Runs on the transaction executor and returns the full list in one resumption of the
    // Continuation.
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<CategoryFullData>>() {
      @Override
      public List<CategoryFullData> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true);
          try {
            final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
            final int _cursorIndexOfCatNameId = CursorUtil.getColumnIndexOrThrow(_cursor, "catNameId");
            final int _cursorIndexOfCatName = CursorUtil.getColumnIndexOrThrow(_cursor, "catName");
            final int _cursorIndexOfIdBSCN = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final ArrayMap<String, BirdSoundsUnlockedCategories> _collectionCategoryFavorites = new ArrayMap<String, BirdSoundsUnlockedCategories>();
            final ArrayMap<String, SoundCategory> _collectionCategories = new ArrayMap<String, SoundCategory>();
            while (_cursor.moveToNext()) {
              if (!_cursor.isNull(_cursorIndexOfCatNameId)) {
                final String _tmpKey = _cursor.getString(_cursorIndexOfCatNameId);
                _collectionCategoryFavorites.put(_tmpKey, null);
              }
              if (!_cursor.isNull(_cursorIndexOfCatNameId)) {
                final String _tmpKey_1 = _cursor.getString(_cursorIndexOfCatNameId);
                _collectionCategories.put(_tmpKey_1, null);
              }
            }
            // Rewinds so the second pass builds one CategoryFullData per grouped row.
            _cursor.moveToPosition(-1);
            __fetchRelationshipunlockedCategoriesBsAscomBraCoreDynamicFeaturesBirdSoundsDatabaseEntityBirdSoundsUnlockedCategories(_collectionCategoryFavorites);
            __fetchRelationshipcategoryTableBsAscomBraCoreDynamicFeaturesBirdSoundsDatabaseEntitySoundCategory(_collectionCategories);
            final List<CategoryFullData> _result = new ArrayList<CategoryFullData>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final CategoryFullData _item;
              final BSCategoryWithName _tmpCategory;
              if (! (_cursor.isNull(_cursorIndexOfLanguage) && _cursor.isNull(_cursorIndexOfCatNameId) && _cursor.isNull(_cursorIndexOfCatName) && _cursor.isNull(_cursorIndexOfIdBSCN))) {
                final SoundCategoryName _tmpCategoryName;
                if (! (_cursor.isNull(_cursorIndexOfLanguage) && _cursor.isNull(_cursorIndexOfCatNameId) && _cursor.isNull(_cursorIndexOfCatName) && _cursor.isNull(_cursorIndexOfIdBSCN))) {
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
                  _tmpCategoryName = new SoundCategoryName(_tmpLanguage,_tmpCatNameId,_tmpCatName);
                  final Integer _tmpId;
                  if (_cursor.isNull(_cursorIndexOfIdBSCN)) {
                    _tmpId = null;
                  } else {
                    _tmpId = _cursor.getInt(_cursorIndexOfIdBSCN);
                  }
                  _tmpCategoryName.setId(_tmpId);
                } else {
                  _tmpCategoryName = null;
                }
                final SoundCategory _tmpCategoryKey;
                if (_cursor.isNull(_cursorIndexOfCatNameId)) {
                  _tmpCategoryKey = null;
                } else {
                  final String _tmpKey_2 = _cursor.getString(_cursorIndexOfCatNameId);
                  _tmpCategoryKey = _collectionCategories.get(_tmpKey_2);
                }
                _tmpCategory = new BSCategoryWithName(_tmpCategoryName,_tmpCategoryKey);
              } else {
                _tmpCategory = null;
              }
              final BirdSoundsUnlockedCategories _tmpCategoryFavoriteKey;
              if (_cursor.isNull(_cursorIndexOfCatNameId)) {
                _tmpCategoryFavoriteKey = null;
              } else {
                final String _tmpKey_3 = _cursor.getString(_cursorIndexOfCatNameId);
                _tmpCategoryFavoriteKey = _collectionCategoryFavorites.get(_tmpKey_3);
              }
              _item = new CategoryFullData(_tmpCategory,_tmpCategoryFavoriteKey);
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
  public Object searchSounds(String searchTerm, String language,
      Continuation<? super List<SoundFullData>> p2) {
    // Finds sound names containing the term in the requested language or English, with one row per
    // soundNameId. A sound can be found by its English name even when the requested language also
    // has a name for it.
    final String _sql = "SELECT * FROM (SELECT * FROM SOUND_NAMES_BS WHERE soundName LIKE '%' || ? || '%' and language in(?, 'en') ORDER BY name_id DESC) GROUP BY soundNameId";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null search term gives a NULL pattern, LIKE NULL matches nothing, and an empty list comes
    // back.
    if (searchTerm == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchTerm);
    }
    _argIndex = 2;
    if (language == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, language);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // The search and both relation fetches run inside one transaction on the transaction executor.
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<SoundFullData>>() {
      @Override
      public List<SoundFullData> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true);
          try {
            final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
            final int _cursorIndexOfSoundNameId = CursorUtil.getColumnIndexOrThrow(_cursor, "soundNameId");
            final int _cursorIndexOfSoundName = CursorUtil.getColumnIndexOrThrow(_cursor, "soundName");
            final int _cursorIndexOfNameId = CursorUtil.getColumnIndexOrThrow(_cursor, "name_id");
            final ArrayMap<String, SoundFavorites> _collectionFavoriteSound = new ArrayMap<String, SoundFavorites>();
            final ArrayMap<String, Sound> _collectionSoundEntities = new ArrayMap<String, Sound>();
            // Because of the GROUP BY, each soundNameId appears once, so each map key corresponds
            // to exactly one result row.
            while (_cursor.moveToNext()) {
              if (!_cursor.isNull(_cursorIndexOfSoundNameId)) {
                final String _tmpKey = _cursor.getString(_cursorIndexOfSoundNameId);
                _collectionFavoriteSound.put(_tmpKey, null);
              }
              if (!_cursor.isNull(_cursorIndexOfSoundNameId)) {
                final String _tmpKey_1 = _cursor.getString(_cursorIndexOfSoundNameId);
                _collectionSoundEntities.put(_tmpKey_1, null);
              }
            }
            _cursor.moveToPosition(-1);
            __fetchRelationshipsoundFavoriteTableAscomBraCoreDynamicFeaturesBirdSoundsDatabaseEntitySoundFavorites(_collectionFavoriteSound);
            __fetchRelationshipsoundTableAscomBraCoreDynamicFeaturesBirdSoundsDatabaseEntitySound(_collectionSoundEntities);
            final List<SoundFullData> _result = new ArrayList<SoundFullData>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final SoundFullData _item;
              final SoundWithLocalizedNames _tmpSound;
              if (! (_cursor.isNull(_cursorIndexOfLanguage) && _cursor.isNull(_cursorIndexOfSoundNameId) && _cursor.isNull(_cursorIndexOfSoundName) && _cursor.isNull(_cursorIndexOfNameId))) {
                final SoundNameDBEntity _tmpLName;
                if (! (_cursor.isNull(_cursorIndexOfLanguage) && _cursor.isNull(_cursorIndexOfSoundNameId) && _cursor.isNull(_cursorIndexOfSoundName) && _cursor.isNull(_cursorIndexOfNameId))) {
                  final String _tmpLanguage;
                  if (_cursor.isNull(_cursorIndexOfLanguage)) {
                    _tmpLanguage = null;
                  } else {
                    _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
                  }
                  final String _tmpSoundNameId;
                  if (_cursor.isNull(_cursorIndexOfSoundNameId)) {
                    _tmpSoundNameId = null;
                  } else {
                    _tmpSoundNameId = _cursor.getString(_cursorIndexOfSoundNameId);
                  }
                  final String _tmpSoundName;
                  if (_cursor.isNull(_cursorIndexOfSoundName)) {
                    _tmpSoundName = null;
                  } else {
                    _tmpSoundName = _cursor.getString(_cursorIndexOfSoundName);
                  }
                  _tmpLName = new SoundNameDBEntity(_tmpLanguage,_tmpSoundNameId,_tmpSoundName);
                  final Integer _tmpName_id;
                  if (_cursor.isNull(_cursorIndexOfNameId)) {
                    _tmpName_id = null;
                  } else {
                    _tmpName_id = _cursor.getInt(_cursorIndexOfNameId);
                  }
                  _tmpLName.setName_id(_tmpName_id);
                } else {
                  _tmpLName = null;
                }
                final Sound _tmpSoundKey;
                if (_cursor.isNull(_cursorIndexOfSoundNameId)) {
                  _tmpSoundKey = null;
                } else {
                  final String _tmpKey_2 = _cursor.getString(_cursorIndexOfSoundNameId);
                  _tmpSoundKey = _collectionSoundEntities.get(_tmpKey_2);
                }
                _tmpSound = new SoundWithLocalizedNames(_tmpLName,_tmpSoundKey);
              } else {
                _tmpSound = null;
              }
              final SoundFavorites _tmpFavoriteSoundKey;
              if (_cursor.isNull(_cursorIndexOfSoundNameId)) {
                _tmpFavoriteSoundKey = null;
              } else {
                final String _tmpKey_3 = _cursor.getString(_cursorIndexOfSoundNameId);
                _tmpFavoriteSoundKey = _collectionFavoriteSound.get(_tmpKey_3);
              }
              _item = new SoundFullData(_tmpSound,_tmpFavoriteSoundKey);
              _result.add(_item);
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            // The statement is released after the cursor closes, in the same finally.
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, p2);
  }

  // Fills the map's null values with category rows whose id equals each key. Keys without a
  // matching row stay null, and the callers read that as a missing category.
  private void __fetchRelationshipcategoryTableBsAscomBraCoreDynamicFeaturesBirdSoundsDatabaseEntitySoundCategory(
      final ArrayMap<String, SoundCategory> _map) {
    // The key set is a live view of the map, so binding from it later sees exactly the keys the
    // caller gathered.
    final Set<String> __mapKeySet = _map.keySet();
    // With no keys there is nothing to look up, and this early return also avoids issuing an empty
    // IN query.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Large key sets are looked up in batches of 999 keys
    if (_map.size() > 999) {
      // Each bound key is one SQL parameter, and 999 is SQLite's long-standing default parameter
      // limit. For example, 2500 keys are looked up as batches of 999, 999 and 502.
      ArrayMap<String, SoundCategory> _tmpInnerMap = new ArrayMap<String, SoundCategory>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // keyAt walks the ArrayMap by index, which keeps the original key order across batches.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          // The recursive call takes the small-map path, because a batch never holds more than 999
          // keys.
          __fetchRelationshipcategoryTableBsAscomBraCoreDynamicFeaturesBirdSoundsDatabaseEntitySoundCategory(_tmpInnerMap);
          // putAll copies the filled batch back, replacing the null placeholders in the caller's
          // map.
          _map.putAll((java.util.Map) _tmpInnerMap);
          // A fresh map starts the next batch, so keys from earlier batches are not queried again.
          _tmpInnerMap = new ArrayMap<String, SoundCategory>(999);
          _tmpIndex = 0;
        }
      }
      // Handles the last partial batch. With exactly 1998 keys, for example, _tmpIndex is 0 here
      // and no extra query runs.
      if (_tmpIndex > 0) {
        __fetchRelationshipcategoryTableBsAscomBraCoreDynamicFeaturesBirdSoundsDatabaseEntitySoundCategory(_tmpInnerMap);
        _map.putAll((java.util.Map) _tmpInnerMap);
      }
      return;
    }
    // The column order in this SELECT fixes the constant indexes assigned below.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder().append("SELECT `id`,`image_url`,`lock_type`,`number_of_songs`,`category_color`,`sorting_order` FROM `category_table_bs` WHERE `id` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // One argument slot per key and no others, so the slot count equals the number of keys.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in key-set order starting at position 1, matching the placeholders appended
    // above.
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // This cursor is read once, so no copy is requested.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false);
    try {
      // The key column is found by name. -1 means it is absent, and the method then returns with
      // every value left null.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "id");
      // The other indexes are fixed because the SELECT lists its columns in exactly this order.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfImageUrl = 1;
      final int _cursorIndexOfLockType = 2;
      final int _cursorIndexOfNumberOfSongs = 3;
      final int _cursorIndexOfCategoryColor = 4;
      final int _cursorIndexOfSortingOrder = 5;
      if (_itemKeyIndex == -1) {
        return;
      }
      while (_cursor.moveToNext()) {
        // A row with a NULL id cannot match any key, so it is skipped.
        if (_cursor.isNull(_itemKeyIndex)) {
          continue;
        }
        final String _tmpKey = _cursor.getString(_itemKeyIndex);
        // Only keys the caller asked for are filled, which guards the map against rows it did not
        // request.
        if (_map.containsKey(_tmpKey)) {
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
          final SoundCategory _item_1 = new SoundCategory(_tmpId,_tmpImage_url,_tmpLock_type,_tmpNumber_of_songs,_tmpCategory_color,_tmpSorting_order);
          // put replaces the null placeholder for this key. If two rows shared one id, the later
          // row would win.
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Resolves each soundNameId key to its sound_favorite_table row. Sounds that are not favorites
  // keep a null value in the map.
  private void __fetchRelationshipsoundFavoriteTableAscomBraCoreDynamicFeaturesBirdSoundsDatabaseEntitySoundFavorites(
      final ArrayMap<String, SoundFavorites> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // An empty key set returns at once without building an empty IN clause.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Large key sets are looked up in batches of 999 keys
    if (_map.size() > 999) {
      // Same batching as the category fetch. For example, 1000 favorite keys become one batch of
      // 999 and one batch of 1.
      ArrayMap<String, SoundFavorites> _tmpInnerMap = new ArrayMap<String, SoundFavorites>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          __fetchRelationshipsoundFavoriteTableAscomBraCoreDynamicFeaturesBirdSoundsDatabaseEntitySoundFavorites(_tmpInnerMap);
          // Copies the batch's results back into the caller's map so the building pass can look
          // them up by key.
          _map.putAll((java.util.Map) _tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, SoundFavorites>(999);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipsoundFavoriteTableAscomBraCoreDynamicFeaturesBirdSoundsDatabaseEntitySoundFavorites(_tmpInnerMap);
        _map.putAll((java.util.Map) _tmpInnerMap);
      }
      return;
    }
    // Selects the id and the flag in that order, which is why the constant indexes below are 0 and
    // 1.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder().append("SELECT `fav_sound_Id`,`favorite` FROM `sound_favorite_table` WHERE `fav_sound_Id` IN (");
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
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false);
    try {
      // A missing key column leaves every entry null rather than throwing.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "fav_sound_Id");
      final int _cursorIndexOfFavSoundId = 0;
      final int _cursorIndexOfFavorite = 1;
      if (_itemKeyIndex == -1) {
        return;
      }
      while (_cursor.moveToNext()) {
        if (_cursor.isNull(_itemKeyIndex)) {
          continue;
        }
        final String _tmpKey = _cursor.getString(_itemKeyIndex);
        if (_map.containsKey(_tmpKey)) {
          final String _tmpFav_sound_Id;
          if (_cursor.isNull(_cursorIndexOfFavSoundId)) {
            _tmpFav_sound_Id = null;
          } else {
            _tmpFav_sound_Id = _cursor.getString(_cursorIndexOfFavSoundId);
          }
          final Boolean _tmpFavorite;
          final Integer _tmp;
          if (_cursor.isNull(_cursorIndexOfFavorite)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getInt(_cursorIndexOfFavorite);
          }
          // The integer flag is turned back into a Boolean: non-zero becomes true, 0 becomes false
          // and NULL becomes null, mirroring the insertion adapter.
          _tmpFavorite = _tmp == null ? null : _tmp != 0;
          final SoundFavorites _item_1 = new SoundFavorites(_tmpFav_sound_Id,_tmpFavorite);
          // Replaces the null placeholder with the favorites row, so SoundFullData carries it.
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Resolves each soundNameId key to its sound_table row by id. Names without a sound row keep
  // null.
  private void __fetchRelationshipsoundTableAscomBraCoreDynamicFeaturesBirdSoundsDatabaseEntitySound(
      final ArrayMap<String, Sound> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // With no keys, no query is issued and the map stays empty.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Large key sets are looked up in batches of 999 keys
    if (_map.size() > 999) {
      // Batches of 999 keep each IN list within the parameter limit. The results are merged back
      // into the caller's map after each batch.
      ArrayMap<String, Sound> _tmpInnerMap = new ArrayMap<String, Sound>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          __fetchRelationshipsoundTableAscomBraCoreDynamicFeaturesBirdSoundsDatabaseEntitySound(_tmpInnerMap);
          // After this putAll, the batch's keys hold Sound objects, or still null where no row
          // matched.
          _map.putAll((java.util.Map) _tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, Sound>(999);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipsoundTableAscomBraCoreDynamicFeaturesBirdSoundsDatabaseEntitySound(_tmpInnerMap);
        _map.putAll((java.util.Map) _tmpInnerMap);
      }
      return;
    }
    // The ten columns are listed explicitly in the order the fixed indexes below expect.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder().append("SELECT `id`,`categoryID`,`song_url`,`image_url`,`licence`,`licence_url`,`author`,`author_url`,`bio`,`sorting_order` FROM `sound_table` WHERE `id` IN (");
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
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false);
    try {
      // Only the key column is looked up by name. The rest rely on the SELECT order.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "id");
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfCategoryID = 1;
      final int _cursorIndexOfSoundUrl = 2;
      final int _cursorIndexOfImageUrl = 3;
      final int _cursorIndexOfLicence = 4;
      final int _cursorIndexOfLicenceUrl = 5;
      final int _cursorIndexOfAuthor = 6;
      final int _cursorIndexOfAuthorUrl = 7;
      final int _cursorIndexOfBio = 8;
      final int _cursorIndexOfSortingOrder = 9;
      if (_itemKeyIndex == -1) {
        return;
      }
      while (_cursor.moveToNext()) {
        // A row with a NULL id is skipped, since it cannot be a requested key.
        if (_cursor.isNull(_itemKeyIndex)) {
          continue;
        }
        final String _tmpKey = _cursor.getString(_itemKeyIndex);
        // Rows are kept only for keys the caller gathered, so the map never grows beyond the
        // caller's keys.
        if (_map.containsKey(_tmpKey)) {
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
          final String _tmpSong_url;
          if (_cursor.isNull(_cursorIndexOfSoundUrl)) {
            _tmpSong_url = null;
          } else {
            _tmpSong_url = _cursor.getString(_cursorIndexOfSoundUrl);
          }
          final String _tmpImage_url;
          if (_cursor.isNull(_cursorIndexOfImageUrl)) {
            _tmpImage_url = null;
          } else {
            _tmpImage_url = _cursor.getString(_cursorIndexOfImageUrl);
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
          final String _tmpBio;
          if (_cursor.isNull(_cursorIndexOfBio)) {
            _tmpBio = null;
          } else {
            _tmpBio = _cursor.getString(_cursorIndexOfBio);
          }
          final int _tmpSorting_order;
          // sorting_order is read with getInt without a null check, since the Sound constructor
          // takes a primitive int.
          _tmpSorting_order = _cursor.getInt(_cursorIndexOfSortingOrder);
          final Sound _item_1 = new Sound(_tmpId,_tmpCategoryID,_tmpSong_url,_tmpImage_url,_tmpLicence,_tmpLicence_url,_tmpAuthor,_tmpAuthor_url,_tmpBio,_tmpSorting_order);
          // Each map value becomes the Sound for that id. The building pass then attaches it to
          // every name row with that soundNameId.
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Marks which category keys have a row in unlocked_categories_bs. A filled value means the id is
  // present there, and null means it is absent.
  private void __fetchRelationshipunlockedCategoriesBsAscomBraCoreDynamicFeaturesBirdSoundsDatabaseEntityBirdSoundsUnlockedCategories(
      final ArrayMap<String, BirdSoundsUnlockedCategories> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // Returns immediately when no keys were gathered, for example when the category query matched
    // no rows.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Large key sets are looked up in batches of 999 keys
    if (_map.size() > 999) {
      // Batches of at most 999 keys keep each IN query within SQLite's parameter limit. The
      // recursive calls merge their results back here.
      ArrayMap<String, BirdSoundsUnlockedCategories> _tmpInnerMap = new ArrayMap<String, BirdSoundsUnlockedCategories>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          __fetchRelationshipunlockedCategoriesBsAscomBraCoreDynamicFeaturesBirdSoundsDatabaseEntityBirdSoundsUnlockedCategories(_tmpInnerMap);
          _map.putAll((java.util.Map) _tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, BirdSoundsUnlockedCategories>(999);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipunlockedCategoriesBsAscomBraCoreDynamicFeaturesBirdSoundsDatabaseEntityBirdSoundsUnlockedCategories(_tmpInnerMap);
        _map.putAll((java.util.Map) _tmpInnerMap);
      }
      return;
    }
    // Selects only the id column, since that single column is all the unlocked entity holds.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder().append("SELECT `unlockedCatId` FROM `unlocked_categories_bs` WHERE `unlockedCatId` IN (");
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
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false);
    try {
      // A -1 index means the key column is absent from the result. Every entry is then left null,
      // and every category reads as not unlocked.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "unlockedCatId");
      final int _cursorIndexOfUnlockedCatId = 0;
      if (_itemKeyIndex == -1) {
        return;
      }
      while (_cursor.moveToNext()) {
        if (_cursor.isNull(_itemKeyIndex)) {
          continue;
        }
        final String _tmpKey = _cursor.getString(_itemKeyIndex);
        if (_map.containsKey(_tmpKey)) {
          final String _tmpUnlockedCatId;
          if (_cursor.isNull(_cursorIndexOfUnlockedCatId)) {
            _tmpUnlockedCatId = null;
          } else {
            _tmpUnlockedCatId = _cursor.getString(_cursorIndexOfUnlockedCatId);
          }
          final BirdSoundsUnlockedCategories _item_1 = new BirdSoundsUnlockedCategories(_tmpUnlockedCatId);
          // Replaces the null placeholder, so the result's second field is set for this category.
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Returns an empty list because no type converters are needed: every column maps to a String, an
  // int or an Integer, and the Boolean flag is converted inline.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
