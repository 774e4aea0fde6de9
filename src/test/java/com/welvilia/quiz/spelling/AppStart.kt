/*
 * Starts the app's launcher activity the way a device would and reports what appears. The launcher
 * class is read from the package's launch intent rather than named here, so the run follows the
 * manifest. After the main looper is drained, the shown non-empty texts are printed depth first
 * and the whole window is drawn into a PNG.
 */
package com.welvilia.quiz.spelling

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import gameserver.GameServer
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
 * The start (not a test): runs MyApplication and the launcher activity under Robolectric, prints
 * the texts the screen shows and writes a screenshot. `mvn -q test -Dtest=AppStart`
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h800dp")
class AppStart {
    @Test
    fun start() {
        // The game server stand-in answers the competition screens' requests.
        GameServer.start()
        val app = RuntimeEnvironment.getApplication()
        // The !! fails the run if the manifest declares no launcher activity.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val screen = Class.forName(launch.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(screen, launch).setup().get()
        // Runs the work posted during start-up, so layout and pending callbacks finish before
        // texts are read and the screen is drawn.
        shadowOf(Looper.getMainLooper()).idle()

        val root = activity.window.decorView
        println("${screen.simpleName} shows:")
        printTexts(root)
        // The size comes from the laid-out window, which the qualifiers above set to 400 by 800
        // dp.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The start.png system property overrides the output path.
        val file = File(System.getProperty("start.png", "target/start.png"))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: ${file.absolutePath}")
    }

    private fun printTexts(view: View) {
        // isShown also excludes views hidden through an ancestor, so only what is on screen is
        // printed.
        if (view is TextView && view.isShown && view.text.isNotEmpty()) println("  ${view.text}")
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }
}
