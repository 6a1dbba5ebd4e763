package com.ixtevo.fire_rx

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Holder of the [Observable] helpers; callers only use its companion.
 */
class FireObservable private constructor() {

    companion object {
        /**
         * Moves downstream delivery to the main thread; the thread where subscription happens is
         * unchanged.
         */
        fun <T> Observable<T>.observeOnMain(): Observable<T> =
            observeOn(AndroidSchedulers.mainThread())
    }
}
