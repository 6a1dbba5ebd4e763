/*
 * Supplies HistoryPresenter from HistoryModule, calling providesHistoryPresenter on each get() and
 * failing fast on null.
 */
package com.ixtevo.fireplayer.di.modules;

import com.ixtevo.fireplayer.presenter.interfaces.HistoryPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HistoryModule_ProvidesHistoryPresenterFactory implements Factory<HistoryPresenter> {
    /**
     * The one module instance passed to the constructor serves every request this factory handles.
     */
    private final HistoryModule module;

    public HistoryModule_ProvidesHistoryPresenterFactory(HistoryModule module) {
        this.module = module;
    }

    @Override
    public HistoryPresenter get() {
        return providesHistoryPresenter(module);
    }

    public static HistoryModule_ProvidesHistoryPresenterFactory create(HistoryModule module) {
        return new HistoryModule_ProvidesHistoryPresenterFactory(module);
    }

    public static HistoryPresenter providesHistoryPresenter(HistoryModule instance) {
        // Throws NullPointerException if the presenter is null, so the failure shows at injection
        // time and not at first use.
        return Preconditions.checkNotNullFromProvides(instance.providesHistoryPresenter());
    }
}
