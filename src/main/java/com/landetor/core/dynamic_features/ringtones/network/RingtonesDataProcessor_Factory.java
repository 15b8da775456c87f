package com.landetor.core.dynamic_features.ringtones.network;

import app.analytics.AnalyticsTracker;

import android.content.Context;

import com.landetor.core.decryption.DecryptionHelper;
import com.landetor.core.dynamic_features.ringtones.database.repository.RingtonesRepository;
import com.landetor.core.dynamic_features.ringtones.network.parser.RingtonesParser;

import app.deeplink.MediaUtils;

import inject.InstanceProvider;

/**
 * Builds a RingtonesDataProcessor from six providers. Every get() resolves all six again and
 * passes whatever instances they return at that moment.
 */
public final class RingtonesDataProcessor_Factory implements InstanceProvider {
  private final InstanceProvider contextProvider;

  private final InstanceProvider ringtonesRepositoryProvider;

  private final InstanceProvider utilsProvider;

  private final InstanceProvider decryptionHelperProvider;

  private final InstanceProvider appEventsHelperProvider;

  private final InstanceProvider ringtonesParserProvider;

  public RingtonesDataProcessor_Factory(InstanceProvider contextProvider,
      InstanceProvider ringtonesRepositoryProvider,
      InstanceProvider utilsProvider, InstanceProvider decryptionHelperProvider,
      InstanceProvider appEventsHelperProvider,
      InstanceProvider ringtonesParserProvider) {
    this.contextProvider = contextProvider;
    this.ringtonesRepositoryProvider = ringtonesRepositoryProvider;
    this.utilsProvider = utilsProvider;
    this.decryptionHelperProvider = decryptionHelperProvider;
    this.appEventsHelperProvider = appEventsHelperProvider;
    this.ringtonesParserProvider = ringtonesParserProvider;
  }

  @Override
  public RingtonesDataProcessor get() {
    // The casts fix each provider's role. appEventsHelperProvider must yield an AnalyticsTracker
    // and utilsProvider a MediaUtils. Because every parameter of create() has the same type,
    // reordering them compiles but fails here.
    return newInstance((Context) contextProvider.get(), (RingtonesRepository) ringtonesRepositoryProvider.get(), (MediaUtils) utilsProvider.get(), (DecryptionHelper) decryptionHelperProvider.get(), (AnalyticsTracker) appEventsHelperProvider.get(), (RingtonesParser) ringtonesParserProvider.get());
  }

  public static RingtonesDataProcessor_Factory create(InstanceProvider contextProvider,
      InstanceProvider ringtonesRepositoryProvider,
      InstanceProvider utilsProvider, InstanceProvider decryptionHelperProvider,
      InstanceProvider appEventsHelperProvider,
      InstanceProvider ringtonesParserProvider) {
    return new RingtonesDataProcessor_Factory(contextProvider, ringtonesRepositoryProvider, utilsProvider, decryptionHelperProvider, appEventsHelperProvider, ringtonesParserProvider);
  }

  /**
   * The parameter order matches the RingtonesDataProcessor constructor. Keep the two in step when
   * adding a dependency.
   */
  public static RingtonesDataProcessor newInstance(Context context,
      RingtonesRepository ringtonesRepository, MediaUtils utils,
      DecryptionHelper decryptionHelper, AnalyticsTracker appEventsHelper,
      RingtonesParser ringtonesParser) {
    return new RingtonesDataProcessor(context, ringtonesRepository, utils, decryptionHelper, appEventsHelper, ringtonesParser);
  }
}
