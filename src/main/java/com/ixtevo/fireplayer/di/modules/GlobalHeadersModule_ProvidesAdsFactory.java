/*
 * Supplies Ads from the held GlobalHeadersModule. Each get() calls providesAds again and stores
 * nothing.
 */
package com.ixtevo.fireplayer.di.modules;

import com.ixtevo.fireplayer.model.interfaces.Ads;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GlobalHeadersModule_ProvidesAdsFactory implements Factory<Ads> {
    private final GlobalHeadersModule module;

    public GlobalHeadersModule_ProvidesAdsFactory(GlobalHeadersModule module) {
        this.module = module;
    }

    @Override
    public Ads get() {
        return providesAds(module);
    }

    public static GlobalHeadersModule_ProvidesAdsFactory create(GlobalHeadersModule module) {
        return new GlobalHeadersModule_ProvidesAdsFactory(module);
    }

    /**
     * Callers can pass a module directly. A null Ads from it throws NullPointerException.
     */
    public static Ads providesAds(GlobalHeadersModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.providesAds());
    }
}
