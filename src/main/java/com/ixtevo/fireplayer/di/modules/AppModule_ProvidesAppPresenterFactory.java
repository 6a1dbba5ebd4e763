/*
 * Supplies AppPresenter from an AppModule. Each get() calls the module, which builds a new
 * AppPresenterImpl and passes it that same module so the presenter can inject its own fields.
 */
package com.ixtevo.fireplayer.di.modules;

import com.ixtevo.fireplayer.presenter.interfaces.AppPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesAppPresenterFactory implements Factory<AppPresenter> {
    private final AppModule module;

    public AppModule_ProvidesAppPresenterFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public AppPresenter get() {
        return providesAppPresenter(module);
    }

    public static AppModule_ProvidesAppPresenterFactory create(AppModule module) {
        return new AppModule_ProvidesAppPresenterFactory(module);
    }

    /**
     * A null result from the module fails here with NullPointerException instead of reaching the
     * caller.
     */
    public static AppPresenter providesAppPresenter(AppModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.providesAppPresenter());
    }
}
