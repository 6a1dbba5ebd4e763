/*
 * Supplies Ads from PlatformSharedLogicModule to Dagger, calling providesAds on each get() with a
 * null check.
 */
package com.ixtevo.fireplayer.di.modules;

import com.ixtevo.fireplayer.model.interfaces.Ads;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PlatformSharedLogicModule_ProvidesAdsFactory implements Factory<Ads> {
    private final PlatformSharedLogicModule module;

    public PlatformSharedLogicModule_ProvidesAdsFactory(PlatformSharedLogicModule module) {
        this.module = module;
    }

    @Override
    public Ads get() {
        // Each call reaches the module again; this class keeps no Ads of its own.
        return providesAds(module);
    }

    public static PlatformSharedLogicModule_ProvidesAdsFactory create(PlatformSharedLogicModule module) {
        return new PlatformSharedLogicModule_ProvidesAdsFactory(module);
    }

    public static Ads providesAds(PlatformSharedLogicModule instance) {
        // Throws NullPointerException if the module returns null.
        return Preconditions.checkNotNullFromProvides(instance.providesAds());
    }
}
