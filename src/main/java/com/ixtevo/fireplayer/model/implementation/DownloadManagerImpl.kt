package com.ixtevo.fireplayer.model.implementation

import android.content.Context
import android.net.Uri
import android.os.Environment
import com.ixtevo.fireplayer.model.interfaces.Analytics
import com.ixtevo.fireplayer.model.interfaces.DownloadManager
import android.app.DownloadManager as SystemDownloadManager

/**
 * Hands downloads to the system download manager, which saves them in the public Downloads
 * folder and shows a notification when they finish.
 */
class DownloadManagerImpl(
    private val context: Context,
    private val analytics: Analytics
) : DownloadManager {

    /**
     * The file is named after [title]. A uri the system cannot download (not http or https) or
     * an unwritable destination is only logged to analytics.
     */
    override fun createDownload(uri: String, title: String) {
        // Any failure, from parsing the uri to enqueueing, lands in the catch below, so the caller
        // is never told.
        try {
            // For example, the title "Live/Show 1" is saved as "Live_Show 1" in Downloads.
            val request = SystemDownloadManager.Request(Uri.parse(uri))
                .setTitle(title)
                .setNotificationVisibility(
                    SystemDownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED
                )
                // A "/" in the title would name a folder that may not exist.
                .setDestinationInExternalPublicDir(
                    Environment.DIRECTORY_DOWNLOADS,
                    title.replace('/', '_')
                )
            val systemManager =
                context.getSystemService(Context.DOWNLOAD_SERVICE) as SystemDownloadManager
            systemManager.enqueue(request)
        } catch (e: Exception) {
            // The error is only logged; it is not rethrown and no download is queued.
            analytics.logThrowable(e)
        }
    }

    /**
     * Nothing to release: enqueued downloads belong to the system and go on without the app.
     */
    override fun onDestroy() {
    }
}
