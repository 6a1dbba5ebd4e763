/*
 * Internal Dagger component, visible only within its module, that injects the header editing view
 * and presenter from EditHttpHeadersModule.
 */
package com.ixtevo.fireplayer.di.components

import com.ixtevo.fireplayer.di.modules.EditHttpHeadersModule
import com.ixtevo.fireplayer.presenter.implementation.EditHttpHeadersPresenterImpl
import com.ixtevo.fireplayer.view.implementation.EditHttpHeadersViewImpl

import dagger.Component

@Component(modules = [EditHttpHeadersModule::class])
internal interface EditHttpHeadersComponent {
   fun inject(editHttpHeadersViewImpl: EditHttpHeadersViewImpl)
   fun inject(editHttpHeadersPresenterImpl: EditHttpHeadersPresenterImpl)
}
