/*
 * Supplies GlobalViews from OpenOptionsModule via providesGlobalViews, rejecting null on each
 * get().
 */
package com.ixtevo.fireplayer.di.modules;

import com.ixtevo.fireplayer.view.implementation.GlobalViews;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OpenOptionsModule_ProvidesGlobalViewsFactory implements Factory<GlobalViews> {
    private final OpenOptionsModule module;

    public OpenOptionsModule_ProvidesGlobalViewsFactory(OpenOptionsModule module) {
        this.module = module;
    }

    @Override
    public GlobalViews get() {
        return providesGlobalViews(module);
    }

    /**
     * Same as calling the constructor; the module is not checked here, so a null module fails at
     * the first get().
     */
    public static OpenOptionsModule_ProvidesGlobalViewsFactory create(OpenOptionsModule module) {
        return new OpenOptionsModule_ProvidesGlobalViewsFactory(module);
    }

    public static GlobalViews providesGlobalViews(OpenOptionsModule instance) {
        // A NullPointerException here means the module produced no GlobalViews.
        return Preconditions.checkNotNullFromProvides(instance.providesGlobalViews());
    }
}
