/*
 * Supplies History from HistoryModule to Dagger by calling providesHistory on each get() and
 * rejecting null.
 */
package com.ixtevo.fireplayer.di.modules;

import com.ixtevo.fireplayer.model.interfaces.History;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HistoryModule_ProvidesHistoryFactory implements Factory<History> {
    private final HistoryModule module;

    public HistoryModule_ProvidesHistoryFactory(HistoryModule module) {
        this.module = module;
    }

    @Override
    public History get() {
        // Nothing is cached here; repeated get() calls reach the module method every time.
        return providesHistory(module);
    }

    public static HistoryModule_ProvidesHistoryFactory create(HistoryModule module) {
        return new HistoryModule_ProvidesHistoryFactory(module);
    }

    public static History providesHistory(HistoryModule instance) {
        // A null History from the module surfaces here as a NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.providesHistory());
    }
}
