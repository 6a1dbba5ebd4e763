/*
 * Supplies a PlaylistView from PlaylistModule.providesPlaylistView on each request, with no state
 * beyond the module reference.
 */
package com.ixtevo.fireplayer.di.modules;

import com.ixtevo.fireplayer.view.interfaces.PlaylistView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PlaylistModule_ProvidesPlaylistViewFactory implements Factory<PlaylistView> {
    private final PlaylistModule module;

    public PlaylistModule_ProvidesPlaylistViewFactory(PlaylistModule module) {
        this.module = module;
    }

    @Override
    public PlaylistView get() {
        return providesPlaylistView(module);
    }

    public static PlaylistModule_ProvidesPlaylistViewFactory create(PlaylistModule module) {
        return new PlaylistModule_ProvidesPlaylistViewFactory(module);
    }

    public static PlaylistView providesPlaylistView(PlaylistModule instance) {
        // A null view from the module raises a NullPointerException here instead of reaching the
        // object being injected.
        return Preconditions.checkNotNullFromProvides(instance.providesPlaylistView());
    }
}
