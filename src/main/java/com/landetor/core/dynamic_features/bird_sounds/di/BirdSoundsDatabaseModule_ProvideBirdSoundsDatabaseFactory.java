/*
 * Supplies BirdSoundsDatabase by passing a Context from the held provider to
 * BirdSoundsDatabaseModule.provideBirdSoundsDatabase. get() resolves the context on each call and
 * routes through the static provideBirdSoundsDatabase, which rejects a null result. Any reuse of
 * one database instance is up to the module or to whoever wraps this provider.
 */
package com.landetor.core.dynamic_features.bird_sounds.di;

import android.content.Context;

import com.landetor.core.dynamic_features.bird_sounds.database.BirdSoundsDatabase;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BirdSoundsDatabaseModule_ProvideBirdSoundsDatabaseFactory implements Provider<BirdSoundsDatabase> {
  private final BirdSoundsDatabaseModule module;

  private final Provider<Context> contextProvider;

  public BirdSoundsDatabaseModule_ProvideBirdSoundsDatabaseFactory(
      BirdSoundsDatabaseModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public BirdSoundsDatabase get() {
    return provideBirdSoundsDatabase(module, contextProvider.get());
  }

  public static BirdSoundsDatabaseModule_ProvideBirdSoundsDatabaseFactory create(
      BirdSoundsDatabaseModule module, Provider<Context> contextProvider) {
    return new BirdSoundsDatabaseModule_ProvideBirdSoundsDatabaseFactory(module, contextProvider);
  }

  public static BirdSoundsDatabase provideBirdSoundsDatabase(BirdSoundsDatabaseModule instance,
      Context context) {
    BirdSoundsDatabase database = instance.provideBirdSoundsDatabase(context);
    // Throws if the module returned null, so a missing database fails here at wiring time and not
    // later at first use.
    Preconditions.checkNotNullFromProvides(database);
    return database;
  }
}
