/*
 * Produces FireRx from ScreenViewsModule, passing the Analytics pulled from analyticsProvider at
 * the moment of each get(); the result is checked for null before it is returned.
 */
package com.ixtevo.fireplayer.di.modules;

import com.ixtevo.fire_rx.FireRx;
import com.ixtevo.fireplayer.model.interfaces.Analytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ScreenViewsModule_ProvidesFireRxFactory implements Factory<FireRx> {
    private final ScreenViewsModule module;

    /**
     * Kept as a Provider, so no Analytics is obtained until the first FireRx request, and one is
     * requested per FireRx.
     */
    private final Provider<Analytics> analyticsProvider;

    public ScreenViewsModule_ProvidesFireRxFactory(ScreenViewsModule module, Provider<Analytics> analyticsProvider) {
        this.module = module;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public FireRx get() {
        // The module call receives exactly the Analytics fetched in this same call.
        return providesFireRx(module, analyticsProvider.get());
    }

    public static ScreenViewsModule_ProvidesFireRxFactory create(ScreenViewsModule module, Provider<Analytics> analyticsProvider) {
        return new ScreenViewsModule_ProvidesFireRxFactory(module, analyticsProvider);
    }

    public static FireRx providesFireRx(ScreenViewsModule instance, Analytics analytics) {
        return Preconditions.checkNotNullFromProvides(instance.providesFireRx(analytics));
    }
}
