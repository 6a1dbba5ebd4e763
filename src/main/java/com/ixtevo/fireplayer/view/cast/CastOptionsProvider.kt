/*
 * Builds the Cast framework options so that media notifications and the expanded controller both
 * open ExpandedControlsActivity, and sessions target the receiver application id set below.
 */
package com.ixtevo.fireplayer.view.cast

import android.content.Context

import com.ixtevo.fireplayer.view.implementation.ExpandedControlsActivity
import com.google.android.gms.cast.framework.CastOptions
import com.google.android.gms.cast.framework.OptionsProvider
import com.google.android.gms.cast.framework.SessionProvider
import com.google.android.gms.cast.framework.media.CastMediaOptions
import com.google.android.gms.cast.framework.media.NotificationOptions

/**
 * Class for handling session options for ChromeCast
 */
class CastOptionsProvider : OptionsProvider {

    /**
     * The notification options are built first because the media options take them, and the media
     * options in turn go into the Cast options.
     */
    override fun getCastOptions(context: Context): CastOptions {
        val notificationOptions = NotificationOptions.Builder()
                .setTargetActivityClassName(ExpandedControlsActivity::class.java.name)
                .build()
        val mediaOptions = CastMediaOptions.Builder()
                .setNotificationOptions(notificationOptions)
                .setExpandedControllerActivityClassName(ExpandedControlsActivity::class.java.name)
                .build()

        return CastOptions.Builder()
                .setCastMediaOptions(mediaOptions)
                .setReceiverApplicationId("CAST_RECEIVER_APP_ID")
                .build()
    }

    /**
     * Returning null adds no session providers beyond the framework's own.
     */
    override fun getAdditionalSessionProviders(context: Context): List<SessionProvider>? {
        return null
    }
}
