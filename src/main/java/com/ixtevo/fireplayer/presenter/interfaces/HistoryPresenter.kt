/*
 * Declares the contract between a history list view and its presenter. Rows are bound and counted
 * by position, and the view reports clicks, long clicks, focus changes, menu options and preview
 * errors with the row's HistoryEntryView where the presenter may need to update it. Options cover
 * watching, deleting, editing type or headers, downloading and adding to favorites, alongside
 * lifecycle callbacks.
 */
package com.ixtevo.fireplayer.presenter.interfaces

import com.ixtevo.fireplayer.view.interfaces.HistoryEntryView

interface HistoryPresenter {
    fun start()
    /**
     * The payloads list carries integer markers from the caller alongside the row position.
     */
    fun bindHistoryEntryView(historyEntryView: HistoryEntryView, payloads: List<Int>, position: Int)
    fun getCount(): Int
    fun onHistoryEntryClicked(historyEntryView: HistoryEntryView, position: Int)
    fun onWatchEntryOptionClicked(historyEntryView: HistoryEntryView, position: Int)
    fun onDeleteForeverOptionClicked(historyEntryView: HistoryEntryView, position: Int)
    fun onHistoryEntryDetailOptionClicked(position: Int)
    fun onMenuButtonClicked(anchor: HistoryEntryView, position: Int)
    fun onFocusChanged(hasFocus: Boolean, position: Int, historyEntryView: HistoryEntryView)
    fun onVideoPreviewError(historyEntryView: HistoryEntryView, position: Int)
    fun onHistoryEntryLongClick(historyEntryView: HistoryEntryView, position: Int)
    fun onHistoryEntryLongClickCanceled(historyEntryView: HistoryEntryView)
    fun onEditTypeOptionClicked(position: Int)
    fun onEditHeadersOptionClicked(position: Int)
    fun onCreate()
    fun onDestroy()
    fun onDeleteHistoryEntryOptionClicked(position: Int)
    fun onDownloadHistoryEntryOptionClicked(position: Int)
    fun onAddHistoryEntryToFavoritesOptionClicked(position: Int)
    /**
     * The download dialog confirms with URL and name directly, not a position.
     */
    fun onDownloadHistoryEntryDialogButtonClicked(url: String, name: String)
}
