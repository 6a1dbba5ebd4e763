/*
 * Supplies Analytics from ScreenViewsModule; it is a separate class from the PlaylistModule
 * factory for the same type, and each asks only its own module.
 */
package com.ixtevo.fireplayer.di.modules;

import com.ixtevo.fireplayer.model.interfaces.Analytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ScreenViewsModule_ProvidesAnalyticsFactory implements Factory<Analytics> {
    private final ScreenViewsModule module;

    public ScreenViewsModule_ProvidesAnalyticsFactory(ScreenViewsModule module) {
        this.module = module;
    }

    @Override
    public Analytics get() {
        return providesAnalytics(module);
    }

    public static ScreenViewsModule_ProvidesAnalyticsFactory create(ScreenViewsModule module) {
        return new ScreenViewsModule_ProvidesAnalyticsFactory(module);
    }

    public static Analytics providesAnalytics(ScreenViewsModule instance) {
        // Calls providesAnalytics on every get() and throws a NullPointerException if it returns
        // null.
        return Preconditions.checkNotNullFromProvides(instance.providesAnalytics());
    }
}
