/*
 * Supplies CastView from PlatformSharedLogicModule to Dagger, calling providesCastView on every
 * get() and rejecting null.
 */
package com.ixtevo.fireplayer.di.modules;

import com.ixtevo.fireplayer.view.interfaces.CastView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PlatformSharedLogicModule_ProvidesCastViewFactory implements Factory<CastView> {
    private final PlatformSharedLogicModule module;

    public PlatformSharedLogicModule_ProvidesCastViewFactory(PlatformSharedLogicModule module) {
        this.module = module;
    }

    @Override
    public CastView get() {
        // Not cached: each get() calls the module method again.
        return providesCastView(module);
    }

    public static PlatformSharedLogicModule_ProvidesCastViewFactory create(PlatformSharedLogicModule module) {
        return new PlatformSharedLogicModule_ProvidesCastViewFactory(module);
    }

    public static CastView providesCastView(PlatformSharedLogicModule instance) {
        // Throws NullPointerException here if the module returns null.
        return Preconditions.checkNotNullFromProvides(instance.providesCastView());
    }
}
