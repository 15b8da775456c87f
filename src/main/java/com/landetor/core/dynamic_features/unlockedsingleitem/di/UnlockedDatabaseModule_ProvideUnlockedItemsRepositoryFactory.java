package com.landetor.core.dynamic_features.unlockedsingleitem.di;

import android.content.Context;

import com.landetor.core.dynamic_features.unlockedsingleitem.UnlockedItemsDAO;
import com.landetor.core.dynamic_features.unlockedsingleitem.repository.UnlockedItemsRepository;

import ed.g_2;

import li.a_2;

/**
 * Each get() resolves both providers and passes the results to the module. How long a repository
 * lives depends on the module and the providers.
 */
public final class UnlockedDatabaseModule_ProvideUnlockedItemsRepositoryFactory implements a_2 {
  private final a_2 contextProvider;

  private final a_2 unlockedItemsDAOProvider;

  private final UnlockedDatabaseModule module;

  public UnlockedDatabaseModule_ProvideUnlockedItemsRepositoryFactory(
      UnlockedDatabaseModule module, a_2 contextProvider,
      a_2 unlockedItemsDAOProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.unlockedItemsDAOProvider = unlockedItemsDAOProvider;
  }

  @Override
  public UnlockedItemsRepository get() {
    // The context is resolved before the DAO. Either cast throws ClassCastException if a provider
    // returns the wrong type.
    return provideUnlockedItemsRepository(module, (Context) contextProvider.get(),
        (UnlockedItemsDAO) unlockedItemsDAOProvider.get());
  }

  public static UnlockedDatabaseModule_ProvideUnlockedItemsRepositoryFactory create(
      UnlockedDatabaseModule module, a_2 contextProvider,
      a_2 unlockedItemsDAOProvider) {
    return new UnlockedDatabaseModule_ProvideUnlockedItemsRepositoryFactory(module, contextProvider, unlockedItemsDAOProvider);
  }

  /**
   * Static entry point for callers that already hold the dependencies and want to skip the
   * providers.
   */
  public static UnlockedItemsRepository provideUnlockedItemsRepository(UnlockedDatabaseModule instance,
      Context context, UnlockedItemsDAO unlockedItemsDAO) {
    UnlockedItemsRepository repository = instance.provideUnlockedItemsRepository(context, unlockedItemsDAO);
    g_2.j(repository);
    return repository;
  }
}
