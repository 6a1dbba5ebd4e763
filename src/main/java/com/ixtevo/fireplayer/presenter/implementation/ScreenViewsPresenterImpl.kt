/*
 * Routes every request to open media (an external uri, a local or remote list, a local video or a
 * remote stream) into one pipeline. It shows a loading indicator, finds or records a history entry
 * with its HTTP headers, then opens the playlist view or builds a player configuration for the
 * screen views manager. Dependencies are injected in the constructor, which then starts the
 * history. Each open runs as an Rx chain subscribed through mFireRx, and onDestroy calls dispose
 * on it.
 */
package com.ixtevo.fireplayer.presenter.implementation

import android.net.Uri

import com.obnevex.video.model.PlayerConfiguration
import com.obnevex.video.videoplayer.VideoPlayer
import com.ixtevo.fire_rx.FireDisposable.Companion.defaultSubscribe
import com.ixtevo.fire_rx.FireDisposable.Companion.onFailure
import com.ixtevo.fire_rx.FireRx
import com.ixtevo.fire_rx.FireSingle.Companion.onSuccess
import com.ixtevo.fireplayer.di.components.DaggerScreenViewsComponent
import com.ixtevo.fireplayer.di.modules.ScreenViewsModule
import com.ixtevo.fireplayer.model.interfaces.Analytics
import com.ixtevo.fireplayer.model.interfaces.DatabaseBroadcaster
import com.ixtevo.fireplayer.model.interfaces.FileUtils
import com.ixtevo.fireplayer.model.interfaces.History
import com.ixtevo.fireplayer.model.interfaces.HttpHeaders
import com.ixtevo.fireplayer.model.interfaces.Settings
import com.ixtevo.fireplayer.model.room.HistoryEntry
import com.ixtevo.fireplayer.presenter.interfaces.PlayerPresenter
import com.ixtevo.fireplayer.presenter.interfaces.ScreenViewsPresenter
import com.ixtevo.fireplayer.presenter.model.UserConfiguration
import com.ixtevo.fireplayer.view.interfaces.PlatformSharedLogicView
import com.ixtevo.fireplayer.view.interfaces.ScreenViewsManager

import io.reactivex.Single
import io.reactivex.functions.BiFunction

import javax.inject.Inject

/**
 * The module passed in is the only input to the Dagger component that fills the fields below, so
 * it must supply every injected dependency.
 */
class ScreenViewsPresenterImpl(screenViewsModule : ScreenViewsModule) : ScreenViewsPresenter {

    /**
     * Every chain in this class is subscribed through this holder with defaultSubscribe, which
     * ties them all to the single dispose in onDestroy.
     */
    @Inject lateinit var mFireRx : FireRx
    @Inject lateinit var screenViewsManager : ScreenViewsManager
    @Inject lateinit var history : History
    @Inject lateinit var platformSharedLogicView : PlatformSharedLogicView
    @Inject lateinit var analytics : Analytics
    @Inject lateinit var settings : Settings
    @Inject lateinit var fileUtils : FileUtils
    @Inject lateinit var databaseBroadcaster : DatabaseBroadcaster
    @Inject lateinit var httpHeaders : HttpHeaders

    /**
     * Pairs a history entry with the headers stored for that entry only; a one-shot open builds it
     * with an empty map and never reads stored headers.
     */
    data class HistoryEntryDAO(val historyEntry : HistoryEntry, val httpHeaders: Map<String, String>)
    /**
     * Only url and entryType are constructor properties, so data class equality and copy ignore
     * the body fields. Callers that don't set a body field keep its default, e.g. openRemoteList
     * leaves openAs 0, name null, no headers and no playlist button.
     */
    private data class OpenInfo(val url : String, val entryType : Int){
        var openAs : Int = 0
        var name : String? = null
        var httpHeaders : Map<String, String> = mapOf()
        var oneShotPlayback : Boolean = false
        var showPlayListButton : Boolean = false
    }

    /**
     * Injection has to run before history.start(), since reading a lateinit field that is still
     * unset throws UninitializedPropertyAccessException.
     */
    init {
        DaggerScreenViewsComponent.builder()
            .screenViewsModule(screenViewsModule)
            .build()
            .inject(this)
        history.start()
    }

    /**
     * Chooses list or video: with a known type, any type containing "text", or exactly
     * "audio/x-mpegurl", is a list and the extension is ignored. With no type, a uri ending in
     * "m3u" (any case, e.g. "a.M3U") is a list. Only the video branch is one-shot; a list still
     * goes through history.
     */
    override fun openOneShotExternalUri(uri: Uri) {
        val uriAsString = uri.toString()
        var isPlaylist = false

        val type = fileUtils.getUriType(uri)
        val nameFromUri = fileUtils.getFileNameFromUri(uri)

        if(type != null){
            if(type.contains("text") || type == "audio/x-mpegurl"){
                isPlaylist = true
            }
        }else{
            if(uriAsString.endsWith("m3u", true)){
                isPlaylist = true
            }
        }

        // The name resolved from the uri may be null, in which case registerHistoryEntry would
        // fall back to the path or url.
        if(isPlaylist) openLocalList(uriAsString, nameFromUri)
        else openLocalVideo(uriAsString, nameFromUri, true)

    }

    override fun onOpenSettingsButtonClicked() {
        screenViewsManager.openSettingsView()
    }

    override fun openRemoteList(url: String) {
        // entry type 2: remote list
        val openInfo = OpenInfo(url, HistoryEntry.TYPE_REMOTE_PLAYLIST)
        openSourceInfo(openInfo)
    }

    override fun openLocalList(url: String, name: String?) {
        // entry type 1: local list
        val openInfo = OpenInfo(url, HistoryEntry.TYPE_PLAYLIST_LOCAL)
        openInfo.name = name
        openSourceInfo(openInfo)
    }

    /**
     * The flag is stored in openInfo for openVideo and also passed as its own argument, which
     * picks the chain in openSourceInfo.
     */
    override fun openLocalVideo(uri: String, name: String?, oneShotPlayback : Boolean) {
        // entry type 3: local video
        val openInfo = OpenInfo(uri, HistoryEntry.TYPE_LOCAL_VIDEO)
        openInfo.name = name
        openInfo.oneShotPlayback = oneShotPlayback
        openSourceInfo(openInfo, oneShotPlayback)
    }

    /**
     * Only remote streaming carries headers, an openAs choice and the playlist button; the other
     * open methods leave them at their defaults.
     */
    override fun openRemoteStreaming(url: String, httpHeaders: Map<String, String>, openAs : Int, name : String?, showPlaylistButton : Boolean) {
        // entry type 4: remote streaming
        val openInfo = OpenInfo(url, HistoryEntry.TYPE_REMOTE_STREAM)
        openInfo.openAs = openAs
        openInfo.httpHeaders = httpHeaders
        openInfo.name = name
        openInfo.showPlayListButton = showPlaylistButton
        openSourceInfo(openInfo)
    }

    /**
     * showLoading here is paired with hideLoading in both the success and failure handlers below,
     * so a new exit path has to hide it too.
     */
    private fun openSourceInfo(openInfo : OpenInfo, oneShotPlayback: Boolean = false){
        platformSharedLogicView.showLoading()

        // A one-shot playback (an external uri) skips the history lookup and registration; every
        // other open goes through them.
        val single = if(oneShotPlayback){
            val historyEntry = HistoryEntry(openInfo.entryType, openInfo.url, openInfo.name ?: "")
            Single.just(HistoryEntryDAO(historyEntry, mapOf()))
        }else{
            // For a known url, its stored headers are replaced by the new ones. mergeWith runs the
            // openAs update alongside that replacement, and the entry and headers are read back
            // only after both complete.
            existEntry(openInfo.url).flatMap {
                if(it){
                    httpHeaders.deleteAllForEntry(openInfo.url)
                        .andThen(httpHeaders.insertEntryHttpHeaders(openInfo.url, openInfo.httpHeaders))
                        .mergeWith(history.updateEntryOpenAs(openInfo.url, openInfo.openAs))
                        .andThen(getHistoryEntryDAO(openInfo.url))
                }else{
                    registerHistoryEntry(openInfo)
                }
            }
        }

        // The routing uses the entry's own playlist check, not the caller's type, and a playlist
        // is opened by its uri alone.
        single.onSuccess {
            platformSharedLogicView.hideLoading()

            if(it.historyEntry.isPlaylist()){
                screenViewsManager.openPlayList(it.historyEntry.uri)
            }else{
                openVideo(it, openInfo.oneShotPlayback, openInfo.showPlayListButton)
            }
        }.onFailure {
            platformSharedLogicView.hideLoading()
            screenViewsManager.showOpenSourceError()
            analytics.setCustomKey("url", openInfo.url)
            analytics.setCustomKey("openAs", openInfo.openAs.toString())
            analytics.setCustomKey("entryType", openInfo.entryType.toString())
        }.defaultSubscribe(mFireRx)
    }

    /**
     * A second loading cycle covers the settings lookup, which runs after openSourceInfo has
     * already hidden its indicator.
     */
    private fun openVideo(entryDAO : HistoryEntryDAO, oneShotPlayback: Boolean, showPlaylistButton : Boolean){
        platformSharedLogicView.showLoading()

        getConfigurationSingle().onSuccess {
            platformSharedLogicView.hideLoading()
            // Header precedence: global headers first, then the user agent setting only if globals
            // lack a "User-Agent" key and the setting is not blank, then entry headers overwrite.
            // Global "A", setting "B" and an entry with none gives "A"; an entry with "User-Agent"
            // "C" gives "C". The key check is case-sensitive.
            val headers = mutableMapOf<String, String>()
            headers.putAll(it.globalHeaders)

            if(!it.globalHeaders.containsKey("User-Agent")){
                if(!it.userAgent.isNullOrBlank()) {
                    headers["User-Agent"] = it.userAgent
                }
            }

            headers.putAll(entryDAO.httpHeaders)

            // maps the entry's openAs value to the player content type
            val contentType = when(entryDAO.historyEntry.openAs){
                PlayerPresenter.OPEN_AS_AUTOMATIC -> VideoPlayer.CONTENT_TYPE_AUTOMATIC
                PlayerPresenter.OPEN_AS_HLS -> VideoPlayer.CONTENT_TYPE_HLS
                PlayerPresenter.OPEN_AS_DASH -> VideoPlayer.CONTENT_TYPE_DASH
                PlayerPresenter.OPEN_AS_SS -> VideoPlayer.CONTENT_TYPE_SS
                PlayerPresenter.OPEN_AS_RTSP -> VideoPlayer.CONTENT_TYPE_RTSP
                PlayerPresenter.OPEN_AS_PROGRESSIVE -> VideoPlayer.CONTENT_TYPE_PROGRESSIVE
                else -> VideoPlayer.CONTENT_TYPE_AUTOMATIC
            }

            val customButtons = mutableListOf<PlayerConfiguration.CustomButton>()

            // The video info button is always added first; the playlist button follows only when
            // requested, which only openRemoteStreaming can do.
            customButtons.add(platformSharedLogicView.createVideoInfoCustomButton())

            if(showPlaylistButton){
                customButtons.add(platformSharedLogicView.createPlaylistCustomButton())
            }

            val playerConfiguration = PlayerConfiguration.Builder()
                .setUriContent(entryDAO.historyEntry.uri)
                .setStartPosition(entryDAO.historyEntry.position)
                .setVideoName(entryDAO.historyEntry.name)
                .setPlayerName("ExoPlayer")
                .setContentType(contentType)
                .setHttpHeaders(headers)
                .setCustomButtons(customButtons)
                .setSubtitlesConfiguration(it.subtitlesConfiguration)
                .build()

            // remote streaming (4) or remote list (2)
            val isRemote =
                entryDAO.historyEntry.type == HistoryEntry.TYPE_REMOTE_STREAM
                || entryDAO.historyEntry.type == HistoryEntry.TYPE_REMOTE_PLAYLIST

            // A local video or local list entry opens with isRemote false.
            screenViewsManager.onVideoSelected(playerConfiguration, isRemote, oneShotPlayback)
        }.onFailure {
            platformSharedLogicView.hideLoading()
            screenViewsManager.showOpenSourceError()
            analytics.setCustomKey("Uri", entryDAO.historyEntry.uri)
        }.defaultSubscribe(mFireRx)
    }

    /**
     * zip emits once all three settings arrive and fails if any of them fails, sending openVideo
     * to its error handler.
     */
    private fun getConfigurationSingle() : Single<UserConfiguration>{
        val subtitleSingle = settings.getSubtitlesConfiguration()
        val useAgentSingle = settings.getUserAgentSetting()
        val allHttpHeaders = httpHeaders.getAllGlobalHeaders()

        return Single.zip(useAgentSingle, allHttpHeaders, subtitleSingle,
            { userAgent : String, httpHeaders : Map<String, String>, subtitlesConfiguration : PlayerConfiguration.SubtitlesConfiguration ->
                UserConfiguration(userAgent, httpHeaders, subtitlesConfiguration)
            })
    }

    /**
     * Returns a single that gets an HistoryEntryDAO from the specified url
     */
    private fun getHistoryEntryDAO(url : String) : Single<HistoryEntryDAO>{
        // Both lookups must succeed; a missing entry or a failed header read fails the whole
        // single.
        return history.getHistoryEntry(url).zipWith(httpHeaders.getAllHttpHeadersFromEntry(url),
            BiFunction {entry: HistoryEntry, headers : Map<String, String> ->
                HistoryEntryDAO(entry, headers)
            })
    }

    private fun registerHistoryEntry(openInfo: OpenInfo) : Single<HistoryEntryDAO>{
        val nameForHistoryEntry = if(openInfo.name.isNullOrBlank()) {
            if (openInfo.entryType == HistoryEntry.TYPE_LOCAL_VIDEO) {
                val uri = Uri.parse(openInfo.url)
                uri.path!!
            } else {
                openInfo.url
            }
        }else{
                openInfo.name!!
        }

        val historyEntry = HistoryEntry(openInfo.entryType, openInfo.url, nameForHistoryEntry)

        historyEntry.openAs = openInfo.openAs
        // The open time in epoch milliseconds; the existing-entry path in openSourceInfo does not
        // set it.
        historyEntry.date = System.currentTimeMillis()

        // The entry, the delete and the insert of its headers run one after the other: Room runs
        // each completable on its own executor, and a header inserted before its entry breaks the
        // foreign key.
        return history.insertHistoryEntry(historyEntry)
            .andThen(httpHeaders.deleteAllForEntry(openInfo.url))
            .andThen(httpHeaders.insertEntryHttpHeaders(openInfo.url, openInfo.httpHeaders))
            .andThen(databaseBroadcaster.sendBroadcastCompletable(DatabaseBroadcaster.DATABASE_EVENT_ITEM_ADDED, openInfo.url))
            .andThen(Single.just(HistoryEntryDAO(historyEntry, openInfo.httpHeaders)))

    }

    /**
     * Any error from the lookup, not only a missing entry, becomes false, so openSourceInfo then
     * registers the url as a new entry.
     */
    private fun existEntry(url : String) : Single<Boolean>{
        return history.getHistoryEntry(url)
            .flatMap { Single.just(true) }
            .onErrorResumeNext { Single.just(false) }
    }

    /**
     * Disposing here ends any open still in flight, so its success or failure handler does not run
     * after the view is gone.
     */
    override fun onDestroy() {
        mFireRx.dispose()
    }

}
