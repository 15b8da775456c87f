package com.landetor.core.dynamic_features.unlockedsingleitem.di;

import android.content.Context;

import com.landetor.core.dynamic_features.unlockedsingleitem.UnlockedItemsDatabase;

import ed.g_2;

import li.a_2;

/**
 * Builds the UnlockedItemsDatabase through the module. Nothing is cached here, so every get()
 * looks up the context and calls the module again.
 */
public final class UnlockedDatabaseModule_ProvideUnlockedItemsDatabaseFactory implements a_2 {
  private final a_2 contextProvider;

  private final UnlockedDatabaseModule module;

  public UnlockedDatabaseModule_ProvideUnlockedItemsDatabaseFactory(UnlockedDatabaseModule module,
      a_2 contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public UnlockedItemsDatabase get() {
    // The context provider must yield an Android Context, or this cast throws.
    return provideUnlockedItemsDatabase(module, (Context) contextProvider.get());
  }

  public static UnlockedDatabaseModule_ProvideUnlockedItemsDatabaseFactory create(
      UnlockedDatabaseModule module, a_2 contextProvider) {
    return new UnlockedDatabaseModule_ProvideUnlockedItemsDatabaseFactory(module, contextProvider);
  }

  public static UnlockedItemsDatabase provideUnlockedItemsDatabase(
      UnlockedDatabaseModule instance, Context context) {
    UnlockedItemsDatabase database = instance.provideUnlockedItemsDatabase(context);
    g_2.j(database);
    return database;
  }
}
