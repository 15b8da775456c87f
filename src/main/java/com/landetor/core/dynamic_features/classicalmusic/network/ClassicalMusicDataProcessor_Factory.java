/*
 * Builds ClassicalMusicDataProcessor instances from five injected providers: Context, MediaUtils,
 * DecryptionHelper, ClassicalMusicParser and ClassicalMusicRepository. get() draws one value from
 * each provider, casts it and forwards all five to newInstance. newInstance calls the constructor,
 * so every call yields a new processor. create and the public constructor are two equivalent ways
 * to assemble the factory.
 */
package com.landetor.core.dynamic_features.classicalmusic.network;

import android.content.Context;

import com.landetor.core.decryption.DecryptionHelper;
import com.landetor.core.dynamic_features.classicalmusic.database.repository.ClassicalMusicRepository;
import com.landetor.core.dynamic_features.classicalmusic.network.parser.ClassicalMusicParser;

import javax.inject.Provider;

import app.deeplink.MediaUtils;

public final class ClassicalMusicDataProcessor_Factory implements Provider {
  private final Provider contextProvider;

  private final Provider utilsProvider;

  private final Provider decryptionHelperProvider;

  private final Provider classicalMusicParserProvider;

  private final Provider classicalMusicRepositoryProvider;

  /**
   * Stores the providers as given, with no null checks, so a null provider only shows up when
   * get() dereferences it.
   */
  public ClassicalMusicDataProcessor_Factory(Provider contextProvider,
      Provider utilsProvider, Provider decryptionHelperProvider,
      Provider classicalMusicParserProvider,
      Provider classicalMusicRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.utilsProvider = utilsProvider;
    this.decryptionHelperProvider = decryptionHelperProvider;
    this.classicalMusicParserProvider = classicalMusicParserProvider;
    this.classicalMusicRepositoryProvider = classicalMusicRepositoryProvider;
  }

  @Override
  public ClassicalMusicDataProcessor get() {
    // Resolves the providers left to right in constructor-argument order. A provider whose value
    // has the wrong type makes the matching cast throw ClassCastException before the processor is
    // built.
    return newInstance((Context) contextProvider.get(), (MediaUtils) utilsProvider.get(), (DecryptionHelper) decryptionHelperProvider.get(), (ClassicalMusicParser) classicalMusicParserProvider.get(), (ClassicalMusicRepository) classicalMusicRepositoryProvider.get());
  }

  public static ClassicalMusicDataProcessor_Factory create(Provider contextProvider,
      Provider utilsProvider, Provider decryptionHelperProvider,
      Provider classicalMusicParserProvider,
      Provider classicalMusicRepositoryProvider) {
    return new ClassicalMusicDataProcessor_Factory(contextProvider, utilsProvider, decryptionHelperProvider, classicalMusicParserProvider, classicalMusicRepositoryProvider);
  }

  /**
   * Can be called directly with dependencies that are already built, bypassing the providers.
   */
  public static ClassicalMusicDataProcessor newInstance(Context context, MediaUtils utils,
      DecryptionHelper decryptionHelper, ClassicalMusicParser classicalMusicParser,
      ClassicalMusicRepository classicalMusicRepository) {
    return new ClassicalMusicDataProcessor(context, utils, decryptionHelper, classicalMusicParser, classicalMusicRepository);
  }
}
