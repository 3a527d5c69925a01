package app.timer

import android.os.Looper.getMainLooper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.Timer

/** The countdown tells its listener the time left each tick, then that it has finished. */
@RunWith(RobolectricTestRunner::class)
class CountdownTimerTest {

    @Test
    fun theLastTickReportsNoTimeLeftThoughTheTimerStoppedBeforeItRan() {
        val told = ArrayList<String>()
        val countdown = CountdownTimer(61_000L)
        countdown.listener = object : CountdownListener {
            override fun onTick(remaining: Long) {
                told += "tick $remaining"
            }

            override fun onFinish() {
                told += "finish"
            }
        }
        // As start leaves it, but with the task's run an hour away, so that the test makes that run.
        val task = CountdownTask(countdown)
        countdown.timer = Timer().also { it.schedule(task, 3_600_000L) }
        countdown.state = 1
        // Counting began the full duration before this run, so this is the last run.
        task.startTime = task.scheduledExecutionTime() - 61_000L

        // The timer thread posts the last tick and stops the timer before the main thread runs it.
        task.run()
        shadowOf(getMainLooper()).idle()

        assertEquals(listOf("tick 0", "finish"), told)
    }
}
