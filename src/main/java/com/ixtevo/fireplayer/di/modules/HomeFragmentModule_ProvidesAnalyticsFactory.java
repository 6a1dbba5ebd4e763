/*
 * Supplies Analytics from HomeFragmentModule; get() calls providesAnalytics and throws
 * NullPointerException on null.
 */
package com.ixtevo.fireplayer.di.modules;

import com.ixtevo.fireplayer.model.interfaces.Analytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomeFragmentModule_ProvidesAnalyticsFactory implements Factory<Analytics> {
    private final HomeFragmentModule module;

    public HomeFragmentModule_ProvidesAnalyticsFactory(HomeFragmentModule module) {
        this.module = module;
    }

    @Override
    public Analytics get() {
        // Goes through the static method, so the factory and direct callers share one path for the
        // module call and the null check.
        return providesAnalytics(module);
    }

    public static HomeFragmentModule_ProvidesAnalyticsFactory create(HomeFragmentModule module) {
        return new HomeFragmentModule_ProvidesAnalyticsFactory(module);
    }

    public static Analytics providesAnalytics(HomeFragmentModule instance) {
        // Static entry point that can be used without an instance of this factory.
        return Preconditions.checkNotNullFromProvides(instance.providesAnalytics());
    }
}
