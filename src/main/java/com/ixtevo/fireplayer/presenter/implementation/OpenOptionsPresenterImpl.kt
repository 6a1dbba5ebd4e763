/*
 * Presenter for the list of ways to open media. It picks the list layout and item count by TV
 * mode, and maps each position to both a row look and a click action. It passes URLs on to the
 * screens manager after adding a scheme when one is missing. It sorts selected local files into
 * playlists or videos.
 */
package com.ixtevo.fireplayer.presenter.implementation

import android.net.Uri

import com.ixtevo.fireplayer.di.components.DaggerOpenOptionsComponent
import com.ixtevo.fireplayer.di.modules.OpenOptionsModule
import com.ixtevo.fireplayer.model.interfaces.FileUtils
import com.ixtevo.fireplayer.presenter.interfaces.OpenOptionsPresenter
import com.ixtevo.fireplayer.view.implementation.GlobalViews
import com.ixtevo.fireplayer.view.implementation.OpenOptionView
import com.ixtevo.fireplayer.view.interfaces.OpenOptionsView

import javax.inject.Inject
import javax.inject.Named

class OpenOptionsPresenterImpl(openOptionsModule: OpenOptionsModule) : OpenOptionsPresenter {

    @Inject
    lateinit var openOptionsView: OpenOptionsView
    @Inject
    lateinit var globalViews: GlobalViews
    @Inject
    lateinit var fileUtils: FileUtils
    @Inject
    @Named("isTv")
    @JvmField
    var isTv = false

    /**
     * Position 3 (settings) exists only on TV.
     */
    override fun getItemCount(): Int =
        if (isTv) 4 else 3

    init {
        DaggerOpenOptionsComponent
                .builder()
                .openOptionsModule(openOptionsModule)
                .build()
                .inject(this)
    }

    override fun start() {
        if (isTv)
            openOptionsView.startHorizontalList()
        else
            openOptionsView.startSimpleList()
    }

    /**
     * Positions must match the order used in bindOpenOptionView.
     */
    override fun onOpenOptionClicked(position: Int) {
        when (position) {
            0 -> openOptionsView.showOpenRemoteListDialog()
            1 -> openOptionsView.showOpenStreamDialog()
            2 -> if (isTv)
                openOptionsView.openTvFileSelector()
            else
                openOptionsView.openPhoneFileSelector()
            3 -> globalViews.screensViewManager.onOpenSettingsButtonClicked()
        }
    }

    override fun bindOpenOptionView(openOptionView: OpenOptionView, position: Int) {
        when (position) {
            0 -> openOptionView.showOpenRemoteList()
            1 -> openOptionView.showOpenStream()
            2 -> openOptionView.showOpenLocal()
            3 -> openOptionView.showSettings()
        }
    }

    override fun openRemoteList(url: String) {
        globalViews.screensViewManager.openRemoteList(completeUrl(url))
    }

    override fun openStream(url: String, httpHeaders: Map<String, String>, openAs: Int) {
        globalViews.screensViewManager.openRemoteStreaming(completeUrl(url), httpHeaders, openAs)
    }

    /**
     * The persistable permission is taken only on non-TV devices. A MIME type of
     * "audio/x-mpegurl", or any type containing "text", means a playlist. With no type, the URI
     * must end in "m3u" in any case, so "file.M3U" opens as a list.
     */
    override fun onLocalFileSelected(uri: Uri) {
        if (!isTv) {
            fileUtils.takePersistableUriPermission(uri)
        }
        val uriAsString: String = uri.toString()
        val uriType: String? = fileUtils.getUriType(uri)
        val fileName: String? = fileUtils.getFileNameFromUri(uri)
        val isLocalList = uriType?.run {
            this == "audio/x-mpegurl" || contains("text")
        } ?: run {
            uriAsString.endsWith("m3u", true)
        }
        if (isLocalList) {
            globalViews.screensViewManager.openLocalList(uriAsString, fileName)
        } else {
            globalViews.screensViewManager.openLocalVideo(uriAsString, fileName)
        }
    }

    /**
     * TV and phone use separate focus visuals, and position does not affect them.
     */
    override fun onFocusChanged(openOptionView: OpenOptionView, hasFocus: Boolean, position: Int) {
        if (hasFocus) {
            if (isTv)
                openOptionView.showTvFocusedView()
            else
                openOptionView.showFocusedView()
        } else {
            if (isTv) openOptionView.hideTvFocusedView()
            else openOptionView.hideFocusedView()
        }
    }

    private fun completeUrl(url: String): String {
        return if (!url.startsWith("http", true)
                && !url.startsWith("rtsp", true)
                && !url.startsWith("udp", true))
            "https://$url"
        else url
    }
}
