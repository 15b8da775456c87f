/*
 * Supplies a RingtonesRepository through the module's provideRingtonesRepository method, beside
 * the repository's own constructor-based factory. get() pulls a Context and then a RingtonesDAO
 * from their providers and hands both to the static helper. The module object is fixed at
 * construction and shared by every call, while the two dependencies are resolved fresh each time.
 */
package com.landetor.core.dynamic_features.ringtones.di;

import android.content.Context;

import dagger.internal.Preconditions;

import com.landetor.core.dynamic_features.ringtones.database.RingtonesDAO;
import com.landetor.core.dynamic_features.ringtones.database.repository.RingtonesRepository;

import javax.inject.Provider;

public final class RingtonesDatabaseModule_ProvideRingtonesRepositoryFactory implements Provider {
  private final RingtonesDatabaseModule module;

  private final Provider contextProvider;

  private final Provider ringtonesDAOProvider;

  public RingtonesDatabaseModule_ProvideRingtonesRepositoryFactory(
      RingtonesDatabaseModule module, Provider contextProvider,
      Provider ringtonesDAOProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.ringtonesDAOProvider = ringtonesDAOProvider;
  }

  @Override
  public RingtonesRepository get() {
    return provideRingtonesRepository(module, (Context) contextProvider.get(),
        (RingtonesDAO) ringtonesDAOProvider.get());
  }

  public static RingtonesDatabaseModule_ProvideRingtonesRepositoryFactory create(
      RingtonesDatabaseModule module, Provider contextProvider,
      Provider ringtonesDAOProvider) {
    return new RingtonesDatabaseModule_ProvideRingtonesRepositoryFactory(module, contextProvider, ringtonesDAOProvider);
  }

  public static RingtonesRepository provideRingtonesRepository(RingtonesDatabaseModule instance,
      Context context, RingtonesDAO ringtonesDAO) {
    RingtonesRepository repository = instance.provideRingtonesRepository(context, ringtonesDAO);
    // A null repository from the module is rejected by throwing, so callers never receive null.
    Preconditions.checkNotNullFromProvides(repository);
    return repository;
  }
}
