/*
 * Builds a RingtonesRepository from a Context and a RingtonesDAO. Both are pulled from their own
 * providers each time get() runs, so every call constructs a new repository through newInstance().
 */
package com.landetor.core.dynamic_features.ringtones.database.repository;

import android.content.Context;

import com.landetor.core.dynamic_features.ringtones.database.RingtonesDAO;

import javax.inject.Provider;

public final class RingtonesRepository_Factory implements Provider {
  private final Provider contextProvider;

  private final Provider ringtonesDAOProvider;

  public RingtonesRepository_Factory(Provider contextProvider,
      Provider ringtonesDAOProvider) {
    this.contextProvider = contextProvider;
    this.ringtonesDAOProvider = ringtonesDAOProvider;
  }

  @Override
  public RingtonesRepository get() {
    // The raw providers return Object, so each value is cast here; a provider of another type
    // fails at this point with ClassCastException.
    return newInstance((Context) contextProvider.get(), (RingtonesDAO) ringtonesDAOProvider.get());
  }

  public static RingtonesRepository_Factory create(Provider contextProvider,
      Provider ringtonesDAOProvider) {
    return new RingtonesRepository_Factory(contextProvider, ringtonesDAOProvider);
  }

  public static RingtonesRepository newInstance(Context context, RingtonesDAO ringtonesDAO) {
    return new RingtonesRepository(context, ringtonesDAO);
  }
}
