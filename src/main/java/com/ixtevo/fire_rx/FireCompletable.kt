/*
 * Adapts a Completable to the FireDisposable contract, so a runner such as FireRx can subscribe it
 * on chosen schedulers and send completion and errors to callbacks. The companion adds builders
 * and shortcuts for main-thread scheduling.
 */
package com.ixtevo.fire_rx

import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * Wraps a [Completable]; completion calls [completeCallback] and an error goes to
 * [failureCallback].
 */
class FireCompletable(
    private val completable: Completable,
    private val completeCallback: () -> Unit
) : FireDisposable {

    /**
     * Read when an error arrives, not at subscription, so a replacement set after execute still
     * receives later errors.
     */
    override var failureCallback: (error: Throwable) -> Unit = {}

    override fun execute(subscribeOn: Scheduler, observeOn: Scheduler): Disposable =
        completable
            .subscribeOn(subscribeOn)
            .observeOn(observeOn)
            .subscribe({ completeCallback() }, { failureCallback(it) })

    companion object {
        // This and the extension below both compile to onSuccess(Completable, Function0) on the
        // JVM, so one of them needs another name.
        @JvmName("create")
        fun onSuccess(completable: Completable, onSuccess: () -> Unit): FireCompletable =
            FireCompletable(completable, onSuccess)

        fun Completable.onSuccess(onSuccess: () -> Unit): FireCompletable =
            FireCompletable(this, onSuccess)

        /**
         * Same as onSuccess; completion is the Completable's only success.
         */
        fun Completable.onComplete(onComplete: () -> Unit): FireCompletable =
            FireCompletable(this, onComplete)

        fun Completable.observeOnMain(): Completable = observeOn(AndroidSchedulers.mainThread())

        // Renamed for the JVM because the extension above compiles to the same
        // observeOnMain(Completable) signature.
        @JvmName("observeOnMainOf")
        fun observeOnMain(completable: Completable): Completable = completable.observeOnMain()

        // The subscribeOn nearest the source wins, so after this execute's subscribeOn has no
        // effect, while its observeOn still decides the callback thread.
        fun Completable.subscribeOnIOAndObserveOnMain(): Completable =
            subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }
}
