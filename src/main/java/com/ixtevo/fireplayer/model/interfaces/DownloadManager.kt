/*
 * Declares starting a download from a uri string and title, and a teardown hook.
 */
package com.ixtevo.fireplayer.model.interfaces

interface DownloadManager {

    fun createDownload(uri: String, title: String)
    fun onDestroy()

}
