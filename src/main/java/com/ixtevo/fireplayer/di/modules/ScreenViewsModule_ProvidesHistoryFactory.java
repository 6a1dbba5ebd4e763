/*
 * Supplies History from ScreenViewsModule.providesHistory; every get() calls the module again and
 * rejects a null result.
 */
package com.ixtevo.fireplayer.di.modules;

import com.ixtevo.fireplayer.model.interfaces.History;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ScreenViewsModule_ProvidesHistoryFactory implements Factory<History> {
    private final ScreenViewsModule module;

    public ScreenViewsModule_ProvidesHistoryFactory(ScreenViewsModule module) {
        this.module = module;
    }

    @Override
    public History get() {
        return providesHistory(module);
    }

    public static ScreenViewsModule_ProvidesHistoryFactory create(ScreenViewsModule module) {
        return new ScreenViewsModule_ProvidesHistoryFactory(module);
    }

    /**
     * The static form works with any ScreenViewsModule passed in, not only the one stored by a
     * factory instance.
     */
    public static History providesHistory(ScreenViewsModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.providesHistory());
    }
}
