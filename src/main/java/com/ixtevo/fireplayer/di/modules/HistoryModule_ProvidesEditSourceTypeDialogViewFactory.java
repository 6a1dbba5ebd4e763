/*
 * Supplies EditOpenConfigurationDialogs from HistoryModule, taken from the module's
 * providesEditSourceTypeDialogView on each get() and checked for null.
 */
package com.ixtevo.fireplayer.di.modules;

import com.ixtevo.fireplayer.view.implementation.EditOpenConfigurationDialogs;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HistoryModule_ProvidesEditSourceTypeDialogViewFactory implements Factory<EditOpenConfigurationDialogs> {
    private final HistoryModule module;

    public HistoryModule_ProvidesEditSourceTypeDialogViewFactory(HistoryModule module) {
        this.module = module;
    }

    @Override
    public EditOpenConfigurationDialogs get() {
        return providesEditSourceTypeDialogView(module);
    }

    /**
     * Equivalent to the constructor; it lets callers build the factory without naming the
     * constructor.
     */
    public static HistoryModule_ProvidesEditSourceTypeDialogViewFactory create(HistoryModule module) {
        return new HistoryModule_ProvidesEditSourceTypeDialogViewFactory(module);
    }

    /**
     * checkNotNullFromProvides throws NullPointerException when the module returns null, so null
     * dialogs are never passed on to consumers.
     */
    public static EditOpenConfigurationDialogs providesEditSourceTypeDialogView(HistoryModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.providesEditSourceTypeDialogView());
    }
}
