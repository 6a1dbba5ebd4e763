/*
 * Forwards app events to Firebase. Throwables go to Crashlytics and the local log, custom keys go
 * to Crashlytics, and video or playlist readiness goes to Analytics as a named event with one
 * string parameter.
 */
package com.ixtevo.fireplayer.model.implementation

import android.content.Context
import android.os.Bundle
import com.ixtevo.fireplayer.model.interfaces.Analytics
import com.ixtevo.logutils.logE
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics

class AnalyticsImpl(private val context: Context) : Analytics {
    override fun logThrowable(throwable: Throwable?) {
        // A null throwable returns early, so nothing is recorded or logged.
        throwable ?: return
        FirebaseCrashlytics.getInstance().recordException(throwable)
        throwable.logE()
    }

    override fun logVideoReady(uri: String) {
        val bundle = Bundle().apply {
            putString("uri", uri)
        }
        // The stored context is used only here and in logPlaylistReady, to get the Analytics
        // instance.
        FirebaseAnalytics.getInstance(context).logEvent("video_ready", bundle)
    }

    override fun setCustomKey(key: String, value: String) {
        FirebaseCrashlytics.getInstance().setCustomKey(key, value)
    }

    override fun logPlaylistReady(url: String) {
        val bundle = Bundle().apply {
            putString("url", url)
        }
        FirebaseAnalytics.getInstance(context).logEvent("playlist_ready", bundle)
    }
}
