package com.obnevex.video.model

/**
 * Title and artist read from the stream's ID3 frames; null when the stream did not send them. A
 * data class, so two readings with the same values compare equal.
 */
data class Metadata(
    var title: String? = null,
    var artist: String? = null
)
