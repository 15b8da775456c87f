package com.landetor.core.dynamic_features.ringtones.di;

import android.content.Context;

import checks.ProvisionChecks;

import com.landetor.core.dynamic_features.ringtones.database.RingtonesDAO;
import com.landetor.core.dynamic_features.ringtones.database.repository.RingtonesRepository;

import inject.InstanceProvider;

/**
 * The module method decides how this repository is built. RingtonesRepository_Factory builds one
 * directly from the same two inputs, so the two paths can differ if the module changes.
 */
public final class RingtonesDatabaseModule_ProvideRingtonesRepositoryFactory implements InstanceProvider {
  private final RingtonesDatabaseModule module;

  private final InstanceProvider contextProvider;

  private final InstanceProvider ringtonesDAOProvider;

  public RingtonesDatabaseModule_ProvideRingtonesRepositoryFactory(
      RingtonesDatabaseModule module, InstanceProvider contextProvider,
      InstanceProvider ringtonesDAOProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.ringtonesDAOProvider = ringtonesDAOProvider;
  }

  @Override
  public RingtonesRepository get() {
    // The argument order must stay Context then RingtonesDAO. Both providers are untyped, so a
    // swap in create() compiles and only fails here with ClassCastException.
    return provideRingtonesRepository(module, (Context) contextProvider.get(),
        (RingtonesDAO) ringtonesDAOProvider.get());
  }

  public static RingtonesDatabaseModule_ProvideRingtonesRepositoryFactory create(
      RingtonesDatabaseModule module, InstanceProvider contextProvider,
      InstanceProvider ringtonesDAOProvider) {
    return new RingtonesDatabaseModule_ProvideRingtonesRepositoryFactory(module, contextProvider, ringtonesDAOProvider);
  }

  public static RingtonesRepository provideRingtonesRepository(RingtonesDatabaseModule instance,
      Context context, RingtonesDAO ringtonesDAO) {
    // A null repository from the module is checked here, before it reaches any consumer.
    RingtonesRepository repository = instance.provideRingtonesRepository(context, ringtonesDAO);
    ProvisionChecks.checkNotNull(repository);
    return repository;
  }
}
