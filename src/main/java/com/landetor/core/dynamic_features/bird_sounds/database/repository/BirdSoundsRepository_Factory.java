/*
 * Builds a BirdSoundsRepository from a Context and a BirdSoundsDAO, each drawn from a provider.
 * get() asks both providers on every call and hands the results to newInstance, which calls the
 * constructor. create() builds the factory without `new`.
 */
package com.landetor.core.dynamic_features.bird_sounds.database.repository;

import android.content.Context;

import com.landetor.core.dynamic_features.bird_sounds.database.BirdSoundsDAO;

import javax.inject.Provider;

public final class BirdSoundsRepository_Factory implements Provider<BirdSoundsRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<BirdSoundsDAO> birdSoundsDAOProvider;

  public BirdSoundsRepository_Factory(Provider<Context> contextProvider,
      Provider<BirdSoundsDAO> birdSoundsDAOProvider) {
    this.contextProvider = contextProvider;
    this.birdSoundsDAOProvider = birdSoundsDAOProvider;
  }

  @Override
  public BirdSoundsRepository get() {
    // Nothing is cached here, so every call yields a new repository.
    return newInstance(contextProvider.get(), birdSoundsDAOProvider.get());
  }

  public static BirdSoundsRepository_Factory create(Provider<Context> contextProvider,
      Provider<BirdSoundsDAO> birdSoundsDAOProvider) {
    return new BirdSoundsRepository_Factory(contextProvider, birdSoundsDAOProvider);
  }

  public static BirdSoundsRepository newInstance(Context context, BirdSoundsDAO birdSoundsDAO) {
    return new BirdSoundsRepository(context, birdSoundsDAO);
  }
}
