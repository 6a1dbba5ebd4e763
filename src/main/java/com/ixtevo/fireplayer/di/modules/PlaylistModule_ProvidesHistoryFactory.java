/*
 * Supplies History from PlaylistModule.providesHistory, with a null check on the result and no
 * caching.
 */
package com.ixtevo.fireplayer.di.modules;

import com.ixtevo.fireplayer.model.interfaces.History;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PlaylistModule_ProvidesHistoryFactory implements Factory<History> {
    private final PlaylistModule module;

    public PlaylistModule_ProvidesHistoryFactory(PlaylistModule module) {
        this.module = module;
    }

    @Override
    public History get() {
        return providesHistory(module);
    }

    public static PlaylistModule_ProvidesHistoryFactory create(PlaylistModule module) {
        return new PlaylistModule_ProvidesHistoryFactory(module);
    }

    /**
     * A module that returns null makes this throw a NullPointerException, so History consumers
     * never receive null through this path.
     */
    public static History providesHistory(PlaylistModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.providesHistory());
    }
}
