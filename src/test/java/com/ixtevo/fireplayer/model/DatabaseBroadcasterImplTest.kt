/*
 * Sends broadcasts from one DatabaseBroadcasterImpl and checks that a second, registered instance
 * receives each event with its uri, and receives nothing after onDestroy.
 */
package com.ixtevo.fireplayer.model

import android.os.Looper
import com.ixtevo.fireplayer.model.implementation.DatabaseBroadcasterImpl
import com.ixtevo.fireplayer.model.interfaces.DatabaseBroadcaster
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DatabaseBroadcasterImplTest {

    @Test
    fun aBroadcastSentIsReceivedWithItsEventAndUriUntilDestroyed() {
        val received = ArrayList<Pair<Int, String?>>()
        val receiver = DatabaseBroadcasterImpl(RuntimeEnvironment.getApplication())
        receiver.onEventReceived = { event, uri -> received.add(event to uri) }
        receiver.registerReceiver()
        val sender = DatabaseBroadcasterImpl(RuntimeEnvironment.getApplication())

        sender.sendBroadcastCompletable(DatabaseBroadcaster.DATABASE_EVENT_ADDED_TO_FAVORITES, "http://a/1.m3u8").blockingAwait()
        sender.sendBroadcast(DatabaseBroadcaster.HISTORY_CHANGE_UPDATE_ALL, null)
        // Delivery runs on the main looper. It is idled before the receiver is destroyed so the
        // first two broadcasts are delivered rather than still pending when it unregisters.
        shadowOf(Looper.getMainLooper()).idle()
        receiver.onDestroy()
        sender.sendBroadcast(DatabaseBroadcaster.DATABASE_EVENT_ITEM_DELETED, "http://a/1.m3u8")
        shadowOf(Looper.getMainLooper()).idle()

        // The numbers are the constants' values: DATABASE_EVENT_ADDED_TO_FAVORITES is 3 and
        // HISTORY_CHANGE_UPDATE_ALL is 9. The null uri arrives as null, and the delete sent after
        // onDestroy is absent.
        assertEquals(listOf(3 to "http://a/1.m3u8", 9 to null), received)
    }
}
