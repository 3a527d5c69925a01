package com.nw.nawa.voice.start

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.nw.nawa.voice.support.FakeBackEnd
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import kotlin.system.exitProcess

/**
 * The start (README, "## Start"): the app in Robolectric as a phone starts it. Robolectric creates the manifest's
 * Application, whose onCreate runs the startup tasks; the back end's stand-in (FakeBackEnd) starts on this machine
 * and the app's domain setting points at it; then the manifest's MAIN/LAUNCHER activity starts. The main looper
 * idles until the first page shows, and the page's name, the screen's visible texts and its clickable views' ids are
 * printed. Exits 0 when a page showed, 1 when none did or the start threw.
 */
object AppStart {
    @JvmStatic
    fun main(args: Array<String>) {
        val result = JUnitCore().run(Run::class.java)
        result.failures.forEach { println("START FAILED: ${it.trace}") }
        exitProcess(if (result.wasSuccessful() && result.runCount == 1) 0 else 1)
    }

    @RunWith(RobolectricTestRunner::class)
    class Run {
        @Test
        fun start() {
            val app = RuntimeEnvironment.getApplication()
            val backEnd = FakeBackEnd().start()
            try {
                val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)
                    ?: error("the manifest names no MAIN/LAUNCHER activity")
                launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                @Suppress("UNCHECKED_CAST")
                val launcher = Class.forName(launch.component!!.className) as Class<out Activity>
                val activity = Robolectric.buildActivity(launcher, launch).setup().get()
                val end = System.currentTimeMillis() + 20_000
                var page = pageOf(activity)
                while (page == null && System.currentTimeMillis() < end) {
                    shadowOf(Looper.getMainLooper()).idle()
                    Thread.sleep(20)
                    page = pageOf(activity)
                }
                shadowOf(Looper.getMainLooper()).idle()
                checkNotNull(page) { "no page showed in 20 s" }
                println("app: ${app.javaClass.name}")
                println("activity: ${activity.javaClass.name}")
                println("page: ${page.javaClass.name}")
                println("texts:")
                texts(activity.window.decorView).forEach { println("  $it") }
                println("clickable: " + clickableIds(activity.window.decorView).joinToString(" "))
            } finally {
                backEnd.shutdown()
            }
        }

        /** The page on top: the activity's last fragment that shows a view, else the activity when it has no fragments. */
        private fun pageOf(activity: Activity): Any? {
            if (activity !is FragmentActivity) return activity.takeIf { it.window.decorView.isShown }
            return activity.supportFragmentManager.fragments.lastOrNull { it.isVisible && it.view?.isShown == true }
        }

        private fun shown(view: View): Sequence<View> = sequence {
            if (!view.isShown) return@sequence
            yield(view)
            if (view is ViewGroup) for (i in 0 until view.childCount) yieldAll(shown(view.getChildAt(i)))
        }

        /** Each shown text view's text, or its hint in brackets while it holds no text. */
        private fun texts(root: View) = shown(root).filterIsInstance<TextView>()
            .map { v -> v.text.toString().trim().ifEmpty { v.hint?.toString()?.trim()?.takeIf { it.isNotEmpty() }?.let { "[$it]" } ?: "" } }
            .filter { it.isNotEmpty() }.toList()

        private fun clickableIds(root: View) = shown(root).filter { it.isClickable && it.id != View.NO_ID }
            .map { runCatching { it.resources.getResourceEntryName(it.id) }.getOrDefault(it.id.toString()) }.toList()
    }
}
