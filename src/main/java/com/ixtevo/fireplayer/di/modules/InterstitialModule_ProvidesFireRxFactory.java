/*
 * Produces FireRx from InterstitialModule, which takes Analytics as input. Each get() first
 * resolves Analytics from the stored provider, then calls providesFireRx with it and rejects a
 * null result.
 */
package com.ixtevo.fireplayer.di.modules;

import com.ixtevo.fire_rx.FireRx;
import com.ixtevo.fireplayer.model.interfaces.Analytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InterstitialModule_ProvidesFireRxFactory implements Factory<FireRx> {
    private final InterstitialModule module;

    /**
     * The Provider defers the Analytics lookup to get() time; if that lookup throws, no FireRx is
     * built.
     */
    private final Provider<Analytics> analyticsProvider;

    public InterstitialModule_ProvidesFireRxFactory(InterstitialModule module, Provider<Analytics> analyticsProvider) {
        this.module = module;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public FireRx get() {
        return providesFireRx(module, analyticsProvider.get());
    }

    public static InterstitialModule_ProvidesFireRxFactory create(InterstitialModule module, Provider<Analytics> analyticsProvider) {
        return new InterstitialModule_ProvidesFireRxFactory(module, analyticsProvider);
    }

    public static FireRx providesFireRx(InterstitialModule instance, Analytics analytics) {
        // A null return from the module throws NullPointerException here.
        return Preconditions.checkNotNullFromProvides(instance.providesFireRx(analytics));
    }
}
