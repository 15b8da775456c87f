package com.landetor.core.dynamic_features.unlockedsingleitem.repository;

import android.content.Context;

import com.landetor.core.dynamic_features.unlockedsingleitem.UnlockedItemsDAO;

import li.a_2;

/**
 * Unlike the module factory, this calls the repository constructor directly, so every get() makes
 * a new instance.
 */
public final class UnlockedItemsRepository_Factory implements a_2 {
  private final a_2 contextProvider;

  private final a_2 unlockedItemsDAOProvider;

  public UnlockedItemsRepository_Factory(a_2 contextProvider,
      a_2 unlockedItemsDAOProvider) {
    this.contextProvider = contextProvider;
    this.unlockedItemsDAOProvider = unlockedItemsDAOProvider;
  }

  @Override
  public UnlockedItemsRepository get() {
    return newInstance((Context) contextProvider.get(), (UnlockedItemsDAO) unlockedItemsDAOProvider.get());
  }

  public static UnlockedItemsRepository_Factory create(a_2 contextProvider,
      a_2 unlockedItemsDAOProvider) {
    return new UnlockedItemsRepository_Factory(contextProvider, unlockedItemsDAOProvider);
  }

  /**
   * Takes the dependencies directly and bypasses the providers.
   */
  public static UnlockedItemsRepository newInstance(Context context,
      UnlockedItemsDAO unlockedItemsDAO) {
    return new UnlockedItemsRepository(context, unlockedItemsDAO);
  }
}
