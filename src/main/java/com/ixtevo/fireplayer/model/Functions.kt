/*
 * Loads text as an RxJava Single, either from a URL over OkHttp or from a content Uri through the
 * ContentResolver. Each Single does its blocking work on whatever thread subscribes and reports
 * caught exceptions through onError.
 */
package com.ixtevo.fireplayer.model

import android.content.Context
import android.net.Uri

import io.reactivex.Single
import io.reactivex.SingleEmitter

import java.io.IOException
import java.io.InputStream
import java.util.Scanner

import okhttp3.OkHttpClient
import okhttp3.Request

fun getURLAsString(url: String): Single<String> =
    Single.create { emitter: SingleEmitter<String> ->

        try {


            // A new client is created per call, and execute() blocks until the response arrives.
            val response = OkHttpClient().newCall(
                Request.Builder()
                    .url(url)
                    .build()
            ).execute()

            // An HTTP error status fails, and so do responses of 4 MB or more; both are closed
            // unread.
            if (!response.isSuccessful) {
                response.close()
                emitter.onError(IOException("HTTP ${response.code()}"))
            } else if ((response.body()?.contentLength() ?: 0L) < 1024 * 1024 * 4)
                // A length of exactly 4194304 bytes fails the check above. An unknown length (-1)
                // or a missing body (0) passes, and a missing body yields an empty string.
                emitter.onSuccess(response.body()?.string() ?: "")
            else {
                response.close()
                emitter.onError(Exception("El archivo excede el tamaño permitido"))
            }

        } catch (exception: Exception) {

            emitter.onError(exception)

        }

    }

fun getLocalFileAsString(context: Context, uri: Uri): Single<String> =
    Single.create { emitter: SingleEmitter<String> ->
        var inputStream: InputStream? = null
        try {



            inputStream = context.contentResolver.openInputStream(uri)
            // The \A delimiter matches only the start of input, so next() returns the whole stream
            // as one token. An empty stream makes next() throw into the catch.
            val scanner = Scanner(inputStream).useDelimiter("\\A")
            val value = scanner.next()
            inputStream?.close()
            emitter.onSuccess(value)

        } catch (exception: Exception) {

            inputStream?.close()
            emitter.onError(exception)

        }

    }
