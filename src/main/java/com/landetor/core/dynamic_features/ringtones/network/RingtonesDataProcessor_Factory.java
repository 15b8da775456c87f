/*
 * Assembles a RingtonesDataProcessor from six dependencies, each taken from its own provider. The
 * providers are stored at construction and queried on every get(), so each call builds a new
 * processor from whatever instances the providers hand out at that moment. create(), the
 * constructor, newInstance() and the processor's constructor all take the dependencies in the same
 * order. A provider placed in the wrong slot fails with ClassCastException when get() casts its
 * result.
 */
package com.landetor.core.dynamic_features.ringtones.network;

import app.analytics.AnalyticsTracker;

import android.content.Context;

import com.landetor.core.decryption.DecryptionHelper;
import com.landetor.core.dynamic_features.ringtones.database.repository.RingtonesRepository;
import com.landetor.core.dynamic_features.ringtones.network.parser.RingtonesParser;

import app.deeplink.MediaUtils;

import javax.inject.Provider;

public final class RingtonesDataProcessor_Factory implements Provider {
  private final Provider contextProvider;

  private final Provider ringtonesRepositoryProvider;

  private final Provider utilsProvider;

  private final Provider decryptionHelperProvider;

  /**
   * The provider named for app events yields an AnalyticsTracker, which becomes the processor's
   * fifth constructor argument.
   */
  private final Provider appEventsHelperProvider;

  private final Provider ringtonesParserProvider;

  public RingtonesDataProcessor_Factory(Provider contextProvider,
      Provider ringtonesRepositoryProvider,
      Provider utilsProvider, Provider decryptionHelperProvider,
      Provider appEventsHelperProvider,
      Provider ringtonesParserProvider) {
    this.contextProvider = contextProvider;
    this.ringtonesRepositoryProvider = ringtonesRepositoryProvider;
    this.utilsProvider = utilsProvider;
    this.decryptionHelperProvider = decryptionHelperProvider;
    this.appEventsHelperProvider = appEventsHelperProvider;
    this.ringtonesParserProvider = ringtonesParserProvider;
  }

  @Override
  public RingtonesDataProcessor get() {
    // Providers are queried left to right, so dependencies whose creation has side effects are
    // built in this argument order.
    return newInstance((Context) contextProvider.get(), (RingtonesRepository) ringtonesRepositoryProvider.get(), (MediaUtils) utilsProvider.get(), (DecryptionHelper) decryptionHelperProvider.get(), (AnalyticsTracker) appEventsHelperProvider.get(), (RingtonesParser) ringtonesParserProvider.get());
  }

  public static RingtonesDataProcessor_Factory create(Provider contextProvider,
      Provider ringtonesRepositoryProvider,
      Provider utilsProvider, Provider decryptionHelperProvider,
      Provider appEventsHelperProvider,
      Provider ringtonesParserProvider) {
    return new RingtonesDataProcessor_Factory(contextProvider, ringtonesRepositoryProvider, utilsProvider, decryptionHelperProvider, appEventsHelperProvider, ringtonesParserProvider);
  }

  public static RingtonesDataProcessor newInstance(Context context,
      RingtonesRepository ringtonesRepository, MediaUtils utils,
      DecryptionHelper decryptionHelper, AnalyticsTracker appEventsHelper,
      RingtonesParser ringtonesParser) {
    return new RingtonesDataProcessor(context, ringtonesRepository, utils, decryptionHelper, appEventsHelper, ringtonesParser);
  }
}
