/*
 * Produces FireRx from SettingsFragmentModule, handing the module an Analytics fetched from
 * analyticsProvider on each call, then checking the result for null.
 */
package com.ixtevo.fireplayer.di.modules;

import com.ixtevo.fire_rx.FireRx;
import com.ixtevo.fireplayer.model.interfaces.Analytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingsFragmentModule_ProvidesFireRxFactory implements Factory<FireRx> {
    private final SettingsFragmentModule module;

    /**
     * The Analytics is looked up through this Provider at get() time, not at construction, so
     * building the factory makes no Analytics lookup.
     */
    private final Provider<Analytics> analyticsProvider;

    public SettingsFragmentModule_ProvidesFireRxFactory(SettingsFragmentModule module, Provider<Analytics> analyticsProvider) {
        this.module = module;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public FireRx get() {
        // Analytics is fetched before providesFireRx runs; if that lookup throws, the module is
        // never called.
        return providesFireRx(module, analyticsProvider.get());
    }

    public static SettingsFragmentModule_ProvidesFireRxFactory create(SettingsFragmentModule module, Provider<Analytics> analyticsProvider) {
        return new SettingsFragmentModule_ProvidesFireRxFactory(module, analyticsProvider);
    }

    public static FireRx providesFireRx(SettingsFragmentModule instance, Analytics analytics) {
        return Preconditions.checkNotNullFromProvides(instance.providesFireRx(analytics));
    }
}
