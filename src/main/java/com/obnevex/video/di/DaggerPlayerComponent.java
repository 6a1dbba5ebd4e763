/*
 * Wires a VideoFragment to its VideoPlayer. builder() returns a Builder that must receive a
 * non-null PlayerModule before build(). The built component holds that module, and each inject
 * call asks it for a player through PlayerModule_ProvidesPlayerFactory, then sets the fragment's
 * field through its members injector.
 */
package com.obnevex.video.di;

import com.obnevex.video.view.VideoFragment;
import com.obnevex.video.view.VideoFragment_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerPlayerComponent {
    private DaggerPlayerComponent() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private PlayerModule playerModule;

        private Builder() {
        }

        public Builder playerModule(PlayerModule playerModule) {
            this.playerModule = Preconditions.checkNotNull(playerModule);
            return this;
        }

        public PlayerComponent build() {
            // Throws if playerModule() was never called, so build() cannot return a component that
            // lacks its module.
            Preconditions.checkBuilderRequirement(playerModule, PlayerModule.class);
            return new PlayerComponentImpl(playerModule);
        }
    }

    private static final class PlayerComponentImpl implements PlayerComponent {
        private final PlayerComponentImpl playerComponentImpl = this;

        private final PlayerModule playerModule;

        private PlayerComponentImpl(PlayerModule playerModuleParam) {
            this.playerModule = playerModuleParam;
        }

        @Override
        public void inject(VideoFragment videoFragment) {
            injectVideoFragment(videoFragment);
        }

        private VideoFragment injectVideoFragment(VideoFragment instance) {
            // The provider runs again on every injection, so the component keeps no player of its
            // own between calls.
            VideoFragment_MembersInjector.injectContentVideoPlayer(instance, PlayerModule_ProvidesPlayerFactory.providesPlayer(playerModule));
            return instance;
        }
    }
}
