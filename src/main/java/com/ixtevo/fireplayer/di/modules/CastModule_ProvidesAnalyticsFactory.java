/*
 * Supplies Analytics from the CastModule it holds. Each get() asks the module again, so whether
 * instances repeat depends only on CastModule.
 */
package com.ixtevo.fireplayer.di.modules;

import com.ixtevo.fireplayer.model.interfaces.Analytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CastModule_ProvidesAnalyticsFactory implements Factory<Analytics> {
    private final CastModule module;

    public CastModule_ProvidesAnalyticsFactory(CastModule module) {
        this.module = module;
    }

    @Override
    public Analytics get() {
        return providesAnalytics(module);
    }

    public static CastModule_ProvidesAnalyticsFactory create(CastModule module) {
        return new CastModule_ProvidesAnalyticsFactory(module);
    }

    /**
     * Static entry point for callers that have a module but no factory. A null from the module
     * throws NullPointerException.
     */
    public static Analytics providesAnalytics(CastModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.providesAnalytics());
    }
}
