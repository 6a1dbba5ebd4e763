/*
 * Supplies Settings from SettingsFragmentModule, with one module call per get() and a null check
 * on the result.
 */
package com.ixtevo.fireplayer.di.modules;

import com.ixtevo.fireplayer.model.interfaces.Settings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SettingsFragmentModule_ProvidesSettingsFactory implements Factory<Settings> {
    private final SettingsFragmentModule module;

    public SettingsFragmentModule_ProvidesSettingsFactory(SettingsFragmentModule module) {
        this.module = module;
    }

    @Override
    public Settings get() {
        // The factory keeps no Settings itself; what each call returns is whatever
        // providesSettings gives at that moment.
        return providesSettings(module);
    }

    public static SettingsFragmentModule_ProvidesSettingsFactory create(SettingsFragmentModule module) {
        return new SettingsFragmentModule_ProvidesSettingsFactory(module);
    }

    public static Settings providesSettings(SettingsFragmentModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.providesSettings());
    }
}
