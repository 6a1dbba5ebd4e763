package com.ixtevo.fire_rx

import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * Runs [FireDisposable]s and keeps their subscriptions until [dispose]. Every error is passed to
 * [onError] as well as to the disposable's own failureCallback.
 */
class FireRx(private val onError: (error: Throwable) -> Unit) {

    private val mCompositeDisposable = CompositeDisposable()

    fun execute(
        fireDisposable: FireDisposable,
        subscribeOn: Scheduler,
        observeOn: Scheduler
    ): Disposable {
        // Captured first. Reading the property inside the new lambda would call the wrapper itself
        // and recurse without end.
        val failureCallback = fireDisposable.failureCallback
        // onError runs before the disposable's own callback. Executing the same FireDisposable
        // twice wraps it twice, so onError then fires twice per error.
        fireDisposable.failureCallback = { error ->
            onError(error)
            failureCallback(error)
        }
        val disposable = fireDisposable.execute(subscribeOn, observeOn)
        // Finished subscriptions stay in the composite until dispose.
        mCompositeDisposable.add(disposable)
        return disposable
    }

    /**
     * Disposes everything executed so far. The instance stays usable, since some presenters keep
     * subscribing after calling this (the player presenter is reused after onDestroy).
     */
    fun dispose() {
        // clear() keeps the composite open. dispose() would make every later add() dispose its
        // subscription at once.
        mCompositeDisposable.clear()
    }
}

/**
 * Disposes the receiver unless it is null or already disposed.
 */
fun Disposable?.disposeIfOpen() {
    if (this != null && !isDisposed) dispose()
}
