package com.ixtevo.fireplayer

import android.content.DialogInterface
import android.os.Looper
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.provider.FirebaseInitProvider
import com.ixtevo.fireplayer.view.implementation.HomeActivity
import com.ixtevo.fireplayer.view.implementation.SplashActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.time.Duration

/**
 * Android creates the manifest's content providers when the process starts; Robolectric does not,
 * so tests that start activities create FirebaseInitProvider the same way first.
 */
fun startManifestProviders() {
    // The authority names the provider as the manifest declares it.
    Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "com.ixtevo.fireplayer.firebaseinitprovider")
}

/** The app started as the launcher does: the splash screen, then the home it starts. */
fun startHome(): HomeActivity = startHomeController().get()

/** [startHome], handing on the home's controller to drive its lifecycle. */
fun startHomeController(): ActivityController<HomeActivity> {
    startManifestProviders()
    val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
    // Home is built from the intent the splash started, so anything the splash put into it
    // arrives.
    val home = Robolectric.buildActivity(HomeActivity::class.java, shadowOf(splash).nextStartedActivity).setup()
    idle()
    return home
}

/** Clicks the home screen's option at [position]. */
fun option(home: AppCompatActivity, position: Int) {
    // The holder is null for a position not yet laid out, and the !! then fails the test.
    home.findViewById<RecyclerView>(R.id.recyclerView)!!.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    idle()
}

/** The url dialog, tagged [tag], that the home screen's option at [position] opens. */
fun urlDialog(home: AppCompatActivity, position: Int, tag: String): AlertDialog {
    option(home, position)
    // Searches child fragments one level deep, since the dialog may be shown from one.
    val fragment = home.supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }
        .first { it.tag == tag } as DialogFragment
    return fragment.dialog as AlertDialog
}

/** The home screen's "Open remote video" dialog. */
fun openStreamDialog(home: AppCompatActivity) = urlDialog(home, 1, "UrlStreamDialog")

/** Opens [url] through the home screen's "Open remote video" dialog. */
fun openStream(home: AppCompatActivity, url: String) {
    val dialog = openStreamDialog(home)
    dialog.findViewById<EditText>(R.id.inputEditText)!!.setText(url)
    dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
}

/** Runs what the main looper has due in the next [millis] of its clock. */
fun idle(millis: Long = 100) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

/** Polls [condition] for up to [seconds], letting background threads and the main looper run. */
fun waitFor(seconds: Int, condition: () -> Boolean): Boolean {
    // Ten tries a second: 3 seconds gives 30 checks 100 ms apart, then one last check.
    repeat(seconds * 10) {
        if (condition()) return true
        Thread.sleep(100)
        idle()
    }
    return condition()
}

/** The 44-byte header of an 8 kHz mono 16-bit WAV whose samples take [dataSize] bytes. */
fun wavHeader(dataSize: Int): ByteArray = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN)
    .put("RIFF".toByteArray()).putInt(36 + dataSize).put("WAVE".toByteArray())
    .put("fmt ".toByteArray()).putInt(16).putShort(1).putShort(1).putInt(8000).putInt(16000)
    .putShort(2).putShort(16).put("data".toByteArray()).putInt(dataSize).array()

/** Two seconds of 8 kHz mono 16-bit silence. */
fun wav(): ByteArray = wavHeader(32000) + ByteArray(32000)
