/*
 * Builds an UnlockedItemsDatabase by fetching a Context from its provider and passing it to the
 * module's provideUnlockedItemsDatabase, then null-checking the result; no result is cached, so
 * each get() calls the module again.
 */
package com.landetor.core.dynamic_features.unlockedsingleitem.di;

import android.content.Context;

import com.landetor.core.dynamic_features.unlockedsingleitem.UnlockedItemsDatabase;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UnlockedDatabaseModule_ProvideUnlockedItemsDatabaseFactory implements Provider {
  private final Provider contextProvider;

  private final UnlockedDatabaseModule module;

  public UnlockedDatabaseModule_ProvideUnlockedItemsDatabaseFactory(UnlockedDatabaseModule module,
      Provider contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public UnlockedItemsDatabase get() {
    // The context provider must yield an android Context; any other type fails this cast with
    // ClassCastException.
    return provideUnlockedItemsDatabase(module, (Context) contextProvider.get());
  }

  public static UnlockedDatabaseModule_ProvideUnlockedItemsDatabaseFactory create(
      UnlockedDatabaseModule module, Provider contextProvider) {
    return new UnlockedDatabaseModule_ProvideUnlockedItemsDatabaseFactory(module, contextProvider);
  }

  public static UnlockedItemsDatabase provideUnlockedItemsDatabase(
      UnlockedDatabaseModule instance, Context context) {
    UnlockedItemsDatabase database = instance.provideUnlockedItemsDatabase(context);
    // A null database from the module is turned into a NullPointerException here instead of
    // reaching dependents.
    Preconditions.checkNotNullFromProvides(database);
    return database;
  }
}
