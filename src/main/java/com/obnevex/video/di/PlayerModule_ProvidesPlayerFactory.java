/*
 * Adapts PlayerModule.providesPlayer() to Dagger's Factory interface. get() delegates to the
 * static providesPlayer, which the player component calls directly on each injection.
 */
package com.obnevex.video.di;

import com.obnevex.video.videoplayer.VideoPlayer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PlayerModule_ProvidesPlayerFactory implements Factory<VideoPlayer> {
    private final PlayerModule module;

    public PlayerModule_ProvidesPlayerFactory(PlayerModule module) {
        this.module = module;
    }

    @Override
    public VideoPlayer get() {
        return providesPlayer(module);
    }

    public static PlayerModule_ProvidesPlayerFactory create(PlayerModule module) {
        return new PlayerModule_ProvidesPlayerFactory(module);
    }

    public static VideoPlayer providesPlayer(PlayerModule instance) {
        // A null player from the module throws NullPointerException here instead of being
        // injected.
        return Preconditions.checkNotNullFromProvides(instance.providesPlayer());
    }
}
