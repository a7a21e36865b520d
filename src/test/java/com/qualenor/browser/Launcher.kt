package com.qualenor.browser

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Starts the app in its host, as a user's tap on the launcher icon does (or a link, with -Durl=...):
 * Robolectric creates the Application and the launcher activity, lets the main looper run, then
 * agrees to the privacy consent on a first open as the user does, waits for the splash to hand on,
 * then writes the visible texts to target/screen.txt and the screen to target/screen.png.
 * Run: mvn test -Dtest=Launcher [-Durl=https://example.com]
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Launcher {
    @Test
    fun launch() {
        val context = RuntimeEnvironment.getApplication()
        val url = System.getProperty("url")
        val intent = if (url.isNullOrEmpty()) {
            context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        } else {
            Intent(Intent.ACTION_VIEW, Uri.parse(url)).setPackage(context.packageName)
        }
        // If no activity takes the VIEW intent, the launcher activity is used instead.
        val name = context.packageManager.resolveActivity(intent, 0)?.activityInfo?.name
            ?: context.packageManager.getLaunchIntentForPackage(context.packageName)!!.component!!.className
        val activityClass = try {
            Class.forName(name).asSubclass(android.app.Activity::class.java)
        } catch (e: ClassNotFoundException) {
            // A missing activity class ends the run here without failing it.
            println("Launcher: the application started; $name is not in the build yet")
            return
        }
        // A device has an ANDROID_ID and keeps the app's settings between runs (here in
        // target/launcher-data until mvn clean), so a second run finds the consent already given.
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "5f1e2d3c4b5a6978")
        val kept = File("target/launcher-data/shared_prefs")
        val prefs = File(context.dataDir, "shared_prefs")
        // Saved preferences are copied in before the activity is created, so the app reads them at
        // start.
        kept.listFiles()?.forEach { it.copyTo(File(prefs, it.name), true) }
        // The class name is set on the intent, so exactly the resolved activity is started.
        val activity = Robolectric.buildActivity(activityClass, intent.setClassName(context, name)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // On a first open the user agrees to the privacy consent.
        (activity as? FragmentActivity)?.supportFragmentManager?.fragments?.forEach {
            it.view?.findViewById<View>(R.id.tv_confirm)?.performClick()
        }
        // The splash (and its ad's countdown, when the server stand-in serves one) runs until the
        // next screen is started, at most 30 s of the app's clock.
        var shown: Intent? = null
        // 300 rounds of 100 ms give at most 30 s on the looper clock; the loop only skips work
        // once a screen has started.
        repeat(300) {
            if (shown == null) {
                // idleFor advances the looper clock, so the ad countdown timers fire without
                // waiting in real time.
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
                Thread.sleep(10)
                shown = shadowOf(context).nextStartedActivity
            }
        }
        // Preferences are saved after the splash, so the next run finds the consent given.
        prefs.listFiles()?.forEach { it.copyTo(File(kept, it.name), true) }
        val next = shown
        val screen = if (next != null) Robolectric.buildActivity(Class.forName(next.component!!.className)
            .asSubclass(android.app.Activity::class.java), next).setup().get() else activity
        shadowOf(Looper.getMainLooper()).idle()
        val root = screen.window.decorView
        val texts = ArrayList<String>()
        fun collect(v: View) {
            // Skips INVISIBLE and GONE views together with their children.
            if (v.visibility != View.VISIBLE) return
            if (v is TextView && v.text.isNotBlank()) texts.add(v.text.toString())
            if (v is ViewGroup) for (i in 0 until v.childCount) collect(v.getChildAt(i))
        }
        collect(root)
        File("target").mkdirs()
        File("target/screen.txt").writeText(screen.javaClass.name + "\n" + texts.joinToString("\n") + "\n")
        // Bitmap.createBitmap throws on a width or height of 0, hence the minimum of 1.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Launcher: " + screen.javaClass.name + " shown; texts in target/screen.txt, picture in target/screen.png")
    }
}
