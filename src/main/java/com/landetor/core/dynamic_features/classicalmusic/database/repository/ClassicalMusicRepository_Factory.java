/*
 * Builds ClassicalMusicRepository objects for Dagger. The factory holds providers for a Context
 * and a ClassicalMusicDAO. Each get() asks both providers for a value and passes them to
 * newInstance, which calls the constructor.
 */
package com.landetor.core.dynamic_features.classicalmusic.database.repository;

import android.content.Context;

import com.landetor.core.dynamic_features.classicalmusic.database.ClassicalMusicDAO;

import javax.inject.Provider;

public final class ClassicalMusicRepository_Factory implements Provider {
  private final Provider contextProvider;

  private final Provider classicalMusicDAOProvider;

  public ClassicalMusicRepository_Factory(Provider contextProvider,
      Provider classicalMusicDAOProvider) {
    this.contextProvider = contextProvider;
    this.classicalMusicDAOProvider = classicalMusicDAOProvider;
  }

  /**
   * Builds a new repository on every call. Each cast throws ClassCastException if a provider
   * yields a value of another type.
   */
  @Override
  public ClassicalMusicRepository get() {
    return newInstance((Context) contextProvider.get(),
        (ClassicalMusicDAO) classicalMusicDAOProvider.get());
  }

  public static ClassicalMusicRepository_Factory create(Provider contextProvider,
      Provider classicalMusicDAOProvider) {
    return new ClassicalMusicRepository_Factory(contextProvider, classicalMusicDAOProvider);
  }

  public static ClassicalMusicRepository newInstance(Context context,
      ClassicalMusicDAO classicalMusicDAO) {
    return new ClassicalMusicRepository(context, classicalMusicDAO);
  }
}
