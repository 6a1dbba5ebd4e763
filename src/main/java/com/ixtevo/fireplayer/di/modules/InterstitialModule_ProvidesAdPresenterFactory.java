/*
 * Supplies InterstitialPresenter from InterstitialModule through providesAdPresenter, checked for
 * null on each get().
 */
package com.ixtevo.fireplayer.di.modules;

import com.ixtevo.fireplayer.presenter.interfaces.InterstitialPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InterstitialModule_ProvidesAdPresenterFactory implements Factory<InterstitialPresenter> {
    private final InterstitialModule module;

    public InterstitialModule_ProvidesAdPresenterFactory(InterstitialModule module) {
        this.module = module;
    }

    @Override
    public InterstitialPresenter get() {
        // Goes through the static method, so the null check applies whether the factory or the
        // static path is used.
        return providesAdPresenter(module);
    }

    public static InterstitialModule_ProvidesAdPresenterFactory create(InterstitialModule module) {
        return new InterstitialModule_ProvidesAdPresenterFactory(module);
    }

    public static InterstitialPresenter providesAdPresenter(InterstitialModule instance) {
        // The module method providesAdPresenter returns an InterstitialPresenter; a null return
        // throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.providesAdPresenter());
    }
}
