/*
 * Calls a presenter makes on a single open-option row to set its content and focus styling.
 */
package com.ixtevo.fireplayer.view.implementation

interface OpenOptionView {
    fun showOpenRemoteList()

    fun showOpenStream()

    fun showOpenLocal()

    fun showSettings()

    fun showFocusedView()

    fun showTvFocusedView()

    fun hideFocusedView()

    fun hideTvFocusedView()
}
