/*
 * Supplies PlatformSharedLogicPresenter from PlatformSharedLogicModule via providesAppPresenter,
 * with a null check on each get().
 */
package com.ixtevo.fireplayer.di.modules;

import com.ixtevo.fireplayer.presenter.interfaces.PlatformSharedLogicPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PlatformSharedLogicModule_ProvidesAppPresenterFactory implements Factory<PlatformSharedLogicPresenter> {
    /**
     * The one module instance given to the constructor answers every request for this factory's
     * lifetime.
     */
    private final PlatformSharedLogicModule module;

    public PlatformSharedLogicModule_ProvidesAppPresenterFactory(PlatformSharedLogicModule module) {
        this.module = module;
    }

    @Override
    public PlatformSharedLogicPresenter get() {
        return providesAppPresenter(module);
    }

    public static PlatformSharedLogicModule_ProvidesAppPresenterFactory create(PlatformSharedLogicModule module) {
        return new PlatformSharedLogicModule_ProvidesAppPresenterFactory(module);
    }

    public static PlatformSharedLogicPresenter providesAppPresenter(PlatformSharedLogicModule instance) {
        // A null presenter from the module throws NullPointerException here, so injection fails at
        // once rather than injecting null.
        return Preconditions.checkNotNullFromProvides(instance.providesAppPresenter());
    }
}
