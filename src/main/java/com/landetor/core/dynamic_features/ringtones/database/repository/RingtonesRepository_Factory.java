package com.landetor.core.dynamic_features.ringtones.database.repository;

import android.content.Context;

import com.landetor.core.dynamic_features.ringtones.database.RingtonesDAO;

import inject.InstanceProvider;

/**
 * Builds a RingtonesRepository from a Context and a RingtonesDAO. Every get() resolves both
 * providers again and constructs a new repository, so callers share nothing through this factory.
 */
public final class RingtonesRepository_Factory implements InstanceProvider {
  private final InstanceProvider contextProvider;

  private final InstanceProvider ringtonesDAOProvider;

  public RingtonesRepository_Factory(InstanceProvider contextProvider,
      InstanceProvider ringtonesDAOProvider) {
    this.contextProvider = contextProvider;
    this.ringtonesDAOProvider = ringtonesDAOProvider;
  }

  @Override
  public RingtonesRepository get() {
    // Both providers are untyped, so a provider passed in the wrong order compiles but fails here
    // with ClassCastException.
    return newInstance((Context) contextProvider.get(), (RingtonesDAO) ringtonesDAOProvider.get());
  }

  public static RingtonesRepository_Factory create(InstanceProvider contextProvider,
      InstanceProvider ringtonesDAOProvider) {
    return new RingtonesRepository_Factory(contextProvider, ringtonesDAOProvider);
  }

  public static RingtonesRepository newInstance(Context context, RingtonesDAO ringtonesDAO) {
    return new RingtonesRepository(context, ringtonesDAO);
  }
}
