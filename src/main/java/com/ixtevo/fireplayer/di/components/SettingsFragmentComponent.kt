/*
 * Builds an injector from SettingsFragmentModule. Each inject overload fills the injected fields
 * of the object passed in, either the settings fragment or its presenter.
 */
package com.ixtevo.fireplayer.di.components

import com.ixtevo.fireplayer.di.modules.SettingsFragmentModule
import com.ixtevo.fireplayer.presenter.implementation.SettingsPresenterImpl
import com.ixtevo.fireplayer.view.implementation.SettingsFragment

import dagger.Component

@Component(modules = [SettingsFragmentModule::class])
interface SettingsFragmentComponent {
   fun inject(settingsFragment: SettingsFragment)
   fun inject(settingsPresenterImpl: SettingsPresenterImpl)
}
