/*
 * Supplies Analytics from an EditHttpHeadersModule. get() goes through the static
 * providesAnalytics, so both routes share the same null check.
 */
package com.ixtevo.fireplayer.di.modules;

import com.ixtevo.fireplayer.model.interfaces.Analytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EditHttpHeadersModule_ProvidesAnalyticsFactory implements Factory<Analytics> {
    private final EditHttpHeadersModule module;

    public EditHttpHeadersModule_ProvidesAnalyticsFactory(EditHttpHeadersModule module) {
        this.module = module;
    }

    @Override
    public Analytics get() {
        return providesAnalytics(module);
    }

    public static EditHttpHeadersModule_ProvidesAnalyticsFactory create(EditHttpHeadersModule module) {
        return new EditHttpHeadersModule_ProvidesAnalyticsFactory(module);
    }

    /**
     * A null return from the module surfaces here as NullPointerException, not later at the
     * injected field.
     */
    public static Analytics providesAnalytics(EditHttpHeadersModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.providesAnalytics());
    }
}
