/*
 * Supplies a SettingsView from SettingsFragmentModule.providesSettingsView, checked for null
 * before being handed out.
 */
package com.ixtevo.fireplayer.di.modules;

import com.ixtevo.fireplayer.view.interfaces.SettingsView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SettingsFragmentModule_ProvidesSettingsViewFactory implements Factory<SettingsView> {
    private final SettingsFragmentModule module;

    public SettingsFragmentModule_ProvidesSettingsViewFactory(SettingsFragmentModule module) {
        this.module = module;
    }

    @Override
    public SettingsView get() {
        // Each get() calls the module again; this class adds no caching, so reuse of one view
        // between callers is up to the module.
        return providesSettingsView(module);
    }

    public static SettingsFragmentModule_ProvidesSettingsViewFactory create(SettingsFragmentModule module) {
        return new SettingsFragmentModule_ProvidesSettingsViewFactory(module);
    }

    public static SettingsView providesSettingsView(SettingsFragmentModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.providesSettingsView());
    }
}
