/*
 * Supplies Analytics from a GlobalHeadersModule. get() goes through the static providesAnalytics,
 * so both routes share one null check.
 */
package com.ixtevo.fireplayer.di.modules;

import com.ixtevo.fireplayer.model.interfaces.Analytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GlobalHeadersModule_ProvidesAnalyticsFactory implements Factory<Analytics> {
    private final GlobalHeadersModule module;

    public GlobalHeadersModule_ProvidesAnalyticsFactory(GlobalHeadersModule module) {
        this.module = module;
    }

    /**
     * No instance is kept between calls.
     */
    @Override
    public Analytics get() {
        return providesAnalytics(module);
    }

    public static GlobalHeadersModule_ProvidesAnalyticsFactory create(GlobalHeadersModule module) {
        return new GlobalHeadersModule_ProvidesAnalyticsFactory(module);
    }

    /**
     * A null from the module throws NullPointerException here.
     */
    public static Analytics providesAnalytics(GlobalHeadersModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.providesAnalytics());
    }
}
