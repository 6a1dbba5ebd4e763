/*
 * Hands out the PlayListParser returned by PlaylistModule.providesPlaylistParser, asking the
 * module again on every get().
 */
package com.ixtevo.fireplayer.di.modules;

import com.ixtevo.fireplayer.model.interfaces.PlayListParser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PlaylistModule_ProvidesPlaylistParserFactory implements Factory<PlayListParser> {
    private final PlaylistModule module;

    public PlaylistModule_ProvidesPlaylistParserFactory(PlaylistModule module) {
        this.module = module;
    }

    @Override
    public PlayListParser get() {
        return providesPlaylistParser(module);
    }

    public static PlaylistModule_ProvidesPlaylistParserFactory create(PlaylistModule module) {
        return new PlaylistModule_ProvidesPlaylistParserFactory(module);
    }

    /**
     * Because of the check here, a null parser from the module surfaces as a NullPointerException
     * at injection time, not later when parsing starts.
     */
    public static PlayListParser providesPlaylistParser(PlaylistModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.providesPlaylistParser());
    }
}
