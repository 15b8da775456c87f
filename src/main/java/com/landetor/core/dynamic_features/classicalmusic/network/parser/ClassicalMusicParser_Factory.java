/*
 * Builds ClassicalMusicParser instances from a Context provider. get() asks the provider for a
 * Context, and newInstance passes it to the constructor, so each call produces a new parser.
 */
package com.landetor.core.dynamic_features.classicalmusic.network.parser;

import android.content.Context;

import javax.inject.Provider;

public final class ClassicalMusicParser_Factory implements Provider {
  private final Provider contextProvider;

  public ClassicalMusicParser_Factory(Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ClassicalMusicParser get() {
    // Throws ClassCastException if the provider does not yield a Context.
    return newInstance((Context) contextProvider.get());
  }

  public static ClassicalMusicParser_Factory create(Provider contextProvider) {
    return new ClassicalMusicParser_Factory(contextProvider);
  }

  public static ClassicalMusicParser newInstance(Context context) {
    return new ClassicalMusicParser(context);
  }
}
