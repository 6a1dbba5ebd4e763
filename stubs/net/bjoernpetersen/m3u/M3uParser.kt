// Stand-in for the m3u-parser library (net.bjoernpetersen.m3u): the registry serves only its 1.0.0,
// whose entries carry no metadata. This parses extended M3U text into entries with the members the
// app reads: title, location, duration and the #EXTINF attributes (tvg-logo, group-title, ...).
package net.bjoernpetersen.m3u

import net.bjoernpetersen.m3u.model.M3uEntry
import net.bjoernpetersen.m3u.model.MediaLocation
import java.time.Duration

object M3uParser {

    private val attribute = Regex("""([\w-]+)="([^"]*)"""")

    /**
     * Reads each location line, with the #EXTINF line before it if there is one; other comment
     * lines and blank lines are skipped.
     */
    fun parse(content: String): List<M3uEntry> {
        val entries = ArrayList<M3uEntry>()
        var info: String? = null
        for (raw in content.lineSequence()) {
            val line = raw.trim()
            when {
                line.startsWith("#EXTINF:") -> info = line.removePrefix("#EXTINF:")
                line.isEmpty() || line.startsWith("#") -> Unit
                else -> {
                    entries.add(entry(line, info))
                    info = null
                }
            }
        }
        return entries
    }

    private fun entry(location: String, info: String?): M3uEntry {
        if (info == null) return M3uEntry(MediaLocation(location), null, null, emptyMap())
        // the title follows the first comma that is outside the quoted attribute values
        var quoted = false
        var comma = -1
        for ((index, char) in info.withIndex()) {
            if (char == '"') quoted = !quoted
            if (char == ',' && !quoted) {
                comma = index
                break
            }
        }
        val head = if (comma < 0) info else info.substring(0, comma)
        val title = if (comma < 0) null else info.substring(comma + 1).trim()
        val seconds = head.trim().substringBefore(' ').toDoubleOrNull()
        val duration = if (seconds == null || seconds < 0) null else Duration.ofMillis((seconds * 1000).toLong())
        val metadata = attribute.findAll(head).associate { it.groupValues[1] to it.groupValues[2] }
        return M3uEntry(MediaLocation(location), duration, title, metadata)
    }
}
