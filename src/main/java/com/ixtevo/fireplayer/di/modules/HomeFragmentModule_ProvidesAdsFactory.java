/*
 * Supplies Ads from HomeFragmentModule to Dagger, calling providesAds on each get() and rejecting
 * null.
 */
package com.ixtevo.fireplayer.di.modules;

import com.ixtevo.fireplayer.model.interfaces.Ads;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomeFragmentModule_ProvidesAdsFactory implements Factory<Ads> {
    private final HomeFragmentModule module;

    public HomeFragmentModule_ProvidesAdsFactory(HomeFragmentModule module) {
        this.module = module;
    }

    @Override
    public Ads get() {
        // Each call reaches the module again; this factory keeps no instance of its own.
        return providesAds(module);
    }

    public static HomeFragmentModule_ProvidesAdsFactory create(HomeFragmentModule module) {
        return new HomeFragmentModule_ProvidesAdsFactory(module);
    }

    public static Ads providesAds(HomeFragmentModule instance) {
        // Throws NullPointerException here if the module returns no Ads object.
        return Preconditions.checkNotNullFromProvides(instance.providesAds());
    }
}
