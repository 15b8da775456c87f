package com.landetor.core.dynamic_features.ringtones.network.parser;

import android.content.Context;

import inject.InstanceProvider;

/**
 * Builds a RingtonesParser that needs only a Context. Each get() makes a new parser, so no parser
 * instance is shared between callers.
 */
public final class RingtonesParser_Factory implements InstanceProvider {
  private final InstanceProvider contextProvider;

  public RingtonesParser_Factory(InstanceProvider contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public RingtonesParser get() {
    return newInstance((Context) contextProvider.get());
  }

  public static RingtonesParser_Factory create(InstanceProvider contextProvider) {
    return new RingtonesParser_Factory(contextProvider);
  }

  public static RingtonesParser newInstance(Context context) {
    return new RingtonesParser(context);
  }
}
