/*
 * Adapts a Single to FireDisposable: execute subscribes on the given schedulers and hands the
 * value or the error to the callbacks. The companion holds builders and main-thread scheduling
 * helpers.
 */
package com.ixtevo.fire_rx

import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

/**
 * Wraps a [Single]; its value goes to [successCallback] and its error to [failureCallback].
 */
class FireSingle<T>(
    private val single: Single<T>,
    private val successCallback: (value: T) -> Unit
) : FireDisposable {

    override var failureCallback: (error: Throwable) -> Unit = {}

    /**
     * Each call makes a new subscription with its own Disposable.
     */
    override fun execute(subscribeOn: Scheduler, observeOn: Scheduler): Disposable =
        single
            .subscribeOn(subscribeOn)
            .observeOn(observeOn)
            .subscribe({ successCallback(it) }, { failureCallback(it) })

    companion object {
        // Renamed for the JVM because the extension below has the same compiled signature,
        // onSuccess(Single, Function1).
        @JvmName("create")
        fun <T> onSuccess(single: Single<T>, onSuccess: (value: T) -> Unit): FireSingle<T> =
            FireSingle(single, onSuccess)

        fun <T> Single<T>.onSuccess(onSuccess: (value: T) -> Unit): FireSingle<T> =
            FireSingle(this, onSuccess)

        // Moves the subscription, and the work upstream starts on it, onto the main thread.
        fun <T> Single<T>.subscribeOnMain(): Single<T> = subscribeOn(AndroidSchedulers.mainThread())

        fun <T> Single<T>.observeOnMain(): Single<T> = observeOn(AndroidSchedulers.mainThread())

        /**
         * On error, [single] emits the value [resume] returns for that error instead.
         */
        fun <T> onErrorResume(single: Single<T>, resume: (error: Throwable) -> T): Single<T> =
            single.onErrorReturn { resume(it) }
    }
}
