/*
 * Produces FireRx from PlaylistModule.providesFireRx, passing in an Analytics fetched from
 * analyticsProvider each time get() runs; a null FireRx from the module ends in a
 * NullPointerException.
 */
package com.ixtevo.fireplayer.di.modules;

import com.ixtevo.fire_rx.FireRx;
import com.ixtevo.fireplayer.model.interfaces.Analytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PlaylistModule_ProvidesFireRxFactory implements Factory<FireRx> {
    private final PlaylistModule module;

    private final Provider<Analytics> analyticsProvider;

    public PlaylistModule_ProvidesFireRxFactory(PlaylistModule module, Provider<Analytics> analyticsProvider) {
        this.module = module;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public FireRx get() {
        // analyticsProvider.get() is evaluated first, so each FireRx request also makes one
        // Analytics request on that provider, and whether that returns a shared object depends on
        // the provider.
        return providesFireRx(module, analyticsProvider.get());
    }

    public static PlaylistModule_ProvidesFireRxFactory create(PlaylistModule module, Provider<Analytics> analyticsProvider) {
        return new PlaylistModule_ProvidesFireRxFactory(module, analyticsProvider);
    }

    public static FireRx providesFireRx(PlaylistModule instance, Analytics analytics) {
        return Preconditions.checkNotNullFromProvides(instance.providesFireRx(analytics));
    }
}
