package app.svip3

import app.binding.ListBinding
import com.nw.nawa.voice.support.AppTestSupport.awaitMain
import com.nw.nawa.voice.support.AppTestSupport.idleMain
import com.nw.nawa.voice.support.FakeBackEnd
import com.nw.nawa.voice.support.FakeBackEnd.Companion.dataOf
import com.nw.nawa.voice.support.FakeBackEnd.Companion.ok
import com.nw.nawa.voice.support.findShown
import com.nw.nawa.voice.support.layOutScreen
import com.nw.nawa.voice.support.contrastOn
import com.nw.nawa.voice.support.openSvip
import com.nw.nawa.voice.business.svip.entity.SelectYearEntity
import java.util.Calendar
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The SVIP rank tab's year picker: it offers the years since 2024, newest first; the year picked is shown and the
 * ranks of that year are asked for.
 */
@RunWith(RobolectricTestRunner::class)
class SelectYearDialogTest {

    private val backEnd = FakeBackEnd()

    @After
    fun stop() = backEnd.shutdown()

    @Test
    fun thePickedYearsRanksAreAskedFor() {
        backEnd.answer("/user/svip/getSvipRankList", ok("[]"))
        val (activity, page) = backEnd.openSvip("/user/svip/getSvipRankList")
        page.binding!!.buttonRight.performClick()
        idleMain()
        val ranks = page.secondTabFragment!!
        assertTrue(awaitMain { backEnd.requestsTo("/user/svip/getSvipRankList").isNotEmpty() })
        val thisYear = Calendar.getInstance().get(Calendar.YEAR)

        ranks.binding!!.yearLayout.performClick()
        idleMain()
        val picker = findShown(activity.window.decorView, SelectYearDialog::class.java)
        assertNotNull("the year picker opens", picker)
        assertEquals((thisYear downTo 2024).map { it.toString() }, picker!!.listAdapter.items.map { (it as SelectYearEntity).year })
        val list = (picker.mViewBinding as ListBinding).listView
        layOutScreen(list)
        // Each year reads on the picker's own backdrop (4.5:1), not on the dimmed page behind it.
        for (i in 0 until list.childCount) assertTrue(contrastOn(list.getChildAt(i).findViewById(com.nw.nawa.voice.R.id.select_year_year_text)!!, picker) >= 4.5)
        val asked = backEnd.requestsTo("/user/svip/getSvipRankList").size
        val row = list.findViewHolderForAdapterPosition(1)
        assertNotNull("rows laid out: ${list.childCount}, layout manager ${list.layoutManager}, adapter ${list.adapter}", row)
        row!!.itemView.performClick()

        val lastYear = (thisYear - 1).toString()
        assertTrue(awaitMain { backEnd.requestsTo("/user/svip/getSvipRankList").size > asked })
        assertEquals(lastYear, dataOf(backEnd.requestsTo("/user/svip/getSvipRankList").last()).get("year").asString)
        assertEquals(lastYear, ranks.binding!!.yearText.text.toString())
    }
}
