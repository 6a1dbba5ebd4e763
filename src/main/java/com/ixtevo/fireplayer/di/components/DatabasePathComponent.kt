/*
 * Dagger component that injects the members of AdsImpl from DatabasePathModule.
 */
package com.ixtevo.fireplayer.di.components

import com.ixtevo.fireplayer.di.modules.DatabasePathModule
import com.ixtevo.fireplayer.model.implementation.AdsImpl

import dagger.Component

@Component(modules = [DatabasePathModule::class])
interface DatabasePathComponent {
   fun inject(adsImpl: AdsImpl)
}
