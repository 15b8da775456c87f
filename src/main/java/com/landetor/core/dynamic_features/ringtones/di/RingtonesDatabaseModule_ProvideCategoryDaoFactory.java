/*
 * Supplies a RingtonesDAO by handing the database from its provider to the module's
 * provideCategoryDao method. get() resolves the database on every call and routes through the
 * static helper, which callers can also use without a factory instance. A null result from the
 * module is rejected rather than passed on.
 */
package com.landetor.core.dynamic_features.ringtones.di;

import dagger.internal.Preconditions;

import com.landetor.core.dynamic_features.ringtones.database.RingtonesDAO;
import com.landetor.core.dynamic_features.ringtones.database.RingtonesDatabase;

import javax.inject.Provider;

public final class RingtonesDatabaseModule_ProvideCategoryDaoFactory implements Provider {
  private final RingtonesDatabaseModule module;

  private final Provider ringtonesDatabaseProvider;

  public RingtonesDatabaseModule_ProvideCategoryDaoFactory(RingtonesDatabaseModule module,
      Provider ringtonesDatabaseProvider) {
    this.module = module;
    this.ringtonesDatabaseProvider = ringtonesDatabaseProvider;
  }

  @Override
  public RingtonesDAO get() {
    return provideCategoryDao(module, (RingtonesDatabase) ringtonesDatabaseProvider.get());
  }

  public static RingtonesDatabaseModule_ProvideCategoryDaoFactory create(
      RingtonesDatabaseModule module, Provider ringtonesDatabaseProvider) {
    return new RingtonesDatabaseModule_ProvideCategoryDaoFactory(module, ringtonesDatabaseProvider);
  }

  public static RingtonesDAO provideCategoryDao(RingtonesDatabaseModule instance,
      RingtonesDatabase ringtonesDatabase) {
    RingtonesDAO dao = instance.provideCategoryDao(ringtonesDatabase);
    // Throws instead of returning null, so anything injected with this binding always receives a
    // DAO.
    Preconditions.checkNotNullFromProvides(dao);
    return dao;
  }
}
