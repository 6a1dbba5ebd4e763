/*
 * Builds FireRx from a CastModule plus an Analytics taken from a provider. The provider is not
 * read at construction, only inside get(), so each FireRx is built with whatever Analytics the
 * provider returns at that moment.
 */
package com.ixtevo.fireplayer.di.modules;

import com.ixtevo.fire_rx.FireRx;
import com.ixtevo.fireplayer.model.interfaces.Analytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CastModule_ProvidesFireRxFactory implements Factory<FireRx> {
    private final CastModule module;

    private final Provider<Analytics> analyticsProvider;

    public CastModule_ProvidesFireRxFactory(CastModule module, Provider<Analytics> analyticsProvider) {
        this.module = module;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public FireRx get() {
        return providesFireRx(module, analyticsProvider.get());
    }

    public static CastModule_ProvidesFireRxFactory create(CastModule module, Provider<Analytics> analyticsProvider) {
        return new CastModule_ProvidesFireRxFactory(module, analyticsProvider);
    }

    /**
     * Callers that already hold an Analytics can use this directly. A null FireRx from the module
     * throws NullPointerException.
     */
    public static FireRx providesFireRx(CastModule instance, Analytics analytics) {
        return Preconditions.checkNotNullFromProvides(instance.providesFireRx(analytics));
    }
}
