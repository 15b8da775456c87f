/*
 * Supplies BirdSoundsRepository through BirdSoundsDatabaseModule.provideBirdSoundsRepository
 * rather than through the repository constructor, so the module decides how the repository is
 * built. get() resolves a Context and a BirdSoundsDAO from providers on each call. The static
 * provideBirdSoundsRepository then calls the module and rejects a null result.
 */
package com.landetor.core.dynamic_features.bird_sounds.di;

import android.content.Context;

import com.landetor.core.dynamic_features.bird_sounds.database.BirdSoundsDAO;
import com.landetor.core.dynamic_features.bird_sounds.database.repository.BirdSoundsRepository;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BirdSoundsDatabaseModule_ProvideBirdSoundsRepositoryFactory implements Provider<BirdSoundsRepository> {
  private final BirdSoundsDatabaseModule module;

  private final Provider<Context> contextProvider;

  private final Provider<BirdSoundsDAO> birdSoundsDAOProvider;

  public BirdSoundsDatabaseModule_ProvideBirdSoundsRepositoryFactory(
      BirdSoundsDatabaseModule module, Provider<Context> contextProvider,
      Provider<BirdSoundsDAO> birdSoundsDAOProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.birdSoundsDAOProvider = birdSoundsDAOProvider;
  }

  @Override
  public BirdSoundsRepository get() {
    // The context is resolved before the DAO, both freshly on each call, and this class keeps no
    // repository between calls.
    return provideBirdSoundsRepository(module, contextProvider.get(), birdSoundsDAOProvider.get());
  }

  public static BirdSoundsDatabaseModule_ProvideBirdSoundsRepositoryFactory create(
      BirdSoundsDatabaseModule module, Provider<Context> contextProvider,
      Provider<BirdSoundsDAO> birdSoundsDAOProvider) {
    return new BirdSoundsDatabaseModule_ProvideBirdSoundsRepositoryFactory(module, contextProvider, birdSoundsDAOProvider);
  }

  public static BirdSoundsRepository provideBirdSoundsRepository(BirdSoundsDatabaseModule instance,
      Context context, BirdSoundsDAO birdSoundsDAO) {
    BirdSoundsRepository repository = instance.provideBirdSoundsRepository(context, birdSoundsDAO);
    // A null return from the module makes this throw, so provideBirdSoundsRepository never hands
    // back null.
    Preconditions.checkNotNullFromProvides(repository);
    return repository;
  }
}
