/*
 * Builds FireRx from a FavoritesModule and an Analytics provider. Only the provider is stored, so
 * the Analytics passed to the module is fetched anew within each get() rather than fixed when the
 * factory is created.
 */
package com.ixtevo.fireplayer.di.modules;

import com.ixtevo.fire_rx.FireRx;
import com.ixtevo.fireplayer.model.interfaces.Analytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FavoritesModule_ProvidesFireRxFactory implements Factory<FireRx> {
    private final FavoritesModule module;

    /**
     * Read only inside get(), so creating the factory does not require an Analytics.
     */
    private final Provider<Analytics> analyticsProvider;

    public FavoritesModule_ProvidesFireRxFactory(FavoritesModule module, Provider<Analytics> analyticsProvider) {
        this.module = module;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public FireRx get() {
        return providesFireRx(module, analyticsProvider.get());
    }

    public static FavoritesModule_ProvidesFireRxFactory create(FavoritesModule module, Provider<Analytics> analyticsProvider) {
        return new FavoritesModule_ProvidesFireRxFactory(module, analyticsProvider);
    }

    /**
     * Takes an Analytics that is already resolved. A null FireRx from the module throws
     * NullPointerException.
     */
    public static FireRx providesFireRx(FavoritesModule instance, Analytics analytics) {
        return Preconditions.checkNotNullFromProvides(instance.providesFireRx(analytics));
    }
}
