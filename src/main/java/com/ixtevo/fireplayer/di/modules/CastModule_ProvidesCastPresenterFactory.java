/*
 * Supplies CastPresenter by passing every get() call to the held CastModule. The factory keeps no
 * state beyond the module, so it caches nothing.
 */
package com.ixtevo.fireplayer.di.modules;

import com.ixtevo.fireplayer.presenter.interfaces.CastPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CastModule_ProvidesCastPresenterFactory implements Factory<CastPresenter> {
    private final CastModule module;

    public CastModule_ProvidesCastPresenterFactory(CastModule module) {
        this.module = module;
    }

    @Override
    public CastPresenter get() {
        return providesCastPresenter(module);
    }

    public static CastModule_ProvidesCastPresenterFactory create(CastModule module) {
        return new CastModule_ProvidesCastPresenterFactory(module);
    }

    /**
     * Used by get() and by direct callers. checkNotNullFromProvides turns a null from
     * providesCastPresenter into a NullPointerException.
     */
    public static CastPresenter providesCastPresenter(CastModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.providesCastPresenter());
    }
}
