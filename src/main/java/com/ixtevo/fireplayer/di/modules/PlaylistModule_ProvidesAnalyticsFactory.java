/*
 * Supplies Analytics from PlaylistModule's providesAnalytics and rejects a null result; every
 * get() asks the module again.
 */
package com.ixtevo.fireplayer.di.modules;

import com.ixtevo.fireplayer.model.interfaces.Analytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PlaylistModule_ProvidesAnalyticsFactory implements Factory<Analytics> {
    private final PlaylistModule module;

    public PlaylistModule_ProvidesAnalyticsFactory(PlaylistModule module) {
        this.module = module;
    }

    @Override
    public Analytics get() {
        return providesAnalytics(module);
    }

    public static PlaylistModule_ProvidesAnalyticsFactory create(PlaylistModule module) {
        return new PlaylistModule_ProvidesAnalyticsFactory(module);
    }

    /**
     * Being static, this can be called with a module directly, without a factory instance, and the
     * same null check still applies.
     */
    public static Analytics providesAnalytics(PlaylistModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.providesAnalytics());
    }
}
