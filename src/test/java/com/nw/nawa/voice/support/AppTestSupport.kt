package com.nw.nawa.voice.support

import android.os.Looper
import app.event.dispatch.AppHelper
import app.room.socket.SocketCounters
import com.nw.nawa.voice.business.main.MainActivity
import java.time.Duration
import okhttp3.mockwebserver.MockWebServer
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf

/** The tests' common way in: the launcher as the app starts it, its main looper, and the back end's setting. */
object AppTestSupport {

    /** The launcher that the last test started: its screens still listen on the app's static event bus. */
    private var lastLaunch: ActivityController<MainActivity>? = null

    /**
     * Starts the launcher, first closing the one an earlier test left open, so only one screen answers events. The
     * heartbeat's and the room socket's counters start at 0 as in a fresh app (an earlier test's room and socket
     * leave them counting towards a forced leave of the room, EventLeaveRoom).
     */
    fun launchMain(): MainActivity {
        lastLaunch?.let { runCatching { it.pause().stop().destroy() } }
        AppHelper.heartbeatTicks = 0
        AppHelper.leaveCheckTicks = 0
        SocketCounters.retryCount = 0
        // An IM history page an earlier test's chat asked for never comes back (that test's main looper is gone),
        // so the chats' paging state would still count it as running: a new start has none.
        app.chat2.ChatManager.resetSession()
        // The gallery's guard against a double tap (PictureSelector's DoubleUtils) keeps the clock time of the last
        // open; each test's clock starts again at boot, so an earlier test's open at a later time would hold this
        // test's first open back as a double tap. A fresh app has opened none.
        com.luck.picture.lib.utils.DoubleUtils::class.java.getDeclaredField("lastClickTime")
            .apply { isAccessible = true }.setLong(null, 0L)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        lastLaunch = controller
        return controller.get().also { idleMain() }
    }

    fun idleMain() = shadowOf(Looper.getMainLooper()).idle()

    /** Idles the main looper until [done] holds (answers come back from OkHttp's threads), at most [timeoutMs]. */
    fun awaitMain(timeoutMs: Long = 5_000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            idleMain()
            if (done()) return true
            Thread.sleep(10)
        }
        idleMain()
        return done()
    }

    /**
     * Like [awaitMain], but moves the main looper's clock 100 ms a step (up to 10 s of it), so posted-later
     * work (animations, delayed refreshes) runs too.
     */
    fun runUntil(done: () -> Boolean): Boolean {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return true
            Thread.sleep(20)
        }
        return done()
    }

    /** Points the app's domain setting at [server] on this machine (see [FakeBackEnd.useServer]). */
    fun useServer(server: MockWebServer) = FakeBackEnd.useServer(server)
}
