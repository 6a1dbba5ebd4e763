/*
 * Dagger component built from AppModule that injects the members of App and AppPresenterImpl.
 */
package com.ixtevo.fireplayer.di.components

import com.ixtevo.fireplayer.di.modules.AppModule
import com.ixtevo.fireplayer.presenter.implementation.AppPresenterImpl
import com.ixtevo.fireplayer.view.App

import dagger.Component

@Component(modules = [AppModule::class])
interface AppComponent {
   fun inject(app: App)
   fun inject(appPresenterImpl: AppPresenterImpl)
}
