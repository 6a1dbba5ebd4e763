/*
 * Supplies a DatabaseBroadcaster from ScreenViewsModule, asking the module each time and refusing
 * a null answer.
 */
package com.ixtevo.fireplayer.di.modules;

import com.ixtevo.fireplayer.model.interfaces.DatabaseBroadcaster;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ScreenViewsModule_ProvidesDatabaseBroadcasterFactory implements Factory<DatabaseBroadcaster> {
    private final ScreenViewsModule module;

    public ScreenViewsModule_ProvidesDatabaseBroadcasterFactory(ScreenViewsModule module) {
        this.module = module;
    }

    @Override
    public DatabaseBroadcaster get() {
        // get() and the static providesDatabaseBroadcaster behave the same; the static form takes
        // the module as an argument instead of using the stored field.
        return providesDatabaseBroadcaster(module);
    }

    public static ScreenViewsModule_ProvidesDatabaseBroadcasterFactory create(ScreenViewsModule module) {
        return new ScreenViewsModule_ProvidesDatabaseBroadcasterFactory(module);
    }

    public static DatabaseBroadcaster providesDatabaseBroadcaster(ScreenViewsModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.providesDatabaseBroadcaster());
    }
}
