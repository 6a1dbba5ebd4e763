/*
 * Wires a PlaybackControlViewImpl to its PlaybackControlPresenter. A caller gets a Builder, must
 * supply a non-null PlayerControlsModule, and then calls build(). The component keeps that module,
 * and each inject call asks it for a presenter through
 * PlayerControlsModule_ProvidesPlaybackControlFactory before setting the view's presenter field.
 */
package com.obnevex.video.di;

import com.obnevex.video.playbackcontrol.PlaybackControlViewImpl;
import com.obnevex.video.playbackcontrol.PlaybackControlViewImpl_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerPlayerControlsComponent {
    private DaggerPlayerControlsComponent() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private PlayerControlsModule playerControlsModule;

        private Builder() {
        }

        public Builder playerControlsModule(PlayerControlsModule playerControlsModule) {
            // A null module throws here at once, rather than failing later in build().
            this.playerControlsModule = Preconditions.checkNotNull(playerControlsModule);
            return this;
        }

        public PlayerControlsComponent build() {
            // Throws if playerControlsModule() was skipped, because no presenter can be produced
            // without the module.
            Preconditions.checkBuilderRequirement(playerControlsModule, PlayerControlsModule.class);
            return new PlayerControlsComponentImpl(playerControlsModule);
        }
    }

    private static final class PlayerControlsComponentImpl implements PlayerControlsComponent {
        private final PlayerControlsComponentImpl playerControlsComponentImpl = this;

        private final PlayerControlsModule playerControlsModule;

        private PlayerControlsComponentImpl(PlayerControlsModule playerControlsModuleParam) {
            this.playerControlsModule = playerControlsModuleParam;
        }

        @Override
        public void inject(PlaybackControlViewImpl playerControlViewImpl) {
            injectPlaybackControlViewImpl(playerControlViewImpl);
        }

        private PlaybackControlViewImpl injectPlaybackControlViewImpl(PlaybackControlViewImpl instance) {
            // Each injection calls the module again, so every view gets whatever presenter the
            // module returns for that call.
            PlaybackControlViewImpl_MembersInjector.injectMPresenter(instance, PlayerControlsModule_ProvidesPlaybackControlFactory.providesPlaybackControl(playerControlsModule));
            return instance;
        }
    }
}
