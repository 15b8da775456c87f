/*
 * Creates a RingtonesParser from a Context drawn from the stored provider, building a fresh parser
 * on each get(). newInstance() lets a caller that already holds a Context skip the provider.
 */
package com.landetor.core.dynamic_features.ringtones.network.parser;

import android.content.Context;

import javax.inject.Provider;

public final class RingtonesParser_Factory implements Provider {
  private final Provider contextProvider;

  public RingtonesParser_Factory(Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public RingtonesParser get() {
    return newInstance((Context) contextProvider.get());
  }

  public static RingtonesParser_Factory create(Provider contextProvider) {
    return new RingtonesParser_Factory(contextProvider);
  }

  public static RingtonesParser newInstance(Context context) {
    return new RingtonesParser(context);
  }
}
