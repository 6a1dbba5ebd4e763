/*
 * Supplies FavoritesView by calling the held FavoritesModule on each get(). create() just wraps
 * the constructor.
 */
package com.ixtevo.fireplayer.di.modules;

import com.ixtevo.fireplayer.view.interfaces.FavoritesView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FavoritesModule_ProvidesFavoritesViewFactory implements Factory<FavoritesView> {
    private final FavoritesModule module;

    public FavoritesModule_ProvidesFavoritesViewFactory(FavoritesModule module) {
        this.module = module;
    }

    /**
     * Repeated requests reach the module every time.
     */
    @Override
    public FavoritesView get() {
        return providesFavoritesView(module);
    }

    public static FavoritesModule_ProvidesFavoritesViewFactory create(FavoritesModule module) {
        return new FavoritesModule_ProvidesFavoritesViewFactory(module);
    }

    /**
     * Callers can use this without a factory instance. A null view from the module throws
     * NullPointerException.
     */
    public static FavoritesView providesFavoritesView(FavoritesModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.providesFavoritesView());
    }
}
