/*
 * Supplies Settings from ScreenViewsModule.providesSettings, asking again on every get() and
 * rejecting null.
 */
package com.ixtevo.fireplayer.di.modules;

import com.ixtevo.fireplayer.model.interfaces.Settings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ScreenViewsModule_ProvidesSettingsFactory implements Factory<Settings> {
    private final ScreenViewsModule module;

    public ScreenViewsModule_ProvidesSettingsFactory(ScreenViewsModule module) {
        this.module = module;
    }

    @Override
    public Settings get() {
        return providesSettings(module);
    }

    public static ScreenViewsModule_ProvidesSettingsFactory create(ScreenViewsModule module) {
        return new ScreenViewsModule_ProvidesSettingsFactory(module);
    }

    public static Settings providesSettings(ScreenViewsModule instance) {
        // The NullPointerException thrown for a null result stops injection at this point, before
        // any code reads the settings.
        return Preconditions.checkNotNullFromProvides(instance.providesSettings());
    }
}
