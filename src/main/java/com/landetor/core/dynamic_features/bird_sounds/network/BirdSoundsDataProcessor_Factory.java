/*
 * Builds BirdSoundsDataProcessor from five dependencies, each held as a provider: a Context,
 * MediaUtils, DecryptionHelper, BirdSoundsParser and BirdSoundsRepository. get() resolves all five
 * in constructor order and passes them to newInstance, which calls the constructor. create() wraps
 * the factory constructor for static use. Nothing is cached, so each get() asks every provider
 * again and returns a new processor.
 */
package com.landetor.core.dynamic_features.bird_sounds.network;

import android.content.Context;

import com.landetor.core.decryption.DecryptionHelper;
import com.landetor.core.dynamic_features.bird_sounds.database.repository.BirdSoundsRepository;
import com.landetor.core.dynamic_features.bird_sounds.network.parser.BirdSoundsParser;

import javax.inject.Provider;

import app.deeplink.MediaUtils;

public final class BirdSoundsDataProcessor_Factory implements Provider<BirdSoundsDataProcessor> {
  private final Provider<Context> contextProvider;

  private final Provider<MediaUtils> utilsProvider;

  private final Provider<DecryptionHelper> decryptionHelperProvider;

  private final Provider<BirdSoundsParser> birdSoundsParserProvider;

  private final Provider<BirdSoundsRepository> birdSoundsRepositoryProvider;

  public BirdSoundsDataProcessor_Factory(Provider<Context> contextProvider,
      Provider<MediaUtils> utilsProvider, Provider<DecryptionHelper> decryptionHelperProvider,
      Provider<BirdSoundsParser> birdSoundsParserProvider,
      Provider<BirdSoundsRepository> birdSoundsRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.utilsProvider = utilsProvider;
    this.decryptionHelperProvider = decryptionHelperProvider;
    this.birdSoundsParserProvider = birdSoundsParserProvider;
    this.birdSoundsRepositoryProvider = birdSoundsRepositoryProvider;
  }

  @Override
  public BirdSoundsDataProcessor get() {
    // Providers are resolved left to right in the same order as the constructor parameters. The
    // five types all differ, so a misordered argument fails to compile.
    return newInstance(contextProvider.get(), utilsProvider.get(), decryptionHelperProvider.get(), birdSoundsParserProvider.get(), birdSoundsRepositoryProvider.get());
  }

  public static BirdSoundsDataProcessor_Factory create(Provider<Context> contextProvider,
      Provider<MediaUtils> utilsProvider, Provider<DecryptionHelper> decryptionHelperProvider,
      Provider<BirdSoundsParser> birdSoundsParserProvider,
      Provider<BirdSoundsRepository> birdSoundsRepositoryProvider) {
    return new BirdSoundsDataProcessor_Factory(contextProvider, utilsProvider, decryptionHelperProvider, birdSoundsParserProvider, birdSoundsRepositoryProvider);
  }

  public static BirdSoundsDataProcessor newInstance(Context context, MediaUtils mediaUtils,
      DecryptionHelper decryptionHelper, BirdSoundsParser birdSoundsParser,
      BirdSoundsRepository birdSoundsRepository) {
    // Calls the constructor directly, so a processor can be built without providers when all five
    // objects are already at hand.
    return new BirdSoundsDataProcessor(context, mediaUtils, decryptionHelper, birdSoundsParser, birdSoundsRepository);
  }
}
