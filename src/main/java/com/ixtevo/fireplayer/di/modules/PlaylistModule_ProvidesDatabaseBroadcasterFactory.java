/*
 * Supplies a DatabaseBroadcaster taken from PlaylistModule; get() delegates to the static
 * providesDatabaseBroadcaster, which throws a NullPointerException if the module returns null.
 */
package com.ixtevo.fireplayer.di.modules;

import com.ixtevo.fireplayer.model.interfaces.DatabaseBroadcaster;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PlaylistModule_ProvidesDatabaseBroadcasterFactory implements Factory<DatabaseBroadcaster> {
    private final PlaylistModule module;

    public PlaylistModule_ProvidesDatabaseBroadcasterFactory(PlaylistModule module) {
        this.module = module;
    }

    @Override
    public DatabaseBroadcaster get() {
        // No result is kept between calls, so two get() calls make two separate module calls;
        // whether the results are the same object depends only on PlaylistModule.
        return providesDatabaseBroadcaster(module);
    }

    public static PlaylistModule_ProvidesDatabaseBroadcasterFactory create(PlaylistModule module) {
        return new PlaylistModule_ProvidesDatabaseBroadcasterFactory(module);
    }

    public static DatabaseBroadcaster providesDatabaseBroadcaster(PlaylistModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.providesDatabaseBroadcaster());
    }
}
