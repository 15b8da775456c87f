/*
 * Supplies the ClassicalMusicDatabase through the module's provideClassicalMusicDatabase method,
 * using a Context drawn from the injected provider. get() resolves the Context first. The static
 * helper then calls the module and verifies the result before returning it.
 */
package com.landetor.core.dynamic_features.classicalmusic.di;

import android.content.Context;

import com.landetor.core.dynamic_features.classicalmusic.database.ClassicalMusicDatabase;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ClassicalMusicDatabaseModule_ProvideClassicalMusicDatabaseFactory implements Provider {
  private final ClassicalMusicDatabaseModule module;

  private final Provider contextProvider;

  public ClassicalMusicDatabaseModule_ProvideClassicalMusicDatabaseFactory(
      ClassicalMusicDatabaseModule module, Provider contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ClassicalMusicDatabase get() {
    // The cast fails with ClassCastException if the provider yields something other than a
    // Context.
    return provideClassicalMusicDatabase(module, (Context) contextProvider.get());
  }

  public static ClassicalMusicDatabaseModule_ProvideClassicalMusicDatabaseFactory create(
      ClassicalMusicDatabaseModule module, Provider contextProvider) {
    return new ClassicalMusicDatabaseModule_ProvideClassicalMusicDatabaseFactory(module, contextProvider);
  }

  public static ClassicalMusicDatabase provideClassicalMusicDatabase(
      ClassicalMusicDatabaseModule instance, Context context) {
    ClassicalMusicDatabase database = instance.provideClassicalMusicDatabase(context);
    // Throws instead of returning when the module hands back null.
    Preconditions.checkNotNullFromProvides(database);
    return database;
  }
}
