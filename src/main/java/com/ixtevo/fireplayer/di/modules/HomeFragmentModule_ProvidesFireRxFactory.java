/*
 * Produces FireRx from HomeFragmentModule using an Analytics dependency. get() resolves Analytics
 * from the held provider, passes it to providesFireRx and rejects a null result, so Analytics is
 * always obtained before the module runs.
 */
package com.ixtevo.fireplayer.di.modules;

import com.ixtevo.fire_rx.FireRx;
import com.ixtevo.fireplayer.model.interfaces.Analytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeFragmentModule_ProvidesFireRxFactory implements Factory<FireRx> {
    private final HomeFragmentModule module;

    /**
     * Kept as a Provider, so Analytics is resolved on each get() and not at construction.
     */
    private final Provider<Analytics> analyticsProvider;

    public HomeFragmentModule_ProvidesFireRxFactory(HomeFragmentModule module, Provider<Analytics> analyticsProvider) {
        this.module = module;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public FireRx get() {
        return providesFireRx(module, analyticsProvider.get());
    }

    public static HomeFragmentModule_ProvidesFireRxFactory create(HomeFragmentModule module, Provider<Analytics> analyticsProvider) {
        return new HomeFragmentModule_ProvidesFireRxFactory(module, analyticsProvider);
    }

    public static FireRx providesFireRx(HomeFragmentModule instance, Analytics analytics) {
        // The module builds FireRx from the Analytics passed in; a null return throws
        // NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.providesFireRx(analytics));
    }
}
