/*
 * Hands out a PlatformSharedLogicView taken from PlatformSharedLogicModule; get() and the static
 * providesPlatformSharedLogicView share one path, so both apply the same null check.
 */
package com.ixtevo.fireplayer.di.modules;

import com.ixtevo.fireplayer.view.interfaces.PlatformSharedLogicView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PlatformSharedLogicModule_ProvidesPlatformSharedLogicViewFactory implements Factory<PlatformSharedLogicView> {
    private final PlatformSharedLogicModule module;

    public PlatformSharedLogicModule_ProvidesPlatformSharedLogicViewFactory(PlatformSharedLogicModule module) {
        this.module = module;
    }

    @Override
    public PlatformSharedLogicView get() {
        // The module is fixed at construction, so every object this factory returns comes from
        // that one module instance; a null module is not caught in the constructor and only fails
        // here as a NullPointerException.
        return providesPlatformSharedLogicView(module);
    }

    public static PlatformSharedLogicModule_ProvidesPlatformSharedLogicViewFactory create(PlatformSharedLogicModule module) {
        return new PlatformSharedLogicModule_ProvidesPlatformSharedLogicViewFactory(module);
    }

    public static PlatformSharedLogicView providesPlatformSharedLogicView(PlatformSharedLogicModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.providesPlatformSharedLogicView());
    }
}
