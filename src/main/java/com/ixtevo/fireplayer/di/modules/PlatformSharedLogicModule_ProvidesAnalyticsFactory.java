/*
 * Supplies Analytics from PlatformSharedLogicModule; each get() calls providesAnalytics and
 * rejects null.
 */
package com.ixtevo.fireplayer.di.modules;

import com.ixtevo.fireplayer.model.interfaces.Analytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PlatformSharedLogicModule_ProvidesAnalyticsFactory implements Factory<Analytics> {
    private final PlatformSharedLogicModule module;

    public PlatformSharedLogicModule_ProvidesAnalyticsFactory(PlatformSharedLogicModule module) {
        this.module = module;
    }

    @Override
    public Analytics get() {
        // Goes through the static method, so both paths apply the same null check.
        return providesAnalytics(module);
    }

    public static PlatformSharedLogicModule_ProvidesAnalyticsFactory create(PlatformSharedLogicModule module) {
        return new PlatformSharedLogicModule_ProvidesAnalyticsFactory(module);
    }

    public static Analytics providesAnalytics(PlatformSharedLogicModule instance) {
        // Static, so a component can take the checked Analytics straight from the module without
        // building this factory.
        return Preconditions.checkNotNullFromProvides(instance.providesAnalytics());
    }
}
