/*
 * Declares a single startup hook, onCreate, for the app-level presenter.
 */
package com.ixtevo.fireplayer.presenter.interfaces

interface AppPresenter {
    fun onCreate()
}
