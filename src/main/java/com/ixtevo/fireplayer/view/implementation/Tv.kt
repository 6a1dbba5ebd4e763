package com.ixtevo.fireplayer.view.implementation

import android.content.Context
import android.content.res.Configuration

/**
 * True when the device runs in television mode (Android TV, Fire TV).
 */
fun isTv(context: Context): Boolean =
    context.resources.configuration.uiMode and Configuration.UI_MODE_TYPE_MASK == Configuration.UI_MODE_TYPE_TELEVISION

/**
 * Extension form of [isTv]; renamed on the JVM, where both would be isTv(Context).
 */
@JvmName("isTvContext")
fun Context.isTv(): Boolean = isTv(this)
