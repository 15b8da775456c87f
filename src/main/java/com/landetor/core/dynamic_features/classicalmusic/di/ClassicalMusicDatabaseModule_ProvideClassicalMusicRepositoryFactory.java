/*
 * Supplies ClassicalMusicRepository through the module's provideClassicalMusicRepository method.
 * The factory stores the module plus providers for a Context and a ClassicalMusicDAO. get()
 * resolves both in that order and passes them, with the module, to the static helper, which
 * delegates to the module and null-checks the result. Unlike ClassicalMusicRepository_Factory,
 * construction here goes through module code rather than calling the constructor directly.
 */
package com.landetor.core.dynamic_features.classicalmusic.di;

import android.content.Context;

import com.landetor.core.dynamic_features.classicalmusic.database.ClassicalMusicDAO;
import com.landetor.core.dynamic_features.classicalmusic.database.repository.ClassicalMusicRepository;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ClassicalMusicDatabaseModule_ProvideClassicalMusicRepositoryFactory implements Provider {
  private final ClassicalMusicDatabaseModule module;

  private final Provider contextProvider;

  private final Provider songsDaoProvider;

  public ClassicalMusicDatabaseModule_ProvideClassicalMusicRepositoryFactory(
      ClassicalMusicDatabaseModule module, Provider contextProvider,
      Provider songsDaoProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.songsDaoProvider = songsDaoProvider;
  }

  @Override
  public ClassicalMusicRepository get() {
    return provideClassicalMusicRepository(module, (Context) contextProvider.get(),
        (ClassicalMusicDAO) songsDaoProvider.get());
  }

  public static ClassicalMusicDatabaseModule_ProvideClassicalMusicRepositoryFactory create(
      ClassicalMusicDatabaseModule module, Provider contextProvider,
      Provider songsDaoProvider) {
    return new ClassicalMusicDatabaseModule_ProvideClassicalMusicRepositoryFactory(module, contextProvider, songsDaoProvider);
  }

  public static ClassicalMusicRepository provideClassicalMusicRepository(
      ClassicalMusicDatabaseModule instance, Context context, ClassicalMusicDAO songsDao) {
    ClassicalMusicRepository repository = instance.provideClassicalMusicRepository(context, songsDao);
    // A null repository from the module makes Dagger's precondition throw, so get() either returns
    // a non-null value or fails.
    Preconditions.checkNotNullFromProvides(repository);
    return repository;
  }
}
