/*
 * Supplies DatabaseBroadcaster from the held FavoritesModule. Every get() is passed to
 * providesDatabaseBroadcaster, with no caching.
 */
package com.ixtevo.fireplayer.di.modules;

import com.ixtevo.fireplayer.model.interfaces.DatabaseBroadcaster;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FavoritesModule_ProvidesDatabaseBroadcasterFactory implements Factory<DatabaseBroadcaster> {
    private final FavoritesModule module;

    public FavoritesModule_ProvidesDatabaseBroadcasterFactory(FavoritesModule module) {
        this.module = module;
    }

    /**
     * Reached on every request. Repeated calls hit the module each time, so callers share one
     * broadcaster only if the module returns the same one.
     */
    @Override
    public DatabaseBroadcaster get() {
        return providesDatabaseBroadcaster(module);
    }

    public static FavoritesModule_ProvidesDatabaseBroadcasterFactory create(FavoritesModule module) {
        return new FavoritesModule_ProvidesDatabaseBroadcasterFactory(module);
    }

    /**
     * A null from the module throws NullPointerException.
     */
    public static DatabaseBroadcaster providesDatabaseBroadcaster(FavoritesModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.providesDatabaseBroadcaster());
    }
}
