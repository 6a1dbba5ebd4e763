/*
 * Adapts PlayerControlsModule.providesPlaybackControl() to Dagger's Factory interface. Both get()
 * and the static providesPlaybackControl call the module once per request, and the controls
 * component calls the static form directly.
 */
package com.obnevex.video.di;

import com.obnevex.video.playbackcontrol.PlaybackControlPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PlayerControlsModule_ProvidesPlaybackControlFactory implements Factory<PlaybackControlPresenter> {
    private final PlayerControlsModule module;

    public PlayerControlsModule_ProvidesPlaybackControlFactory(PlayerControlsModule module) {
        this.module = module;
    }

    @Override
    public PlaybackControlPresenter get() {
        return providesPlaybackControl(module);
    }

    public static PlayerControlsModule_ProvidesPlaybackControlFactory create(
            PlayerControlsModule module) {
        return new PlayerControlsModule_ProvidesPlaybackControlFactory(module);
    }

    public static PlaybackControlPresenter providesPlaybackControl(
            PlayerControlsModule instance) {
        // Throws NullPointerException if the module method returns null, so a null presenter is
        // never handed on.
        return Preconditions.checkNotNullFromProvides(instance.providesPlaybackControl());
    }
}
