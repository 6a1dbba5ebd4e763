package com.ixtevo.fireplayer.presenter.model

import com.obnevex.video.model.PlayerConfiguration

/**
 * Class for storing user configuration
 */
data class UserConfiguration(
    val userAgent: String,
    val globalHeaders: Map<String, String>,
    val subtitlesConfiguration: PlayerConfiguration.SubtitlesConfiguration
)
