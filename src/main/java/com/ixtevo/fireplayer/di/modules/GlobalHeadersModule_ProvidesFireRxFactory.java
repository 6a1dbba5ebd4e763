/*
 * Builds FireRx from a GlobalHeadersModule and an Analytics provider. The provider is stored, not
 * resolved, and each get() reads it before calling the module, so every FireRx request also makes
 * one Analytics request.
 */
package com.ixtevo.fireplayer.di.modules;

import com.ixtevo.fire_rx.FireRx;
import com.ixtevo.fireplayer.model.interfaces.Analytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GlobalHeadersModule_ProvidesFireRxFactory implements Factory<FireRx> {
    private final GlobalHeadersModule module;

    private final Provider<Analytics> analyticsProvider;

    public GlobalHeadersModule_ProvidesFireRxFactory(GlobalHeadersModule module, Provider<Analytics> analyticsProvider) {
        this.module = module;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public FireRx get() {
        return providesFireRx(module, analyticsProvider.get());
    }

    public static GlobalHeadersModule_ProvidesFireRxFactory create(GlobalHeadersModule module, Provider<Analytics> analyticsProvider) {
        return new GlobalHeadersModule_ProvidesFireRxFactory(module, analyticsProvider);
    }

    /**
     * Takes an Analytics that is already resolved. A null FireRx from the module throws
     * NullPointerException.
     */
    public static FireRx providesFireRx(GlobalHeadersModule instance, Analytics analytics) {
        return Preconditions.checkNotNullFromProvides(instance.providesFireRx(analytics));
    }
}
