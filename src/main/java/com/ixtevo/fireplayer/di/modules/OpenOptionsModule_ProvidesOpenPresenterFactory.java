/*
 * Supplies OpenOptionsPresenter from OpenOptionsModule through providesOpenPresenter, checked for
 * null on each get().
 */
package com.ixtevo.fireplayer.di.modules;

import com.ixtevo.fireplayer.presenter.interfaces.OpenOptionsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OpenOptionsModule_ProvidesOpenPresenterFactory implements Factory<OpenOptionsPresenter> {
    /**
     * Fixed at construction; every request this factory serves goes to this module.
     */
    private final OpenOptionsModule module;

    public OpenOptionsModule_ProvidesOpenPresenterFactory(OpenOptionsModule module) {
        this.module = module;
    }

    @Override
    public OpenOptionsPresenter get() {
        return providesOpenPresenter(module);
    }

    public static OpenOptionsModule_ProvidesOpenPresenterFactory create(OpenOptionsModule module) {
        return new OpenOptionsModule_ProvidesOpenPresenterFactory(module);
    }

    public static OpenOptionsPresenter providesOpenPresenter(OpenOptionsModule instance) {
        // The method is named providesOpenPresenter and the type is OpenOptionsPresenter; a null
        // return throws NullPointerException here.
        return Preconditions.checkNotNullFromProvides(instance.providesOpenPresenter());
    }
}
