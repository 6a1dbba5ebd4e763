/*
 * Defines a reactive operation that can take an error handler and then run on chosen schedulers.
 * onFailure stores the callback and returns the same object, so it can be chained before
 * defaultSubscribe or execute.
 */
package com.ixtevo.fire_rx

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

interface FireDisposable {
    var failureCallback: (error: Throwable) -> Unit
    /**
     * The returned Disposable lets the caller cancel the running work.
     */
    fun execute(
        subscribeOn: Scheduler,
        observeOn: Scheduler
    ): Disposable

    companion object {
        @Suppress("UNUSED")
        fun FireDisposable.onFailure(failureCallback: (error: Throwable) -> Unit): FireDisposable {
            // Overwrites any earlier callback, so only the last one set is kept.
            this.failureCallback = failureCallback
            return this
        }

        // Subscribes on the io scheduler and observes on the Android main thread.
        fun FireDisposable.defaultSubscribe(rx: FireRx) =
            rx.execute(this, Schedulers.io(), AndroidSchedulers.mainThread())

        /**
         * Calls the object's own execute directly instead of going through FireRx.
         */
        fun FireDisposable.defaultSubscribe() =
            execute(Schedulers.io(), AndroidSchedulers.mainThread())

        // The same two, called with the disposable as first argument.
        @JvmName("onFailureOf")
        fun onFailure(fireDisposable: FireDisposable, failureCallback: (error: Throwable) -> Unit) =
            fireDisposable.onFailure(failureCallback)

        /**
         * Renamed so these non-extension forms don't clash on the JVM with the extension
         * functions, which take the same parameters.
         */
        @JvmName("defaultSubscribeOf")
        fun defaultSubscribe(fireDisposable: FireDisposable, rx: FireRx) = fireDisposable.defaultSubscribe(rx)
    }
}
