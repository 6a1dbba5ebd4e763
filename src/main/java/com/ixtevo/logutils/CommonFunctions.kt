/*
 * Extensions log a string at info or debug level, or a throwable at error level, falling back to
 * TAG when no tag is given.
 */
package com.ixtevo.logutils

const val TAG = "FireLog"
fun String.logI(tag : String? = null){
    android.util.Log.i(tag ?: TAG, this)
}

fun String.logD(tag : String? = null){
    android.util.Log.d(tag ?: TAG, this)
}

fun Throwable?.logE(message : String = "",tag : String? = null){
    android.util.Log.e (tag ?: TAG, message, this)
}
