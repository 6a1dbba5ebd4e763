/*
 * Produces FireRx from PlatformSharedLogicModule, which needs Analytics. Each get() first resolves
 * Analytics from the stored provider, then passes it to providesFireRx and rejects a null result,
 * so a failing Analytics lookup stops FireRx from being built.
 */
package com.ixtevo.fireplayer.di.modules;

import com.ixtevo.fire_rx.FireRx;
import com.ixtevo.fireplayer.model.interfaces.Analytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PlatformSharedLogicModule_ProvidesFireRxFactory implements Factory<FireRx> {
    private final PlatformSharedLogicModule module;

    /**
     * The Provider defers the Analytics lookup until get() and not construction.
     */
    private final Provider<Analytics> analyticsProvider;

    public PlatformSharedLogicModule_ProvidesFireRxFactory(PlatformSharedLogicModule module, Provider<Analytics> analyticsProvider) {
        this.module = module;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public FireRx get() {
        return providesFireRx(module, analyticsProvider.get());
    }

    public static PlatformSharedLogicModule_ProvidesFireRxFactory create(PlatformSharedLogicModule module, Provider<Analytics> analyticsProvider) {
        return new PlatformSharedLogicModule_ProvidesFireRxFactory(module, analyticsProvider);
    }

    public static FireRx providesFireRx(PlatformSharedLogicModule instance, Analytics analytics) {
        // Takes Analytics directly, so callers that hold one can skip the provider; a null return
        // throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.providesFireRx(analytics));
    }
}
