// Stand-in for ExoPlayer's RTSP module: the registry serves no exoplayer-rtsp built against core
// 2.19.1, and an RTSP client would outgrow its one caller. An RTSP source here fails to prepare
// with an IOException, which the player reports as a source error.
package com.google.android.exoplayer2.source.rtsp

import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.source.BaseMediaSource
import com.google.android.exoplayer2.source.MediaPeriod
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.upstream.Allocator
import com.google.android.exoplayer2.upstream.TransferListener
import java.io.IOException

class RtspMediaSource private constructor(private val mediaItem: MediaItem) : BaseMediaSource() {

    class Factory {
        /**
         * Both setters ignore their argument here, unlike ExoPlayer's factory, which applies them.
         */
        fun setUserAgent(userAgent: String) = this
        fun setTimeoutMs(timeoutMs: Long) = this
        fun createMediaSource(mediaItem: MediaItem) = RtspMediaSource(mediaItem)
    }

    override fun getMediaItem() = mediaItem

    override fun maybeThrowSourceInfoRefreshError() {
        throw IOException("RTSP is not available in this build")
    }

    override fun createPeriod(id: MediaSource.MediaPeriodId, allocator: Allocator, startPositionUs: Long): MediaPeriod =
        throw IOException("RTSP is not available in this build")

    override fun releasePeriod(mediaPeriod: MediaPeriod) = Unit

    override fun prepareSourceInternal(mediaTransferListener: TransferListener?) = Unit

    override fun releaseSourceInternal() = Unit
}
