/*
 * Supplies FavoritesPresenter from the held FavoritesModule. get() and the static
 * providesFavoritesPresenter share one path.
 */
package com.ixtevo.fireplayer.di.modules;

import com.ixtevo.fireplayer.presenter.interfaces.FavoritesPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FavoritesModule_ProvidesFavoritesPresenterFactory implements Factory<FavoritesPresenter> {
    private final FavoritesModule module;

    public FavoritesModule_ProvidesFavoritesPresenterFactory(FavoritesModule module) {
        this.module = module;
    }

    /**
     * Nothing is cached, so each request returns whatever the module produces on that call.
     */
    @Override
    public FavoritesPresenter get() {
        return providesFavoritesPresenter(module);
    }

    public static FavoritesModule_ProvidesFavoritesPresenterFactory create(FavoritesModule module) {
        return new FavoritesModule_ProvidesFavoritesPresenterFactory(module);
    }

    /**
     * A null presenter from the module throws NullPointerException.
     */
    public static FavoritesPresenter providesFavoritesPresenter(FavoritesModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.providesFavoritesPresenter());
    }
}
