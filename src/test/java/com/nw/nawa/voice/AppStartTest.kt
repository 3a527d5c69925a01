package com.nw.nawa.voice

import android.os.Looper
import com.nw.nawa.voice.business.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The start: the manifest's Application runs its startup tasks, then the launcher binds the main screen. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun theLauncherStartsFromTheAppAndBindsTheMainScreen() {
        assertTrue(RuntimeEnvironment.getApplication() is NaWaApplication)

        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val binding = activity.binding!!
        assertEquals(activity.getString(R.string.this_week_rank, "5"), binding.bannerBotl.label.text.toString())
        assertNotNull(activity.queueManager)
        assertNotNull(activity.luckyAnimQueue)
    }
}
