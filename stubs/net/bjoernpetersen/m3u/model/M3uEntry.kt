// Stand-in for the m3u-parser library's model (see ../M3uParser.kt).
package net.bjoernpetersen.m3u.model

import java.time.Duration

/** A URL or file path; its text is the location as written in the list. */
class MediaLocation(private val location: String) {
    override fun toString() = location
}

/** One playlist entry; duration is null when the list gives none or a negative one. */
data class M3uEntry(
    val location: MediaLocation,
    val duration: Duration?,
    val title: String?,
    val metadata: Map<String, String>
)
