/*
 * Supplies History by calling the held CastModule on every get(), without caching. create() is the
 * same as the constructor.
 */
package com.ixtevo.fireplayer.di.modules;

import com.ixtevo.fireplayer.model.interfaces.History;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CastModule_ProvidesHistoryFactory implements Factory<History> {
    private final CastModule module;

    public CastModule_ProvidesHistoryFactory(CastModule module) {
        this.module = module;
    }

    @Override
    public History get() {
        return providesHistory(module);
    }

    public static CastModule_ProvidesHistoryFactory create(CastModule module) {
        return new CastModule_ProvidesHistoryFactory(module);
    }

    /**
     * Rejects a null History from the module with NullPointerException. It can also be used
     * without a factory instance.
     */
    public static History providesHistory(CastModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.providesHistory());
    }
}
