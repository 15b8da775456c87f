package com.landetor.core.dynamic_features.unlockedsingleitem.di;

import com.landetor.core.dynamic_features.unlockedsingleitem.UnlockedItemsDAO;
import com.landetor.core.dynamic_features.unlockedsingleitem.UnlockedItemsDatabase;

import ed.g_2;

import li.a_2;

/**
 * Supplies the UnlockedItemsDAO by asking the database provider on every get(). Whether the same
 * database comes back each time depends on that provider, not on this class.
 */
public final class UnlockedDatabaseModule_ProvideUnlockedItemDaoFactory implements a_2 {
  private final a_2 unlockedItemsDatabaseProvider;

  private final UnlockedDatabaseModule module;

  public UnlockedDatabaseModule_ProvideUnlockedItemDaoFactory(UnlockedDatabaseModule module,
      a_2 unlockedItemsDatabaseProvider) {
    this.module = module;
    this.unlockedItemsDatabaseProvider = unlockedItemsDatabaseProvider;
  }

  @Override
  public UnlockedItemsDAO get() {
    // The cast throws ClassCastException if the provider yields something other than an
    // UnlockedItemsDatabase.
    return provideUnlockedItemDao(module, (UnlockedItemsDatabase) unlockedItemsDatabaseProvider.get());
  }

  public static UnlockedDatabaseModule_ProvideUnlockedItemDaoFactory create(
      UnlockedDatabaseModule module,
      a_2 unlockedItemsDatabaseProvider) {
    return new UnlockedDatabaseModule_ProvideUnlockedItemDaoFactory(module, unlockedItemsDatabaseProvider);
  }

  public static UnlockedItemsDAO provideUnlockedItemDao(UnlockedDatabaseModule instance,
      UnlockedItemsDatabase unlockedItemsDatabase) {
    UnlockedItemsDAO dao = instance.provideUnlockedItemDao(unlockedItemsDatabase);
    g_2.j(dao);
    return dao;
  }
}
