/*
 * Supplies InterstitialView from InterstitialModule, calling providesInterstitialView on each
 * get() and rejecting null.
 */
package com.ixtevo.fireplayer.di.modules;

import com.ixtevo.fireplayer.view.interfaces.InterstitialView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InterstitialModule_ProvidesInterstitialViewFactory implements Factory<InterstitialView> {
    /**
     * Held for the factory's lifetime; all requests use this one module.
     */
    private final InterstitialModule module;

    public InterstitialModule_ProvidesInterstitialViewFactory(InterstitialModule module) {
        this.module = module;
    }

    @Override
    public InterstitialView get() {
        return providesInterstitialView(module);
    }

    public static InterstitialModule_ProvidesInterstitialViewFactory create(InterstitialModule module) {
        return new InterstitialModule_ProvidesInterstitialViewFactory(module);
    }

    public static InterstitialView providesInterstitialView(InterstitialModule instance) {
        // checkNotNullFromProvides throws NullPointerException on a null view, so the injection
        // point never receives null.
        return Preconditions.checkNotNullFromProvides(instance.providesInterstitialView());
    }
}
