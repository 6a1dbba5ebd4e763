/*
 * Supplies GlobalViews from HomeFragmentModule, calling providesGlobalViews on each get() with a
 * null check.
 */
package com.ixtevo.fireplayer.di.modules;

import com.ixtevo.fireplayer.view.implementation.GlobalViews;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomeFragmentModule_ProvidesGlobalViewsFactory implements Factory<GlobalViews> {
    private final HomeFragmentModule module;

    public HomeFragmentModule_ProvidesGlobalViewsFactory(HomeFragmentModule module) {
        this.module = module;
    }

    @Override
    public GlobalViews get() {
        // No caching: every get() calls the module method again.
        return providesGlobalViews(module);
    }

    public static HomeFragmentModule_ProvidesGlobalViewsFactory create(HomeFragmentModule module) {
        return new HomeFragmentModule_ProvidesGlobalViewsFactory(module);
    }

    public static GlobalViews providesGlobalViews(HomeFragmentModule instance) {
        // A NullPointerException here means the module returned no GlobalViews, which would
        // otherwise be injected as null.
        return Preconditions.checkNotNullFromProvides(instance.providesGlobalViews());
    }
}
