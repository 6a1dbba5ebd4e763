/*
 * Supplies GlobalHeadersPresenter from the held GlobalHeadersModule by calling
 * providesGlobalHeadersPresenter on each get().
 */
package com.ixtevo.fireplayer.di.modules;

import com.ixtevo.fireplayer.presenter.interfaces.GlobalHeadersPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GlobalHeadersModule_ProvidesGlobalHeadersPresenterFactory implements Factory<GlobalHeadersPresenter> {
    private final GlobalHeadersModule module;

    public GlobalHeadersModule_ProvidesGlobalHeadersPresenterFactory(GlobalHeadersModule module) {
        this.module = module;
    }

    /**
     * Nothing is cached, so repeated requests each reach the module.
     */
    @Override
    public GlobalHeadersPresenter get() {
        return providesGlobalHeadersPresenter(module);
    }

    public static GlobalHeadersModule_ProvidesGlobalHeadersPresenterFactory create(GlobalHeadersModule module) {
        return new GlobalHeadersModule_ProvidesGlobalHeadersPresenterFactory(module);
    }

    /**
     * Usable with only a module. A null presenter throws NullPointerException.
     */
    public static GlobalHeadersPresenter providesGlobalHeadersPresenter(GlobalHeadersModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.providesGlobalHeadersPresenter());
    }
}
