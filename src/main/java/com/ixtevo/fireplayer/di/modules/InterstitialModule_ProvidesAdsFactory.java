/*
 * Supplies Ads from InterstitialModule to Dagger, calling providesAds on each get() with a null
 * check.
 */
package com.ixtevo.fireplayer.di.modules;

import com.ixtevo.fireplayer.model.interfaces.Ads;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InterstitialModule_ProvidesAdsFactory implements Factory<Ads> {
    private final InterstitialModule module;

    public InterstitialModule_ProvidesAdsFactory(InterstitialModule module) {
        this.module = module;
    }

    @Override
    public Ads get() {
        // Nothing is stored between calls; each get() reaches the module again.
        return providesAds(module);
    }

    public static InterstitialModule_ProvidesAdsFactory create(InterstitialModule module) {
        return new InterstitialModule_ProvidesAdsFactory(module);
    }

    public static Ads providesAds(InterstitialModule instance) {
        // Throws NullPointerException if the module returns null.
        return Preconditions.checkNotNullFromProvides(instance.providesAds());
    }
}
