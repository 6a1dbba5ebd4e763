/*
 * Produces FireRx from HistoryModule, which needs an Analytics. get() takes Analytics from the
 * stored provider, passes it to providesFireRx, then rejects a null result.
 */
package com.ixtevo.fireplayer.di.modules;

import com.ixtevo.fire_rx.FireRx;
import com.ixtevo.fireplayer.model.interfaces.Analytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HistoryModule_ProvidesFireRxFactory implements Factory<FireRx> {
    private final HistoryModule module;

    /**
     * Analytics is looked up through this provider at call time, so the FireRx binding needs an
     * Analytics binding in the same graph.
     */
    private final Provider<Analytics> analyticsProvider;

    public HistoryModule_ProvidesFireRxFactory(HistoryModule module, Provider<Analytics> analyticsProvider) {
        this.module = module;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public FireRx get() {
        return providesFireRx(module, analyticsProvider.get());
    }

    public static HistoryModule_ProvidesFireRxFactory create(HistoryModule module, Provider<Analytics> analyticsProvider) {
        return new HistoryModule_ProvidesFireRxFactory(module, analyticsProvider);
    }

    /**
     * Takes Analytics as a plain argument, so callers that already hold one can skip the provider.
     */
    public static FireRx providesFireRx(HistoryModule instance, Analytics analytics) {
        return Preconditions.checkNotNullFromProvides(instance.providesFireRx(analytics));
    }
}
