/*
 * Supplies Analytics from InterstitialModule; each get() calls providesAnalytics and rejects a
 * null result.
 */
package com.ixtevo.fireplayer.di.modules;

import com.ixtevo.fireplayer.model.interfaces.Analytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InterstitialModule_ProvidesAnalyticsFactory implements Factory<Analytics> {
    /**
     * The same module instance answers every request for the factory's lifetime.
     */
    private final InterstitialModule module;

    public InterstitialModule_ProvidesAnalyticsFactory(InterstitialModule module) {
        this.module = module;
    }

    @Override
    public Analytics get() {
        return providesAnalytics(module);
    }

    public static InterstitialModule_ProvidesAnalyticsFactory create(InterstitialModule module) {
        return new InterstitialModule_ProvidesAnalyticsFactory(module);
    }

    public static Analytics providesAnalytics(InterstitialModule instance) {
        // Static, so callers can take the checked value straight from a module without a factory.
        return Preconditions.checkNotNullFromProvides(instance.providesAnalytics());
    }
}
