/*
 * Supplies CastView from a CastModule. create() and the constructor both just bind the module, and
 * get() calls providesCastView each time.
 */
package com.ixtevo.fireplayer.di.modules;

import com.ixtevo.fireplayer.view.interfaces.CastView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CastModule_ProvidesCastViewFactory implements Factory<CastView> {
    private final CastModule module;

    public CastModule_ProvidesCastViewFactory(CastModule module) {
        this.module = module;
    }

    @Override
    public CastView get() {
        return providesCastView(module);
    }

    public static CastModule_ProvidesCastViewFactory create(CastModule module) {
        return new CastModule_ProvidesCastViewFactory(module);
    }

    /**
     * A null from the module is rejected with NullPointerException, so callers never receive a
     * null CastView.
     */
    public static CastView providesCastView(CastModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.providesCastView());
    }
}
