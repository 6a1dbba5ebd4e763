/*
 * Supplies History from PlatformSharedLogicModule to Dagger, calling providesHistory on every
 * get() and rejecting null.
 */
package com.ixtevo.fireplayer.di.modules;

import com.ixtevo.fireplayer.model.interfaces.History;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PlatformSharedLogicModule_ProvidesHistoryFactory implements Factory<History> {
    /**
     * The same module instance serves every request for this factory's lifetime.
     */
    private final PlatformSharedLogicModule module;

    public PlatformSharedLogicModule_ProvidesHistoryFactory(PlatformSharedLogicModule module) {
        this.module = module;
    }

    @Override
    public History get() {
        return providesHistory(module);
    }

    public static PlatformSharedLogicModule_ProvidesHistoryFactory create(PlatformSharedLogicModule module) {
        return new PlatformSharedLogicModule_ProvidesHistoryFactory(module);
    }

    public static History providesHistory(PlatformSharedLogicModule instance) {
        // A null History from the module throws NullPointerException here rather than being
        // injected.
        return Preconditions.checkNotNullFromProvides(instance.providesHistory());
    }
}
