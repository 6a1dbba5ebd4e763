/*
 * Dagger component for the history screen, injecting HistoryFragment and HistoryPresenterImpl from
 * HistoryModule through two inject overloads.
 */
package com.ixtevo.fireplayer.di.components

import com.ixtevo.fireplayer.di.modules.HistoryModule
import com.ixtevo.fireplayer.presenter.implementation.HistoryPresenterImpl
import com.ixtevo.fireplayer.view.implementation.HistoryFragment

import dagger.Component

@Component(modules = [HistoryModule::class])
interface HistoryFragmentComponent {
   fun inject(historyFragment: HistoryFragment)
   fun inject(historyPresenterImpl: HistoryPresenterImpl)
}
