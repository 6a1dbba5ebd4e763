/*
 * Dagger component that injects GlobalHeadersFragment and GlobalHeadersPresenterImpl from
 * GlobalHeadersModule; each type gets its own inject overload because Dagger resolves targets by
 * declared type.
 */
package com.ixtevo.fireplayer.di.components

import com.ixtevo.fireplayer.di.modules.GlobalHeadersModule
import com.ixtevo.fireplayer.presenter.implementation.GlobalHeadersPresenterImpl
import com.ixtevo.fireplayer.view.implementation.GlobalHeadersFragment

import dagger.Component

@Component(modules = [GlobalHeadersModule::class])
interface GlobalHeadersComponent {
   fun inject(globalHeadersFragment: GlobalHeadersFragment)
   fun inject(globalHeadersPresenterImpl: GlobalHeadersPresenterImpl)
}
