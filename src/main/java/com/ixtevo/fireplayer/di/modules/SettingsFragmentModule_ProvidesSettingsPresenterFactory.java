/*
 * Supplies the SettingsPresenter from SettingsFragmentModule.providesSettingsPresenter, calling it
 * again on each request with no caching in this class.
 */
package com.ixtevo.fireplayer.di.modules;

import com.ixtevo.fireplayer.presenter.interfaces.SettingsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SettingsFragmentModule_ProvidesSettingsPresenterFactory implements Factory<SettingsPresenter> {
    private final SettingsFragmentModule module;

    public SettingsFragmentModule_ProvidesSettingsPresenterFactory(SettingsFragmentModule module) {
        this.module = module;
    }

    @Override
    public SettingsPresenter get() {
        return providesSettingsPresenter(module);
    }

    public static SettingsFragmentModule_ProvidesSettingsPresenterFactory create(SettingsFragmentModule module) {
        return new SettingsFragmentModule_ProvidesSettingsPresenterFactory(module);
    }

    public static SettingsPresenter providesSettingsPresenter(SettingsFragmentModule instance) {
        // A module that returns null makes this throw a NullPointerException, so any code asking
        // for a SettingsPresenter through this factory gets either a non-null presenter or an
        // exception.
        return Preconditions.checkNotNullFromProvides(instance.providesSettingsPresenter());
    }
}
