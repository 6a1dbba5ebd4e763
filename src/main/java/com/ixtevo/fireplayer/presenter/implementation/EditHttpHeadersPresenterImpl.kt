/*
 * Presenter for a screen that edits the HTTP headers stored for one URL. start fetches the saved
 * headers into an in-memory map, and the view's list adapter reads that map by position through
 * getItemCount and bindHttpHeaderView. Add, edit and delete actions change the map and tell the
 * view which row changed. Saving deletes the URL's stored headers and then writes the whole map
 * back. start must run before a save, because it sets the URL that saving uses.
 */
package com.ixtevo.fireplayer.presenter.implementation

import com.ixtevo.fire_rx.FireCompletable.Companion.onSuccess
import com.ixtevo.fire_rx.FireDisposable.Companion.defaultSubscribe
import com.ixtevo.fire_rx.FireDisposable.Companion.onFailure
import com.ixtevo.fire_rx.FireRx
import com.ixtevo.fire_rx.FireSingle.Companion.onSuccess
import com.ixtevo.fireplayer.di.components.DaggerEditHttpHeadersComponent
import com.ixtevo.fireplayer.di.modules.EditHttpHeadersModule
import com.ixtevo.fireplayer.model.interfaces.Analytics
import com.ixtevo.fireplayer.model.interfaces.HttpHeaders
import com.ixtevo.fireplayer.presenter.interfaces.EditHttpHeadersPresenter
import com.ixtevo.fireplayer.view.interfaces.EditHttpHeadersView
import com.ixtevo.fireplayer.view.interfaces.HeaderView
import javax.inject.Inject

class EditHttpHeadersPresenterImpl(
        editHttpHeadersModule: EditHttpHeadersModule
) : EditHttpHeadersPresenter {

    @Inject lateinit var mEditHttpHeadersView: EditHttpHeadersView
    @Inject lateinit var mHttpHeaders: HttpHeaders
    @Inject lateinit var mAnalytics: Analytics
    @Inject lateinit var mFireRx: FireRx

    private lateinit var mUrl: String
    /**
     * mutableMapOf keeps insertion order, so an adapter position is the index of an entry in that
     * order; setting an existing key keeps its position.
     */
    private val mHeaders: MutableMap<String, String> = mutableMapOf()

    /**
     * Injection runs in init, so the injected fields are set before any method of the presenter
     * can be called.
     */
    init {
        DaggerEditHttpHeadersComponent.builder()
                .editHttpHeadersModule(editHttpHeadersModule)
                .build()
                .inject(this)
    }

    override fun start(url: String) {
        mUrl = url

        fun onHeadersFetchSuccess(allHeaders: Map<String, String>) {
            // putAll merges into whatever the map already holds; a fetched key that is already
            // present gets the fetched value.
            mHeaders.putAll(allHeaders)

            mEditHttpHeadersView.startAdapter()

            if (mHeaders.isEmpty()) mEditHttpHeadersView.showEmptyHeadersMessage()
            else mEditHttpHeadersView.hideEmptyHeadersMessage()
        }

        // On failure only the URL is recorded as an analytics key; the view is left as it is.
        fun onHeadersFetchFailure(throwable: Throwable) {
            mAnalytics.setCustomKey("url", url)
        }

        mHttpHeaders.getAllHttpHeadersFromEntry(url)
                .onSuccess(::onHeadersFetchSuccess)
                .onFailure(::onHeadersFetchFailure)
                .defaultSubscribe(mFireRx)
    }

    override fun getItemCount(): Int = mHeaders.size

    override fun onAddHttpHeaderButtonClicked() {
        mEditHttpHeadersView.showAddNewHttpHeaderDialog(null, null)
    }

    override fun addNewHeader(name: String, value: String) {
        // Editing an existing name replaces its value in place. For example, with headers a and b,
        // adding b again finds index 1 and updates that row.
        if (mHeaders.containsKey(name)) {
            var headerPosition = -1

            mHeaders.entries.forEachIndexed { index, (key, _) ->
                if (key == name) {
                    headerPosition = index
                    // This return only ends the current lambda call, so the scan goes on, but keys
                    // are unique, so no later entry can match.
                    return@forEachIndexed
                }
            }

            mHeaders[name] = value

            mEditHttpHeadersView.updateAdapterPosition(headerPosition)
        }
        else {
            mHeaders[name] = value

            // A new key is appended last, so it sits at index size - 1 (for example 2 after adding
            // to two headers).
            mEditHttpHeadersView.insertHeader(mHeaders.size - 1)
        }

        mEditHttpHeadersView.hideEmptyHeadersMessage()
    }

    override fun onSaveHeadersButtonClicked() {
        fun onHttpRequestSuccess() {
            mEditHttpHeadersView.showSuccessfulResultMessage()

            mEditHttpHeadersView.closeDialog()
        }

        fun onHttpRequestFailure(throwable: Throwable) {
            mEditHttpHeadersView.showErrorResultMessage()
        }

        // andThen starts the insert only after the delete completes; a failure in either step goes
        // to onHttpRequestFailure.
        mHttpHeaders
                .deleteAllForEntry(mUrl)
                .andThen(mHttpHeaders.insertEntryHttpHeaders(mUrl, mHeaders))
                .onSuccess(::onHttpRequestSuccess)
                .onFailure(::onHttpRequestFailure)
                .defaultSubscribe(mFireRx)
    }

    override fun bindHttpHeaderView(headerView: HeaderView, position: Int) {
        // elementAt walks the entries up to position, so the cost grows with the index; a position
        // outside the map throws.
        val entry = mHeaders.entries.elementAt(position)

        headerView.showName(entry.key)
        headerView.showValue(entry.value)
    }

    override fun onDeleteHeaderButtonClicked(position: Int) {
        val entry = mHeaders.entries.elementAt(position)

        // Removing the entry moves every later entry down one index, which matches the row that
        // removeHeader drops.
        mHeaders.remove(entry.key)

        mEditHttpHeadersView.removeHeader(position)
    }

    override fun onEditHeaderButtonClicked(position: Int) {
        val entry = mHeaders.entries.elementAt(position)

        mEditHttpHeadersView.showAddNewHttpHeaderDialog(entry.key, entry.value)
    }

    override fun onDestroy() {
        // Disposal goes to mFireRx, the same object passed to every defaultSubscribe call in this
        // class.
        mFireRx.dispose()
    }
}
