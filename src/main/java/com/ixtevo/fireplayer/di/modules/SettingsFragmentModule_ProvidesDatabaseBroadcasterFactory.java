/*
 * Supplies a DatabaseBroadcaster from SettingsFragmentModule, calling providesDatabaseBroadcaster
 * on each request and throwing a NullPointerException for null.
 */
package com.ixtevo.fireplayer.di.modules;

import com.ixtevo.fireplayer.model.interfaces.DatabaseBroadcaster;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SettingsFragmentModule_ProvidesDatabaseBroadcasterFactory implements Factory<DatabaseBroadcaster> {
    private final SettingsFragmentModule module;

    public SettingsFragmentModule_ProvidesDatabaseBroadcasterFactory(SettingsFragmentModule module) {
        this.module = module;
    }

    @Override
    public DatabaseBroadcaster get() {
        // Nothing is cached, so whether repeated get() calls return one shared broadcaster or new
        // ones is decided only by the module.
        return providesDatabaseBroadcaster(module);
    }

    public static SettingsFragmentModule_ProvidesDatabaseBroadcasterFactory create(SettingsFragmentModule module) {
        return new SettingsFragmentModule_ProvidesDatabaseBroadcasterFactory(module);
    }

    public static DatabaseBroadcaster providesDatabaseBroadcaster(SettingsFragmentModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.providesDatabaseBroadcaster());
    }
}
