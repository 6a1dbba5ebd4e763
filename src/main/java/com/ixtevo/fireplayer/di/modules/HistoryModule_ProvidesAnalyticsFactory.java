/*
 * Supplies Analytics from HistoryModule to Dagger; get() goes through the static
 * providesAnalytics, which calls the module and rejects null.
 */
package com.ixtevo.fireplayer.di.modules;

import com.ixtevo.fireplayer.model.interfaces.Analytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HistoryModule_ProvidesAnalyticsFactory implements Factory<Analytics> {
    private final HistoryModule module;

    public HistoryModule_ProvidesAnalyticsFactory(HistoryModule module) {
        this.module = module;
    }

    @Override
    public Analytics get() {
        // Nothing is cached here, so each get() calls the module method again; whether one
        // instance is reused depends on how the binding is scoped.
        return providesAnalytics(module);
    }

    public static HistoryModule_ProvidesAnalyticsFactory create(HistoryModule module) {
        return new HistoryModule_ProvidesAnalyticsFactory(module);
    }

    public static Analytics providesAnalytics(HistoryModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.providesAnalytics());
    }
}
