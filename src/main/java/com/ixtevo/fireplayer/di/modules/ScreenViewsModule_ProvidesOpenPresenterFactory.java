/*
 * Supplies a ScreenViewsPresenter through ScreenViewsModule.providesOpenPresenter, so a request
 * for that type is served by that method, null-checked.
 */
package com.ixtevo.fireplayer.di.modules;

import com.ixtevo.fireplayer.presenter.interfaces.ScreenViewsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ScreenViewsModule_ProvidesOpenPresenterFactory implements Factory<ScreenViewsPresenter> {
    private final ScreenViewsModule module;

    public ScreenViewsModule_ProvidesOpenPresenterFactory(ScreenViewsModule module) {
        this.module = module;
    }

    @Override
    public ScreenViewsPresenter get() {
        // The factory has no state besides the module, so each get() gives whatever
        // providesOpenPresenter returns at that moment.
        return providesOpenPresenter(module);
    }

    public static ScreenViewsModule_ProvidesOpenPresenterFactory create(ScreenViewsModule module) {
        return new ScreenViewsModule_ProvidesOpenPresenterFactory(module);
    }

    public static ScreenViewsPresenter providesOpenPresenter(ScreenViewsModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.providesOpenPresenter());
    }
}
