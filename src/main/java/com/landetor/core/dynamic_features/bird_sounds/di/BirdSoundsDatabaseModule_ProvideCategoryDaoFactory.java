/*
 * Supplies BirdSoundsDAO by passing a BirdSoundsDatabase from its provider to
 * BirdSoundsDatabaseModule.provideCategoryDao. get() resolves the database first, so each DAO
 * request also makes a database request. The static provideCategoryDao calls the module and
 * rejects a null DAO.
 */
package com.landetor.core.dynamic_features.bird_sounds.di;

import com.landetor.core.dynamic_features.bird_sounds.database.BirdSoundsDAO;
import com.landetor.core.dynamic_features.bird_sounds.database.BirdSoundsDatabase;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BirdSoundsDatabaseModule_ProvideCategoryDaoFactory implements Provider<BirdSoundsDAO> {
  private final BirdSoundsDatabaseModule module;

  /**
   * Source of the database handed to the module on every get(); the DAO is derived from whatever
   * database this provider returns.
   */
  private final Provider<BirdSoundsDatabase> bridSoundsDatabaseProvider;

  public BirdSoundsDatabaseModule_ProvideCategoryDaoFactory(BirdSoundsDatabaseModule module,
      Provider<BirdSoundsDatabase> bridSoundsDatabaseProvider) {
    this.module = module;
    this.bridSoundsDatabaseProvider = bridSoundsDatabaseProvider;
  }

  @Override
  public BirdSoundsDAO get() {
    return provideCategoryDao(module, bridSoundsDatabaseProvider.get());
  }

  public static BirdSoundsDatabaseModule_ProvideCategoryDaoFactory create(
      BirdSoundsDatabaseModule module,
      Provider<BirdSoundsDatabase> bridSoundsDatabaseProvider) {
    return new BirdSoundsDatabaseModule_ProvideCategoryDaoFactory(module, bridSoundsDatabaseProvider);
  }

  public static BirdSoundsDAO provideCategoryDao(BirdSoundsDatabaseModule instance,
      BirdSoundsDatabase birdSoundsDatabase) {
    BirdSoundsDAO dao = instance.provideCategoryDao(birdSoundsDatabase);
    // Throws when the module yields null, so provideCategoryDao never returns null.
    Preconditions.checkNotNullFromProvides(dao);
    return dao;
  }
}
