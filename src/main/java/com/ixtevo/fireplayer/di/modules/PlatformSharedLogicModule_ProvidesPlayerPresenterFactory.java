/*
 * Provides the PlayerPresenter by delegating to PlatformSharedLogicModule.providesPlayerPresenter
 * on every get(), with no caching of its own.
 */
package com.ixtevo.fireplayer.di.modules;

import com.ixtevo.fireplayer.presenter.interfaces.PlayerPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PlatformSharedLogicModule_ProvidesPlayerPresenterFactory implements Factory<PlayerPresenter> {
    private final PlatformSharedLogicModule module;

    public PlatformSharedLogicModule_ProvidesPlayerPresenterFactory(PlatformSharedLogicModule module) {
        this.module = module;
    }

    @Override
    public PlayerPresenter get() {
        return providesPlayerPresenter(module);
    }

    public static PlatformSharedLogicModule_ProvidesPlayerPresenterFactory create(PlatformSharedLogicModule module) {
        return new PlatformSharedLogicModule_ProvidesPlayerPresenterFactory(module);
    }

    public static PlayerPresenter providesPlayerPresenter(PlatformSharedLogicModule instance) {
        // A null presenter from the module is turned into a NullPointerException here, so
        // injection of a PlayerPresenter either succeeds with a real object or stops at this call.
        return Preconditions.checkNotNullFromProvides(instance.providesPlayerPresenter());
    }
}
