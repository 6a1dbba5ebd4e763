/*
 * Supplies Analytics from an AppModule. get() calls the module on every request, and
 * AppModule.providesAnalytics builds a new AnalyticsImpl each time, so no instance is reused.
 */
package com.ixtevo.fireplayer.di.modules;

import com.ixtevo.fireplayer.model.interfaces.Analytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesAnalyticsFactory implements Factory<Analytics> {
    private final AppModule module;

    public AppModule_ProvidesAnalyticsFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public Analytics get() {
        return providesAnalytics(module);
    }

    public static AppModule_ProvidesAnalyticsFactory create(AppModule module) {
        return new AppModule_ProvidesAnalyticsFactory(module);
    }

    /**
     * Throws NullPointerException if the module returns null.
     */
    public static Analytics providesAnalytics(AppModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.providesAnalytics());
    }
}
