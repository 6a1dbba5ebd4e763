/*
 * Supplies Ads from SettingsFragmentModule; it calls only this module and is independent of the
 * Ads factory built on PlaylistModule.
 */
package com.ixtevo.fireplayer.di.modules;

import com.ixtevo.fireplayer.model.interfaces.Ads;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SettingsFragmentModule_ProvidesAdsFactory implements Factory<Ads> {
    private final SettingsFragmentModule module;

    public SettingsFragmentModule_ProvidesAdsFactory(SettingsFragmentModule module) {
        this.module = module;
    }

    @Override
    public Ads get() {
        return providesAds(module);
    }

    public static SettingsFragmentModule_ProvidesAdsFactory create(SettingsFragmentModule module) {
        return new SettingsFragmentModule_ProvidesAdsFactory(module);
    }

    public static Ads providesAds(SettingsFragmentModule instance) {
        // Every call goes to providesAds, and a null result becomes a NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.providesAds());
    }
}
