package com.ixtevo.fireplayer

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ixtevo.fireplayer.view.implementation.SplashActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command (see README), not a test: Robolectric creates the application from the
 * manifest, then this starts SplashActivity as the launcher does and the activity it starts, or
 * with -Dlauncher.uri the activity Android picks for a VIEW of that uri (its MIME type is
 * -Dlauncher.type, by default any video type). It saves a PNG of the screen it lands on
 * (-Dlauncher.png, default target/launcher.png) and prints the texts shown.
 * -Dlauncher.tv=true starts it as a TV.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-port-xxhdpi")
class Launcher {

    @Test
    fun launch() {
        // Appends to the @Config qualifiers, giving a landscape television configuration.
        if (System.getProperty("launcher.tv") == "true") RuntimeEnvironment.setQualifiers("+land-television")
        startManifestProviders()
        val uri = System.getProperty("launcher.uri")
        val intent = if (uri == null) {
            val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), SplashActivity::class.java)
            val splash = Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get()
            // The intent the splash started; its component names the activity built below.
            shadowOf(splash).nextStartedActivity
        } else {
            // The app's VIEW filters name MIME types, so the uri goes with one, as a file manager sends it
            val view = Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse(uri), System.getProperty("launcher.type", "video/*"))
            // The !! fails when no activity takes a VIEW of this uri with this type.
            val target = RuntimeEnvironment.getApplication().packageManager.resolveActivity(view, 0)!!.activityInfo
            // Made explicit so its component gives the class to build.
            view.setClassName(target.packageName, target.name)
        }
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(type, intent).setup().get()
        // Three seconds, real and of the looper's clock, so a stream has time to load and play
        repeat(30) { Thread.sleep(100); idle() }

        val root = activity.window.decorView
        // With w411dp-h891dp at xxhdpi the screen is 1233 by 2673 pixels, 411 and 891 dp times 3.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val png = File(System.getProperty("launcher.png", "target/launcher.png"))
        // PNG is lossless, so the quality of 100 is ignored.
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen: ${type.simpleName}, saved to ${png.absolutePath}")
        texts(root).forEach { println("  $it") }
    }

    private fun texts(view: View): List<String> = when {
        // Invisible and gone views add nothing, nor do their children.
        view.visibility != View.VISIBLE -> emptyList()
        // Blank texts are dropped.
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
