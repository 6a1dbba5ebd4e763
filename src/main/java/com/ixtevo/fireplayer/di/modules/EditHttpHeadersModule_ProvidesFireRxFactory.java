/*
 * Builds FireRx from an EditHttpHeadersModule and an Analytics provider. The provider is stored,
 * not resolved, so Analytics is fetched inside each get() and handed to the module as the argument
 * to providesFireRx.
 */
package com.ixtevo.fireplayer.di.modules;

import com.ixtevo.fire_rx.FireRx;
import com.ixtevo.fireplayer.model.interfaces.Analytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EditHttpHeadersModule_ProvidesFireRxFactory implements Factory<FireRx> {
    private final EditHttpHeadersModule module;

    private final Provider<Analytics> analyticsProvider;

    public EditHttpHeadersModule_ProvidesFireRxFactory(EditHttpHeadersModule module, Provider<Analytics> analyticsProvider) {
        this.module = module;
        this.analyticsProvider = analyticsProvider;
    }

    /**
     * Order per call: analyticsProvider.get() runs first, then the module call. A failure in the
     * provider stops before the module is reached.
     */
    @Override
    public FireRx get() {
        return providesFireRx(module, analyticsProvider.get());
    }

    public static EditHttpHeadersModule_ProvidesFireRxFactory create(EditHttpHeadersModule module, Provider<Analytics> analyticsProvider) {
        return new EditHttpHeadersModule_ProvidesFireRxFactory(module, analyticsProvider);
    }

    public static FireRx providesFireRx(EditHttpHeadersModule instance, Analytics analytics) {
        return Preconditions.checkNotNullFromProvides(instance.providesFireRx(analytics));
    }
}
