package app.egg

import android.view.View
import com.nw.nawa.voice.support.findShown
import android.view.ViewGroup
import app.event.dispatch.PopupHelper
import com.nw.nawa.voice.support.AppTestSupport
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
 * The smash-eggs game's records: they open on the first tab's records, and the second tab asks for its own; the
 * prizes and the rules the same way. Their tabs and close take a finger at their middle.
 */
@RunWith(RobolectricTestRunner::class)
class EggRecordDialogTest {

    private val backEnd = FakeBackEnd()

    @After
    fun stop() = backEnd.shutdown()

    private fun findRecords(root: View): EggRecordDialog? {
        if (root is EggRecordDialog) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) findRecords(root.getChildAt(i))?.let { return it }
        return null
    }

    @Test
    fun theRecordsListTheFirstTabAndTheSecondTabAsksForItsOwn() {
        backEnd.answer("/egg/getRecentPrizes", ok("[]"))
        backEnd.answer("/egg/recordList") { request ->
            if (FakeBackEnd.dataOf(request).get("type").asInt == 1)
                ok("""[{"prizeId":1,"prizeName":"Rose","goldPrice":10,"prizeNum":2,"totalValue":20,"createTime":1700000000000},
                    |{"prizeId":2,"prizeName":"Car","goldPrice":500,"prizeNum":1,"totalValue":500,"createTime":1700000000000}]""".trimMargin())
            else ok("""[{"prizeId":3,"prizeName":"Ring","goldPrice":90,"prizeNum":1,"totalValue":90,"createTime":1700000000000}]""")
        }
        val activity = AppTestSupport.launchMain()
        backEnd.start()
        val egg = EggDialog(activity)
        PopupHelper.showPopupDefault(activity, egg, 12)
        AppTestSupport.idleMain()

        // The egg popup's record button opens the records.
        fingerTap(egg.mViewBinding!!.ivRecord)
        val records = findRecords(activity.window.decorView)!!
        val list = records.mViewBinding!!.rvRecord
        fun rows() = (list.adapter as com.chad.library.adapter4.BaseQuickAdapter<*, *>).items.size
        assertTrue(AppTestSupport.awaitMain { rows() == 2 })
        assertEquals(1, FakeBackEnd.dataOf(backEnd.requestsTo("/egg/recordList").first()).get("type").asInt)

        val b = records.mViewBinding!!
        for (v in listOf(b.tvFirstTab, b.tvSecondTab, b.ivClose)) assertEquals("ok", reach(v))
        assertEquals(listOf<String>(), overlaps(b.rootView))
        fingerTap(b.tvSecondTab)

        assertTrue(AppTestSupport.awaitMain { rows() == 1 })
        val second = FakeBackEnd.dataOf(backEnd.requestsTo("/egg/recordList").last())
        assertEquals(2, second.get("type").asInt)
        assertEquals(100, second.get("pageSize").asInt)
        assertTrue(records.mViewBinding!!.tvSecondTab.isSelected)
    }

    @Test
    fun thePrizesAndTheRulesOpenFromTheEggAndTheirCloseClosesThem() {
        backEnd.answer("/egg/getRecentPrizes", ok("[]"))
        val activity = AppTestSupport.launchMain()
        backEnd.start()
        val egg = EggDialog(activity)
        PopupHelper.showPopupDefault(activity, egg, 12)
        AppTestSupport.idleMain()
        val decor = activity.window.decorView

        fingerTap(egg.mViewBinding!!.ivReward)
        assertTrue(AppTestSupport.awaitMain { findShown(decor, EggRewardDialog::class.java)?.isShow == true })
        val prizes = findShown(decor, EggRewardDialog::class.java)!!
        val p = prizes.mViewBinding!!
        for (v in listOf(p.tvFirstTab, p.tvSecondTab, p.ivClose)) assertEquals("ok", reach(v))
        assertEquals(listOf<String>(), overlaps(p.rootView))
        fingerTap(p.ivClose)
        assertTrue(AppTestSupport.runUntil { !prizes.isShow })

        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        fingerTap(egg.mViewBinding!!.ivRule)
        assertTrue(AppTestSupport.awaitMain { findShown(decor, EggRuleDialog::class.java)?.isShow == true })
        val rules = findShown(decor, EggRuleDialog::class.java)!!
        val close = (rules.mViewBinding as app.binding.EggRuleBinding).closeButton
        assertEquals("ok", reach(close))
        // Under the close the popup shows the rules' picture (view_bg, a placeholder): shown in the window, with a size and a picture.
        val picture = (rules as android.view.View).findViewById<android.widget.ImageView>(com.nw.nawa.voice.R.id.view_bg)!!
        assertTrue(picture.isShown && picture.width > 0 && picture.height > 0 && picture.getGlobalVisibleRect(android.graphics.Rect()))
        assertTrue(picture.drawable != null)
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        fingerTap(close)
        assertTrue(AppTestSupport.runUntil { !rules.isShow })
        assertTrue(egg.isShow)
    }
}
