/*
 * Carries database change events inside the app through LocalBroadcastManager, as intents holding
 * an int event code and an optional uri string. sendBroadcast packs both into one intent, and the
 * single receiver unpacks them and passes them to onEventReceived, so callers assign that callback
 * before events arrive. registerReceiver and onDestroy share the registered flag, so the receiver
 * is added at most once and removed only after it was added.
 */
package com.ixtevo.fireplayer.model.implementation

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.ixtevo.fireplayer.model.interfaces.DatabaseBroadcaster
import io.reactivex.Completable

/**
 * Sends and receives database changes as in-app broadcasts on
 * [DatabaseBroadcaster.DATABASE_ACTION]. Receivers run on the main thread.
 */
class DatabaseBroadcasterImpl(context: Context) : DatabaseBroadcaster {

    private val broadcastManager = LocalBroadcastManager.getInstance(context)
    /**
     * Read and written by registerReceiver and onDestroy, so a repeated call of either one returns
     * early.
     */
    private var registered = false

    /**
     * Starts as a no-op, so events delivered before a real callback is assigned are dropped.
     */
    override var onEventReceived: (change: Int, uri: String?) -> Unit = { _, _ -> }

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // An intent lacking the event extra gives -1, and a missing uri extra gives null.
            val change = intent.getIntExtra(DatabaseBroadcaster.DATABASE_EVENT_INTENT_EXTRA_NAME, -1)
            onEventReceived(change, intent.getStringExtra(DatabaseBroadcaster.HISTORY_URI))
        }
    }

    override fun sendBroadcast(event: Int, uri: String?) {
        val intent = Intent(DatabaseBroadcaster.DATABASE_ACTION)
            .putExtra(DatabaseBroadcaster.DATABASE_EVENT_INTENT_EXTRA_NAME, event)
            .putExtra(DatabaseBroadcaster.HISTORY_URI, uri)
        broadcastManager.sendBroadcast(intent)
    }

    /**
     * Sends the broadcast when subscribed; it completes once the broadcast is queued.
     */
    override fun sendBroadcastCompletable(change: Int, uri: String): Completable =
        Completable.fromAction { sendBroadcast(change, uri) }

    /**
     * Starts delivering broadcasts to [onEventReceived]; a second call does nothing.
     */
    override fun registerReceiver() {
        if (registered) return
        broadcastManager.registerReceiver(receiver, IntentFilter(DatabaseBroadcaster.DATABASE_ACTION))
        registered = true
    }

    override fun onDestroy() {
        if (!registered) return
        broadcastManager.unregisterReceiver(receiver)
        registered = false
    }
}
