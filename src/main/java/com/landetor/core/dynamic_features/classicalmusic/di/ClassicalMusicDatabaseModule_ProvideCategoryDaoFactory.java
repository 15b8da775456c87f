/*
 * Supplies the ClassicalMusicDAO by delegating to the module's provideCategoryDao method. The
 * factory keeps the module and a database provider. get() fetches the database and hands it to the
 * static helper, which calls the module and rejects a null result.
 */
package com.landetor.core.dynamic_features.classicalmusic.di;

import com.landetor.core.dynamic_features.classicalmusic.database.ClassicalMusicDAO;
import com.landetor.core.dynamic_features.classicalmusic.database.ClassicalMusicDatabase;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ClassicalMusicDatabaseModule_ProvideCategoryDaoFactory implements Provider {
  private final ClassicalMusicDatabaseModule module;

  private final Provider classicalMusicDatabaseProvider;

  public ClassicalMusicDatabaseModule_ProvideCategoryDaoFactory(
      ClassicalMusicDatabaseModule module,
      Provider classicalMusicDatabaseProvider) {
    this.module = module;
    this.classicalMusicDatabaseProvider = classicalMusicDatabaseProvider;
  }

  /**
   * Queries the database provider on every call, so any caching depends on how that provider was
   * built.
   */
  @Override
  public ClassicalMusicDAO get() {
    return provideCategoryDao(module, (ClassicalMusicDatabase) classicalMusicDatabaseProvider.get());
  }

  public static ClassicalMusicDatabaseModule_ProvideCategoryDaoFactory create(
      ClassicalMusicDatabaseModule module,
      Provider classicalMusicDatabaseProvider) {
    return new ClassicalMusicDatabaseModule_ProvideCategoryDaoFactory(module, classicalMusicDatabaseProvider);
  }

  public static ClassicalMusicDAO provideCategoryDao(ClassicalMusicDatabaseModule instance,
      ClassicalMusicDatabase classicalMusicDatabase) {
    ClassicalMusicDAO dao = instance.provideCategoryDao(classicalMusicDatabase);
    // Dagger's check throws if the module method returned null, so this helper never returns a
    // null DAO.
    Preconditions.checkNotNullFromProvides(dao);
    return dao;
  }
}
