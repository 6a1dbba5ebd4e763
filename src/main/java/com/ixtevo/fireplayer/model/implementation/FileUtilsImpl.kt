package com.ixtevo.fireplayer.model.implementation

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.OpenableColumns
import android.webkit.MimeTypeMap
import com.ixtevo.fireplayer.model.interfaces.FileUtils
import com.ixtevo.logutils.logE
import java.util.Locale

/**
 * Reads the type and name of documents picked by the user through the activity's
 * ContentResolver.
 */
class FileUtilsImpl(private val activity: Activity) : FileUtils {

    /**
     * The MIME type the provider reports; when it reports none or a generic binary type, the one
     * of the file name's extension, with ".m3u" and ".m3u8" read as [PLAYLIST_MIME_TYPE]. An
     * unknown type is "".
     */
    override fun getUriType(uri: Uri): String {
        // The resolver returns null when the provider does not know the type.
        val resolverType = activity.contentResolver.getType(uri)
        // A generic binary type is treated like no type, so the extension decides.
        if (resolverType != null && resolverType != GENERIC_MIME_TYPE) return resolverType
        // For example, "List.M3U8" gives "m3u8". Locale.ROOT keeps the lowercasing independent of
        // the device language. A name with no dot gives "".
        val extension = getFileNameFromUri(uri).substringAfterLast('.', "").lowercase(Locale.ROOT)
        if (extension == "m3u" || extension == "m3u8") return PLAYLIST_MIME_TYPE
        // The order is the extension's type, then the generic type the provider reported, then "".
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
            ?: resolverType
            ?: ""
    }

    /**
     * Keeps read access to the document across restarts. A uri the provider offers no persistable
     * grant for stays readable for this session only.
     */
    override fun takePersistableUriPermission(uri: Uri) {
        // A provider that offers no persistable grant throws SecurityException. That case is
        // logged and ignored.
        try {
            activity.contentResolver.takePersistableUriPermission(
                uri,
                Intent.FLAG_GRANT_READ_URI_PERMISSION
            )
        } catch (e: SecurityException) {
            e.logE("No persistable permission for $uri")
        }
    }

    /**
     * The provider's display name, else the last segment of the uri's path.
     */
    override fun getFileNameFromUri(uri: Uri): String {
        // Any failure of the query counts as having no name, and the fallback below is used
        // instead.
        val displayName = try {
            activity.contentResolver
                .query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)
                ?.use { cursor ->
                    val column = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                    // A missing column gives -1, and an empty cursor fails moveToFirst; both yield
                    // null.
                    if (column >= 0 && cursor.moveToFirst()) cursor.getString(column) else null
                }
        } catch (e: Exception) {
            e.logE("Cannot query the name of $uri")
            null
        }
        // A blank display name is treated the same as a missing one.
        if (!displayName.isNullOrBlank()) return displayName
        // Document ids often hold a whole path ("primary:Download/list.m3u").
        return uri.lastPathSegment?.substringAfterLast('/') ?: uri.toString()
    }

    companion object {
        /** The type callers read as an M3U list. */
        const val PLAYLIST_MIME_TYPE = "audio/x-mpegurl"
        /**
         * Only this exact type is treated as unknown. Any other provider type is returned
         * unchanged.
         */
        private const val GENERIC_MIME_TYPE = "application/octet-stream"
    }
}
