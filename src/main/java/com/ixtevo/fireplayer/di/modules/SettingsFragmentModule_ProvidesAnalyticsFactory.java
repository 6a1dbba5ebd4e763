/*
 * Supplies Analytics from SettingsFragmentModule.providesAnalytics, null-checked, with no result
 * kept between calls.
 */
package com.ixtevo.fireplayer.di.modules;

import com.ixtevo.fireplayer.model.interfaces.Analytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SettingsFragmentModule_ProvidesAnalyticsFactory implements Factory<Analytics> {
    private final SettingsFragmentModule module;

    public SettingsFragmentModule_ProvidesAnalyticsFactory(SettingsFragmentModule module) {
        this.module = module;
    }

    @Override
    public Analytics get() {
        return providesAnalytics(module);
    }

    public static SettingsFragmentModule_ProvidesAnalyticsFactory create(SettingsFragmentModule module) {
        return new SettingsFragmentModule_ProvidesAnalyticsFactory(module);
    }

    public static Analytics providesAnalytics(SettingsFragmentModule instance) {
        // The module passed in is the only source, so two factories built on different
        // SettingsFragmentModule instances get their Analytics from different modules.
        return Preconditions.checkNotNullFromProvides(instance.providesAnalytics());
    }
}
