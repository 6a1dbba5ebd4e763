/*
 * Supplies History from the held FavoritesModule. Every get() goes to providesHistory, so whether
 * an instance is reused is decided by the module alone.
 */
package com.ixtevo.fireplayer.di.modules;

import com.ixtevo.fireplayer.model.interfaces.History;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FavoritesModule_ProvidesHistoryFactory implements Factory<History> {
    private final FavoritesModule module;

    public FavoritesModule_ProvidesHistoryFactory(FavoritesModule module) {
        this.module = module;
    }

    @Override
    public History get() {
        return providesHistory(module);
    }

    public static FavoritesModule_ProvidesHistoryFactory create(FavoritesModule module) {
        return new FavoritesModule_ProvidesHistoryFactory(module);
    }

    /**
     * Usable without a factory object. A null from the module throws NullPointerException.
     */
    public static History providesHistory(FavoritesModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.providesHistory());
    }
}
