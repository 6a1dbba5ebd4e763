/*
 * Supplies the PlaylistPresenter from PlaylistModule; get() forwards to the static method, so both
 * routes share one null check.
 */
package com.ixtevo.fireplayer.di.modules;

import com.ixtevo.fireplayer.presenter.interfaces.PlaylistPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PlaylistModule_ProvidesPlaylistPresenterFactory implements Factory<PlaylistPresenter> {
    private final PlaylistModule module;

    public PlaylistModule_ProvidesPlaylistPresenterFactory(PlaylistModule module) {
        this.module = module;
    }

    @Override
    public PlaylistPresenter get() {
        // Each call reaches the module again; any sharing of one presenter between callers has to
        // come from PlaylistModule, as this factory stores only the module.
        return providesPlaylistPresenter(module);
    }

    public static PlaylistModule_ProvidesPlaylistPresenterFactory create(PlaylistModule module) {
        return new PlaylistModule_ProvidesPlaylistPresenterFactory(module);
    }

    public static PlaylistPresenter providesPlaylistPresenter(PlaylistModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.providesPlaylistPresenter());
    }
}
