/*
 * Declares a channel that tells other components that stored history changed. Events are sent by
 * integer code with an optional uri, either at once or as a Completable, and arrive through the
 * onEventReceived callback. The companion holds the action name, the extra keys and the event
 * codes that senders and receivers must share.
 */
package com.ixtevo.fireplayer.model.interfaces

import io.reactivex.Completable

interface DatabaseBroadcaster {

    fun sendBroadcast(event: Int, uri: String?)

    fun sendBroadcastCompletable(change: Int, uri: String): Completable

    fun onDestroy()

    fun registerReceiver()

    var onEventReceived: (change: Int, uri: String?) -> Unit

    companion object {
        const val DATABASE_ACTION = "HistoryAction"
        const val DATABASE_EVENT_INTENT_EXTRA_NAME = "Change Name"
        /**
         * Codes are plain Ints with no enum behind them, so 6 to 8 are unused and
         * HISTORY_CHANGE_UPDATE_ALL sits apart at 9.
         */
        const val DATABASE_EVENT_ITEM_ADDED = 2
        const val DATABASE_EVENT_ITEM_DELETED = 1
        const val DATABASE_EVENT_ADDED_TO_FAVORITES = 3
        const val DATABASE_EVENT_REMOVED_FROM_FAVORITES = 4
        const val DATABASE_EVENT_ITEM_UPDATED = 5
        const val HISTORY_CHANGE_UPDATE_ALL = 9
        const val HISTORY_URI = "Uri"
    }

}
