/*
 * Supplies DatabaseBroadcaster from HistoryModule to Dagger, calling the module's
 * providesDatabaseBroadcaster on every get() and failing on null.
 */
package com.ixtevo.fireplayer.di.modules;

import com.ixtevo.fireplayer.model.interfaces.DatabaseBroadcaster;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HistoryModule_ProvidesDatabaseBroadcasterFactory implements Factory<DatabaseBroadcaster> {
    private final HistoryModule module;

    public HistoryModule_ProvidesDatabaseBroadcasterFactory(HistoryModule module) {
        this.module = module;
    }

    @Override
    public DatabaseBroadcaster get() {
        return providesDatabaseBroadcaster(module);
    }

    public static HistoryModule_ProvidesDatabaseBroadcasterFactory create(HistoryModule module) {
        return new HistoryModule_ProvidesDatabaseBroadcasterFactory(module);
    }

    /**
     * Static, so a component can call the module method without building a factory; a null return
     * still throws NullPointerException.
     */
    public static DatabaseBroadcaster providesDatabaseBroadcaster(HistoryModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.providesDatabaseBroadcaster());
    }
}
