/*
 * Produces an UnlockedItemsRepository from a Context and an UnlockedItemsDAO, each pulled from its
 * own provider when get() runs and handed to the module's provideUnlockedItemsRepository. The
 * static helper lets callers that already hold both values skip the providers, and it rejects a
 * null result. Nothing is cached, so each get() repeats both lookups and the module call.
 */
package com.landetor.core.dynamic_features.unlockedsingleitem.di;

import android.content.Context;

import com.landetor.core.dynamic_features.unlockedsingleitem.UnlockedItemsDAO;
import com.landetor.core.dynamic_features.unlockedsingleitem.repository.UnlockedItemsRepository;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UnlockedDatabaseModule_ProvideUnlockedItemsRepositoryFactory implements Provider {
  private final Provider contextProvider;

  private final Provider unlockedItemsDAOProvider;

  private final UnlockedDatabaseModule module;

  public UnlockedDatabaseModule_ProvideUnlockedItemsRepositoryFactory(
      UnlockedDatabaseModule module, Provider contextProvider,
      Provider unlockedItemsDAOProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.unlockedItemsDAOProvider = unlockedItemsDAOProvider;
  }

  @Override
  public UnlockedItemsRepository get() {
    // Java evaluates arguments left to right, so the context provider is called before the DAO
    // provider; a wrong type from either fails its cast with ClassCastException.
    return provideUnlockedItemsRepository(module, (Context) contextProvider.get(),
        (UnlockedItemsDAO) unlockedItemsDAOProvider.get());
  }

  public static UnlockedDatabaseModule_ProvideUnlockedItemsRepositoryFactory create(
      UnlockedDatabaseModule module, Provider contextProvider,
      Provider unlockedItemsDAOProvider) {
    return new UnlockedDatabaseModule_ProvideUnlockedItemsRepositoryFactory(module, contextProvider, unlockedItemsDAOProvider);
  }

  public static UnlockedItemsRepository provideUnlockedItemsRepository(UnlockedDatabaseModule instance,
      Context context, UnlockedItemsDAO unlockedItemsDAO) {
    UnlockedItemsRepository repository = instance.provideUnlockedItemsRepository(context, unlockedItemsDAO);
    // Throws NullPointerException if the module returned null, keeping null out of the graph.
    Preconditions.checkNotNullFromProvides(repository);
    return repository;
  }
}
