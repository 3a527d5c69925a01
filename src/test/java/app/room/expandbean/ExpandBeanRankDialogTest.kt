package app.room.expandbean

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.binding.BeanRankBinding
import app.event.dispatch.PopupHelper
import com.nw.nawa.voice.support.AppTestSupport.awaitMain
import com.nw.nawa.voice.support.AppTestSupport.launchMain
import com.nw.nawa.voice.support.FakeBackEnd
import com.nw.nawa.voice.support.FakeBackEnd.Companion.ok
import com.nw.nawa.voice.support.fingerTap
import com.nw.nawa.voice.support.overlaps
import com.nw.nawa.voice.support.reach
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The bean rank: it opens on the day's rank and the week tab asks for the week's, each listed as the back end ranks it.
 * The day and week tabs and close take a finger at their middle, and "Day" and "Week" don't cover each other.
 */
@RunWith(RobolectricTestRunner::class)
class ExpandBeanRankDialogTest {

    private val backEnd = FakeBackEnd()

    @After
    fun stop() = backEnd.shutdown()

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun theDayRankShowsFirstAndTheWeekTabAsksForTheWeek() {
        backEnd.answer("/lottery/beanRank") { request ->
            if (FakeBackEnd.dataOf(request).get("cycleType").asString == "day")
                ok("""{"rankVoList":[{"uid":11,"nick":"Layla","rank":1,"totalNum":500},{"uid":12,"nick":"Omar","rank":2,"totalNum":300}]}""")
            else ok("""{"rankVoList":[{"uid":13,"nick":"Sara","rank":1,"totalNum":9000}]}""")
        }
        backEnd.start()
        val activity = launchMain()

        val dialog = ExpandBeanRankDialog(activity)
        PopupHelper.showPopupDefault(activity, dialog, 12)
        val binding = dialog.mViewBinding as BeanRankBinding
        val list = binding.rvRank
        assertTrue(awaitMain { list.adapter!!.itemCount == 2 && list.findViewHolderForAdapterPosition(1) != null })
        assertTrue(texts(list.findViewHolderForAdapterPosition(0)!!.itemView).contains("Layla"))
        assertTrue(binding.tvDay.isSelected)

        for (v in listOf(binding.layoutDay, binding.layoutWeek, binding.ivClose)) assertEquals("ok", reach(v))
        assertEquals(listOf<String>(), overlaps(binding.rootView))
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        fingerTap(binding.layoutWeek)

        assertTrue(awaitMain { list.adapter!!.itemCount == 1 && list.findViewHolderForAdapterPosition(0) != null })
        assertEquals(listOf("day", "week"), backEnd.requestsTo("/lottery/beanRank").map { FakeBackEnd.dataOf(it).get("cycleType").asString })
        assertTrue(texts(list.findViewHolderForAdapterPosition(0)!!.itemView).contains("Sara"))
        assertTrue(binding.tvWeek.isSelected)
        assertEquals("week", dialog.selectedCycle)
    }
}
