/*
 * Creates UnlockedItemsRepository objects by calling its constructor with a Context and an
 * UnlockedItemsDAO taken from two providers. Unlike the module-backed repository factory, no null
 * check is needed, because a constructor cannot return null.
 */
package com.landetor.core.dynamic_features.unlockedsingleitem.repository;

import android.content.Context;

import com.landetor.core.dynamic_features.unlockedsingleitem.UnlockedItemsDAO;

import javax.inject.Provider;

public final class UnlockedItemsRepository_Factory implements Provider {
  private final Provider contextProvider;

  private final Provider unlockedItemsDAOProvider;

  public UnlockedItemsRepository_Factory(Provider contextProvider,
      Provider unlockedItemsDAOProvider) {
    this.contextProvider = contextProvider;
    this.unlockedItemsDAOProvider = unlockedItemsDAOProvider;
  }

  @Override
  public UnlockedItemsRepository get() {
    // Each call builds a new repository with freshly fetched dependencies.
    return newInstance((Context) contextProvider.get(), (UnlockedItemsDAO) unlockedItemsDAOProvider.get());
  }

  public static UnlockedItemsRepository_Factory create(Provider contextProvider,
      Provider unlockedItemsDAOProvider) {
    return new UnlockedItemsRepository_Factory(contextProvider, unlockedItemsDAOProvider);
  }

  /**
   * Lets callers that already hold both values build a repository without going through providers.
   */
  public static UnlockedItemsRepository newInstance(Context context,
      UnlockedItemsDAO unlockedItemsDAO) {
    return new UnlockedItemsRepository(context, unlockedItemsDAO);
  }
}
