/*
 * Builds a BirdSoundsParser from a Context taken from a provider. get() resolves the context and
 * calls newInstance, and create() wraps the factory constructor.
 */
package com.landetor.core.dynamic_features.bird_sounds.network.parser;

import android.content.Context;

import javax.inject.Provider;

public final class BirdSoundsParser_Factory implements Provider<BirdSoundsParser> {
  private final Provider<Context> contextProvider;

  public BirdSoundsParser_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public BirdSoundsParser get() {
    // A new parser is built on every call; no instance is kept.
    return newInstance(contextProvider.get());
  }

  public static BirdSoundsParser_Factory create(Provider<Context> contextProvider) {
    return new BirdSoundsParser_Factory(contextProvider);
  }

  public static BirdSoundsParser newInstance(Context context) {
    return new BirdSoundsParser(context);
  }
}
