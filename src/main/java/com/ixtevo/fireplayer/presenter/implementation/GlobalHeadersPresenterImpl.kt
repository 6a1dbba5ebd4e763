/*
 * Presents the list of global HTTP headers and keeps it in step with the stored set. start loads
 * every header into an insertion-ordered map, and the list reads rows by position through
 * getItemCount and bindHttpHeaderView. Delete, edit, add and replace actions call the HttpHeaders
 * model first, and they change the map and the view only once that call succeeds. Positions from
 * the view are indexes into the map's iteration order, so the map and the list must change
 * together. Off TV a settings banner is loaded, and on TV a menu is inflated instead.
 */
package com.ixtevo.fireplayer.presenter.implementation

import com.ixtevo.fire_rx.FireCompletable
import com.ixtevo.fire_rx.FireDisposable.Companion.defaultSubscribe
import com.ixtevo.fire_rx.FireDisposable.Companion.onFailure
import com.ixtevo.fire_rx.FireRx
import com.ixtevo.fire_rx.FireSingle
import com.ixtevo.fireplayer.di.components.DaggerGlobalHeadersComponent
import com.ixtevo.fireplayer.di.modules.GlobalHeadersModule
import com.ixtevo.fireplayer.model.interfaces.Ads
import com.ixtevo.fireplayer.model.interfaces.Analytics
import com.ixtevo.fireplayer.model.interfaces.HttpHeaders
import com.ixtevo.fireplayer.presenter.interfaces.GlobalHeadersPresenter
import com.ixtevo.fireplayer.view.interfaces.GlobalHeadersView
import com.ixtevo.fireplayer.view.interfaces.HeaderView
import javax.inject.Inject
import javax.inject.Named

class GlobalHeadersPresenterImpl(globalHeadersModule: GlobalHeadersModule): GlobalHeadersPresenter {

    //Stats
    override fun getItemCount(): Int =
        mHeaders.size
    //Dependencies
    @Inject lateinit var mGlobalHeadersView: GlobalHeadersView
    /**
     * Injected by name; when true, start inflates a TV menu in place of loading a banner, and
     * configuration changes load no banner.
     */
    @Inject @Named("isTv") @JvmField var mIsTv: Boolean = false
    @Inject lateinit var mAds: Ads
    @Inject lateinit var mHttpHeaders: HttpHeaders
    @Inject lateinit var mAnalytics: Analytics
    @Inject lateinit var mFireRx: FireRx
    //Model
    private val mHeaders: MutableMap<String, String> = mutableMapOf<String, String>()

    init {
        // The component built from the passed module fills the @Inject fields here, so they are
        // set before start or any other method runs.
        DaggerGlobalHeadersComponent.builder().globalHeadersModule(globalHeadersModule).build().inject(this)
    }

    override fun start() {
        mGlobalHeadersView.showLoading()
        FireSingle
                .onSuccess(mHttpHeaders.getAllGlobalHeaders()) { headers ->
                    mGlobalHeadersView.hideLoading()
                    // putAll adds to whatever the map already holds, and the map keeps insertion
                    // order, so the nth header received becomes row n.
                    mHeaders.putAll(headers)
                    mGlobalHeadersView.startList()

                    if (headers.isEmpty())
                        mGlobalHeadersView.showEmptyListMessage()
                    else
                        mGlobalHeadersView.hideEmptyListMessage()
                }
                .onFailure({
                    // Loading is hidden on failure as well as on success, so the indicator doesn't
                    // stay up after an error.
                    mGlobalHeadersView.hideLoading()
                    mGlobalHeadersView.showGetListErrorMessage()
                })
                .defaultSubscribe(mFireRx)

        // This runs right after subscribing, without waiting for the header list to arrive.
        if (mIsTv)
            mGlobalHeadersView.inflateTvMenu()
        else
            loadBanner()
    }

    private fun loadBanner() {
        FireSingle
                .onSuccess(mAds.getSettingsBannerUnitId()) { unitId ->
                    if (unitId.isBlank())
                        // A blank unit id, whether empty or whitespace only, hides the banner, and
                        // any other id is passed to the view to show.
                        mGlobalHeadersView.hideBanner()
                    else
                        mGlobalHeadersView.showBanner(unitId)
                }
                .defaultSubscribe(mFireRx)
    }

    override fun onConfigurationChanged() {
        // The banner is hidden first so an old one isn't shown while the new unit id loads. A TV
        // screen keeps its menu and gets no banner.
        mGlobalHeadersView.hideBanner()
        if (!mIsTv) loadBanner()
    }

    override fun bindHttpHeaderView(headerView: HeaderView, position: Int) {
        // mutableMapOf keeps insertion order, so position n is the nth entry; a position outside
        // the map makes elementAt throw IndexOutOfBoundsException.
        mHeaders.entries.elementAt(position).run {
            headerView.showName(key)
            headerView.showValue(value)
        }
    }

    override fun onDeleteHeaderButtonClicked(position: Int) {
        mGlobalHeadersView.showLoading()

        // The key is read at click time, so the removal that follows the async delete targets the
        // header that was at this position.
        val key = mHeaders.entries.elementAt(position).key

        FireCompletable
                .onSuccess(mHttpHeaders.deleteGlobalHeader(key)) {
                    mGlobalHeadersView.hideLoading()
                    mHeaders.remove(key)
                    // The entry leaves the map before the view is told, so getItemCount already
                    // reports the smaller size; deleting position 1 of 3 leaves 2 entries, and the
                    // former third moves to position 1.
                    mGlobalHeadersView.deleteHeader(position)
                    mGlobalHeadersView.showHeaderDeletedMessage()

                    if (mHeaders.isEmpty())
                        mGlobalHeadersView.showEmptyListMessage()
                }
                .onFailure({
                    mGlobalHeadersView.hideLoading()
                    mGlobalHeadersView.showHeaderDeletedErrorMessage()
                })
                .defaultSubscribe(mFireRx)
    }

    override fun onEditHeaderButtonClicked(position: Int) {
        mHeaders.entries.elementAt(position).run {
            mGlobalHeadersView.showEditHeaderDialog(key, value)
        }
    }

    override fun updateGlobalHeader(name: String, value: String) {
        mGlobalHeadersView.showLoading()
        FireCompletable
                .onSuccess(mHttpHeaders.updateGlobalHeader(name, value)) {
                    mGlobalHeadersView.hideLoading()
                    // put on an existing key keeps its place in the map, so index i is still valid
                    // after the value changes; if the name isn't present (i is -1), only the
                    // stored header changes and the list is left as it is.
                    val i = mHeaders.entries.indexOfFirst { headers -> name == headers.key }
                    if (i > -1) {
                        mHeaders.put(name, value)
                        mGlobalHeadersView.updateHeader(i)
                    }
                }
                .onFailure({ mGlobalHeadersView.hideLoading() })
                .defaultSubscribe(mFireRx)
    }

    override fun addGlobalHeader(name: String, value: String) {
        // An existing name is never inserted twice: the user confirms first, and the change goes
        // through updateGlobalHeader, which keeps the header's row.
        if (mHeaders.containsKey(name))
            mGlobalHeadersView.showReplaceConfirmationDialog { updateGlobalHeader(name, value) }
        else
            createAndSaveHeader(name, value)
    }

    private fun createAndSaveHeader(name: String, value: String) {
        FireCompletable
                .onSuccess(mHttpHeaders.insertGlobalHeader(name, value)) {
                    mHeaders.put(name, value)
                    // A new key goes to the end of the map, so its row is size - 1; with two
                    // headers already listed, the third is added at position 2.
                    mGlobalHeadersView.addGlobalHeader(mHeaders.size - 1)
                    mGlobalHeadersView.hideEmptyListMessage()
                }
                .onFailure({
                    mGlobalHeadersView.showGlobalHeaderAddedError()
                })
                .defaultSubscribe(mFireRx)
    }

    override fun onAddHeaderButtonClicked() {
        mGlobalHeadersView.showNewHeaderDialog()
    }

    override fun onDestroy() {
        // Every request here was subscribed through mFireRx, so this single call disposes them all
        // on teardown.
        mFireRx.dispose()
    }
}
