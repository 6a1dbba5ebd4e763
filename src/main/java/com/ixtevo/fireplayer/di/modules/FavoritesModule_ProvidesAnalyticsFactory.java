/*
 * Supplies Analytics from a FavoritesModule. Each get() calls the module again, and create() only
 * wraps the constructor.
 */
package com.ixtevo.fireplayer.di.modules;

import com.ixtevo.fireplayer.model.interfaces.Analytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FavoritesModule_ProvidesAnalyticsFactory implements Factory<Analytics> {
    private final FavoritesModule module;

    public FavoritesModule_ProvidesAnalyticsFactory(FavoritesModule module) {
        this.module = module;
    }

    @Override
    public Analytics get() {
        return providesAnalytics(module);
    }

    public static FavoritesModule_ProvidesAnalyticsFactory create(FavoritesModule module) {
        return new FavoritesModule_ProvidesAnalyticsFactory(module);
    }

    /**
     * Also usable directly by callers that have only the module. A null result becomes a
     * NullPointerException.
     */
    public static Analytics providesAnalytics(FavoritesModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.providesAnalytics());
    }
}
