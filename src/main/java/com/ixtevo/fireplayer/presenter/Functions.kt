/*
 * Reports whether a URL is progressive media rather than an m3u8, mpd or .ism/.isml manifest.
 */
package com.ixtevo.fireplayer.presenter

import kotlin.text.Regex

fun String.isProgressive() = !(
        endsWith("m3u8", true)
        || endsWith("mpd", true)
        || Regex(".*\\.isml?(?:/(manifest(.*))?)?", RegexOption.IGNORE_CASE).matches(this))
