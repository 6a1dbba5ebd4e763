/*
 * Supplies History from SettingsFragmentModule.providesHistory on every get(), rejecting a null
 * result.
 */
package com.ixtevo.fireplayer.di.modules;

import com.ixtevo.fireplayer.model.interfaces.History;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SettingsFragmentModule_ProvidesHistoryFactory implements Factory<History> {
    private final SettingsFragmentModule module;

    public SettingsFragmentModule_ProvidesHistoryFactory(SettingsFragmentModule module) {
        this.module = module;
    }

    @Override
    public History get() {
        return providesHistory(module);
    }

    public static SettingsFragmentModule_ProvidesHistoryFactory create(SettingsFragmentModule module) {
        return new SettingsFragmentModule_ProvidesHistoryFactory(module);
    }

    public static History providesHistory(SettingsFragmentModule instance) {
        // The static form lets a caller pass any SettingsFragmentModule directly; a null result
        // there throws a NullPointerException just as it does through get().
        return Preconditions.checkNotNullFromProvides(instance.providesHistory());
    }
}
