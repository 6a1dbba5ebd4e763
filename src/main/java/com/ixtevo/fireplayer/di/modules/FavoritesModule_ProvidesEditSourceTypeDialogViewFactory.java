/*
 * Supplies EditOpenConfigurationDialogs, a concrete view class rather than an interface. It calls
 * providesEditSourceTypeDialogView on the held FavoritesModule each time get() runs.
 */
package com.ixtevo.fireplayer.di.modules;

import com.ixtevo.fireplayer.view.implementation.EditOpenConfigurationDialogs;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FavoritesModule_ProvidesEditSourceTypeDialogViewFactory implements Factory<EditOpenConfigurationDialogs> {
    private final FavoritesModule module;

    public FavoritesModule_ProvidesEditSourceTypeDialogViewFactory(FavoritesModule module) {
        this.module = module;
    }

    /**
     * No instance is kept, so each request goes to the module.
     */
    @Override
    public EditOpenConfigurationDialogs get() {
        return providesEditSourceTypeDialogView(module);
    }

    public static FavoritesModule_ProvidesEditSourceTypeDialogViewFactory create(FavoritesModule module) {
        return new FavoritesModule_ProvidesEditSourceTypeDialogViewFactory(module);
    }

    /**
     * Static form for callers that have only the module. A null dialogs object throws
     * NullPointerException.
     */
    public static EditOpenConfigurationDialogs providesEditSourceTypeDialogView(FavoritesModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.providesEditSourceTypeDialogView());
    }
}
