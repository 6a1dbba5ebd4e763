package com.ixtevo.logutils

/**
 * Top-level form of [String.logD]; kept in its own file because both share a JVM signature.
 */
fun logD(message: String, tag: String? = null) {
    message.logD(tag)
}

/**
 * Top-level form of [Throwable.logE]; a null throwable logs only the message.
 */
fun logE(throwable: Throwable?, message: String = "", tag: String? = null) {
    // Compiles only because the extension's receiver is Throwable?, so null is accepted.
    throwable.logE(message, tag)
}
