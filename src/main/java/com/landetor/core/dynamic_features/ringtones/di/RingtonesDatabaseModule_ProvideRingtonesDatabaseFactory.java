/*
 * Supplies a RingtonesDatabase by passing a Context from its provider to the module's
 * provideRingtonesDatabase method. Each get() asks the module again, and this class keeps no
 * instance between calls.
 */
package com.landetor.core.dynamic_features.ringtones.di;

import android.content.Context;

import dagger.internal.Preconditions;

import com.landetor.core.dynamic_features.ringtones.database.RingtonesDatabase;

import javax.inject.Provider;

public final class RingtonesDatabaseModule_ProvideRingtonesDatabaseFactory implements Provider {
  private final RingtonesDatabaseModule module;

  private final Provider contextProvider;

  public RingtonesDatabaseModule_ProvideRingtonesDatabaseFactory(RingtonesDatabaseModule module,
      Provider contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public RingtonesDatabase get() {
    return provideRingtonesDatabase(module, (Context) contextProvider.get());
  }

  public static RingtonesDatabaseModule_ProvideRingtonesDatabaseFactory create(
      RingtonesDatabaseModule module, Provider contextProvider) {
    return new RingtonesDatabaseModule_ProvideRingtonesDatabaseFactory(module, contextProvider);
  }

  public static RingtonesDatabase provideRingtonesDatabase(RingtonesDatabaseModule instance,
      Context context) {
    RingtonesDatabase database = instance.provideRingtonesDatabase(context);
    // A module method that returns null makes this call throw, so the failure appears when the
    // database is injected rather than at its first use.
    Preconditions.checkNotNullFromProvides(database);
    return database;
  }
}
