/*
 * Contract for a view that exposes its video player and creates it.
 */
package com.obnevex.video.view

import com.obnevex.video.videoplayer.VideoPlayer

interface VideoView {
    val contentVideoPlayer: VideoPlayer
    fun createContentPlayer(): VideoPlayer
    
}
