/*
 * Supplies GlobalViews from PlaylistModule on each request, throwing a NullPointerException
 * instead of returning null.
 */
package com.ixtevo.fireplayer.di.modules;

import com.ixtevo.fireplayer.view.implementation.GlobalViews;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PlaylistModule_ProvidesGlobalViewsFactory implements Factory<GlobalViews> {
    private final PlaylistModule module;

    public PlaylistModule_ProvidesGlobalViewsFactory(PlaylistModule module) {
        this.module = module;
    }

    @Override
    public GlobalViews get() {
        // The same module reference is used for every call, so all GlobalViews handed out by one
        // factory come from one PlaylistModule instance.
        return providesGlobalViews(module);
    }

    public static PlaylistModule_ProvidesGlobalViewsFactory create(PlaylistModule module) {
        return new PlaylistModule_ProvidesGlobalViewsFactory(module);
    }

    public static GlobalViews providesGlobalViews(PlaylistModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.providesGlobalViews());
    }
}
