/*
 * Supplies GlobalViews, a concrete class, from the held FavoritesModule, with one module call per
 * get() and no caching.
 */
package com.ixtevo.fireplayer.di.modules;

import com.ixtevo.fireplayer.view.implementation.GlobalViews;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FavoritesModule_ProvidesGlobalViewsFactory implements Factory<GlobalViews> {
    private final FavoritesModule module;

    public FavoritesModule_ProvidesGlobalViewsFactory(FavoritesModule module) {
        this.module = module;
    }

    /**
     * Each request reaches providesGlobalViews anew.
     */
    @Override
    public GlobalViews get() {
        return providesGlobalViews(module);
    }

    public static FavoritesModule_ProvidesGlobalViewsFactory create(FavoritesModule module) {
        return new FavoritesModule_ProvidesGlobalViewsFactory(module);
    }

    /**
     * Static form of get(). A null GlobalViews from the module throws NullPointerException.
     */
    public static GlobalViews providesGlobalViews(FavoritesModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.providesGlobalViews());
    }
}
