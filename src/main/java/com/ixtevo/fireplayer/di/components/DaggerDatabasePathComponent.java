/*
 * Supplies the database path to AdsImpl by asking a DatabasePathModule for it each time inject
 * runs. The module may be passed in, or the builder creates a default one.
 */
package com.ixtevo.fireplayer.di.components;

import com.ixtevo.fireplayer.di.modules.DatabasePathModule;
import com.ixtevo.fireplayer.di.modules.DatabasePathModule_ProvidesDatabasePathFactory;
import com.ixtevo.fireplayer.model.implementation.AdsImpl;
import com.ixtevo.fireplayer.model.implementation.AdsImpl_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerDatabasePathComponent {
  private DaggerDatabasePathComponent() {}

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Needs no arguments because build() makes a DatabasePathModule with its no-argument constructor
   * when none was given.
   */
  public static DatabasePathComponent create() {
    return new Builder().build();
  }

  private static final class DatabasePathComponentImpl implements DatabasePathComponent {
    private final DatabasePathModule databasePathModule;

    private final DatabasePathComponentImpl databasePathComponentImpl = this;

    private DatabasePathComponentImpl(DatabasePathModule databasePathModuleParam) {
      this.databasePathModule = databasePathModuleParam;
    }

    @Override
    public void inject(AdsImpl adsImpl) {
      injectAdsImpl(adsImpl);
    }

    /**
     * Only the database path field is set, and it is read from the module on every call rather
     * than kept in the component.
     */
    private AdsImpl injectAdsImpl(AdsImpl instance) {
      AdsImpl_MembersInjector.injectDatabasePath(
          instance, DatabasePathModule_ProvidesDatabasePathFactory.providesDatabasePath(databasePathModule));
      return instance;
    }
  }

  public static final class Builder {
    private DatabasePathModule databasePathModule;

    private Builder() {}

    /**
     * Passing null throws NullPointerException here rather than falling back to the default
     * module.
     */
    public Builder databasePathModule(DatabasePathModule databasePathModule) {
      this.databasePathModule = Preconditions.checkNotNull(databasePathModule);
      return this;
    }

    /**
     * Leaving the module unset is not an error here, unlike the other builders. A new
     * DatabasePathModule is made instead, so create() and builder().build() give equivalent
     * components.
     */
    public DatabasePathComponent build() {
      if (databasePathModule == null) {
        this.databasePathModule = new DatabasePathModule();
      }
      return new DatabasePathComponentImpl(databasePathModule);
    }
  }
}
