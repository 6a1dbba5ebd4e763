/*
 * Supplies HistoryView from HistoryModule to Dagger, passing each get() to providesHistoryView
 * with a null check.
 */
package com.ixtevo.fireplayer.di.modules;

import com.ixtevo.fireplayer.view.interfaces.HistoryView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HistoryModule_ProvidesHistoryViewFactory implements Factory<HistoryView> {
    private final HistoryModule module;

    public HistoryModule_ProvidesHistoryViewFactory(HistoryModule module) {
        this.module = module;
    }

    @Override
    public HistoryView get() {
        // No instance is kept here; each get() calls the module again.
        return providesHistoryView(module);
    }

    public static HistoryModule_ProvidesHistoryViewFactory create(HistoryModule module) {
        return new HistoryModule_ProvidesHistoryViewFactory(module);
    }

    public static HistoryView providesHistoryView(HistoryModule instance) {
        // A null view from the module throws NullPointerException here instead of reaching
        // whatever injects it.
        return Preconditions.checkNotNullFromProvides(instance.providesHistoryView());
    }
}
