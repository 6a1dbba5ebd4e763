/*
 * Supplies Ads from PlaylistModule, calling providesAds anew for each get() and failing with a
 * NullPointerException if it returns null.
 */
package com.ixtevo.fireplayer.di.modules;

import com.ixtevo.fireplayer.model.interfaces.Ads;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PlaylistModule_ProvidesAdsFactory implements Factory<Ads> {
    private final PlaylistModule module;

    public PlaylistModule_ProvidesAdsFactory(PlaylistModule module) {
        this.module = module;
    }

    @Override
    public Ads get() {
        return providesAds(module);
    }

    /**
     * create and the constructor do the same thing; neither checks that the module is non-null.
     */
    public static PlaylistModule_ProvidesAdsFactory create(PlaylistModule module) {
        return new PlaylistModule_ProvidesAdsFactory(module);
    }

    public static Ads providesAds(PlaylistModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.providesAds());
    }
}
