/*
 * Supplies an InterstitialView by asking the held PlatformSharedLogicModule for one on each
 * request, and rejects a null result rather than handing it on.
 */
package com.ixtevo.fireplayer.di.modules;

import com.ixtevo.fireplayer.view.interfaces.InterstitialView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PlatformSharedLogicModule_ProvidesInterstitialViewFactory implements Factory<InterstitialView> {
    private final PlatformSharedLogicModule module;

    public PlatformSharedLogicModule_ProvidesInterstitialViewFactory(PlatformSharedLogicModule module) {
        this.module = module;
    }

    @Override
    public InterstitialView get() {
        // Nothing is cached here, so every get() calls the module method again; whether that
        // yields the same object is up to the module.
        return providesInterstitialView(module);
    }

    public static PlatformSharedLogicModule_ProvidesInterstitialViewFactory create(PlatformSharedLogicModule module) {
        return new PlatformSharedLogicModule_ProvidesInterstitialViewFactory(module);
    }

    public static InterstitialView providesInterstitialView(PlatformSharedLogicModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.providesInterstitialView());
    }
}
