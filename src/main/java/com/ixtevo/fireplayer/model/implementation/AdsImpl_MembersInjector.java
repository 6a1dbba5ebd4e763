/*
 * Fills the databasePath field of an AdsImpl that already exists, taking the string from a
 * Provider each time injectMembers runs.
 */
package com.ixtevo.fireplayer.model.implementation;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

public final class AdsImpl_MembersInjector implements MembersInjector<AdsImpl> {
  private final Provider<String> databasePathProvider;

  public AdsImpl_MembersInjector(Provider<String> databasePathProvider) {
    this.databasePathProvider = databasePathProvider;
  }

  public static MembersInjector<AdsImpl> create(Provider<String> databasePathProvider) {
    return new AdsImpl_MembersInjector(databasePathProvider);
  }

  @Override
  public void injectMembers(AdsImpl instance) {
    // Reads the provider once per injected instance, and nothing is cached between calls.
    injectDatabasePath(instance, databasePathProvider.get());
  }

  @Named("defaultDbProvider")
  public static void injectDatabasePath(AdsImpl instance, String databasePath) {
    // This is a direct field write, which compiles only while databasePath is not private, and no
    // null check is made on the value.
    instance.databasePath = databasePath;
  }
}
