/*
 * Finds the launcher activity through the package manager rather than by class name, drives it
 * through its lifecycle with Robolectric, draws the resulting window into a bitmap for the PNG,
 * then walks the same view tree to print its texts.
 */
package com.solderio.hearth.monitor

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The README's start command: opens the manifest's launcher activity as a phone would, writes a
 * screenshot of it to target/start-screen.png and prints the texts that show. Surefire leaves it
 * out of the test run.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        // single() fails the run unless exactly one activity answers the launcher intent.
        val component = app.packageManager.queryIntentActivities(launcher, 0).single().activityInfo
        @Suppress("UNCHECKED_CAST")
        val activityClass = Class.forName(component.name) as Class<out Activity>
        val activity = Robolectric.buildActivity(activityClass, launcher.setClassName(app, component.name)).setup().get()

        val screen = activity.window.decorView
        // The bitmap takes the decor view's size after setup has laid it out.
        val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        screen.draw(Canvas(bitmap))
        val file = File("target/start-screen.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }

        println("Started ${component.name}; screenshot: ${file.absolutePath}")
        printTexts(screen)
    }

    private fun printTexts(view: View) {
        // Views not shown, or inside a hidden parent, are skipped with their children, so only
        // visible texts print.
        if (!view.isShown) return
        if (view is TextView && view.text.isNotEmpty()) println("  ${view.text}")
        if (view is ViewGroup) (0 until view.childCount).forEach { printTexts(view.getChildAt(it)) }
    }
}
