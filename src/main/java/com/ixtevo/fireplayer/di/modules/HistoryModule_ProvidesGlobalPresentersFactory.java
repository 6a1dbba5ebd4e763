/*
 * Supplies GlobalViews from HistoryModule via providesGlobalPresenters, checking that the result
 * is non-null on each get().
 */
package com.ixtevo.fireplayer.di.modules;

import com.ixtevo.fireplayer.view.implementation.GlobalViews;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HistoryModule_ProvidesGlobalPresentersFactory implements Factory<GlobalViews> {
    private final HistoryModule module;

    public HistoryModule_ProvidesGlobalPresentersFactory(HistoryModule module) {
        this.module = module;
    }

    @Override
    public GlobalViews get() {
        // Goes through the static method, so the factory path and the direct path share one null
        // check.
        return providesGlobalPresenters(module);
    }

    public static HistoryModule_ProvidesGlobalPresentersFactory create(HistoryModule module) {
        return new HistoryModule_ProvidesGlobalPresentersFactory(module);
    }

    /**
     * The module method returns GlobalViews; a null return throws NullPointerException instead of
     * being injected.
     */
    public static GlobalViews providesGlobalPresenters(HistoryModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.providesGlobalPresenters());
    }
}
