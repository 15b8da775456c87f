/*
 * Supplies an UnlockedItemsDAO on demand: get() pulls an UnlockedItemsDatabase from the held
 * provider, casts it, and passes it to the module's provideUnlockedItemDao through the static
 * helper, which rejects a null result.
 */
package com.landetor.core.dynamic_features.unlockedsingleitem.di;

import com.landetor.core.dynamic_features.unlockedsingleitem.UnlockedItemsDAO;
import com.landetor.core.dynamic_features.unlockedsingleitem.UnlockedItemsDatabase;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UnlockedDatabaseModule_ProvideUnlockedItemDaoFactory implements Provider {
  /**
   * Raw provider whose get() must return an UnlockedItemsDatabase, or the cast in get() throws
   * ClassCastException.
   */
  private final Provider unlockedItemsDatabaseProvider;

  private final UnlockedDatabaseModule module;

  public UnlockedDatabaseModule_ProvideUnlockedItemDaoFactory(UnlockedDatabaseModule module,
      Provider unlockedItemsDatabaseProvider) {
    this.module = module;
    this.unlockedItemsDatabaseProvider = unlockedItemsDatabaseProvider;
  }

  @Override
  public UnlockedItemsDAO get() {
    // Nothing is cached here, so every get() asks the database provider again and calls the module
    // once more.
    return provideUnlockedItemDao(module, (UnlockedItemsDatabase) unlockedItemsDatabaseProvider.get());
  }

  public static UnlockedDatabaseModule_ProvideUnlockedItemDaoFactory create(
      UnlockedDatabaseModule module,
      Provider unlockedItemsDatabaseProvider) {
    return new UnlockedDatabaseModule_ProvideUnlockedItemDaoFactory(module, unlockedItemsDatabaseProvider);
  }

  public static UnlockedItemsDAO provideUnlockedItemDao(UnlockedDatabaseModule instance,
      UnlockedItemsDatabase unlockedItemsDatabase) {
    UnlockedItemsDAO dao = instance.provideUnlockedItemDao(unlockedItemsDatabase);
    // A null DAO from the module becomes a NullPointerException here, so dependents never receive
    // null.
    Preconditions.checkNotNullFromProvides(dao);
    return dao;
  }
}
