package app.taltenor

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.login2.NavigationClickListener
import com.nw.nawa.voice.R
import com.nw.nawa.voice.support.AppTestSupport
import com.nw.nawa.voice.support.FakeBackEnd
import com.nw.nawa.voice.support.FakeBackEnd.Companion.ok
import com.nw.nawa.voice.support.RoomPages.Companion.find
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The lucky bag history: it opens on the running bags' tab, asks the back end for that list and shows it. */
@RunWith(RobolectricTestRunner::class)
class ValnoToHistoryDialogTest {

    private val backEnd = FakeBackEnd()

    @After
    fun stop() = backEnd.shutdown()

    private fun texts(root: View): List<String> =
        if (root is TextView) listOf(root.text.toString())
        else if (root is ViewGroup) (0 until root.childCount).flatMap { texts(root.getChildAt(it)) } else emptyList()

    @Test
    fun theHistoryOpensOnTheRunningBagsAndShowsTheirList() {
        backEnd.answer("/redpacket/list", ok("""[{"redPacketId":"p1","nick":"Ann","amount":500,"num":5,"type":1,"uid":9,"roomUid":777,"roomAppNoStr":"12345"}]"""))
        val activity = AppTestSupport.launchMain()
        backEnd.start()

        // The room's lucky bag entry (NavigationClickListener 12) opens the history.
        NavigationClickListener(12).onClick(View(activity))
        AppTestSupport.idleMain()
        val dialog = find(activity.window.decorView, ValnoToHistoryDialog::class.java)!!

        assertTrue(AppTestSupport.awaitMain { backEnd.requestsTo("/redpacket/list").isNotEmpty() })
        val request = backEnd.requestsTo("/redpacket/list").first()
        assertEquals("GET", request.method)
        assertEquals(1, FakeBackEnd.dataOf(request).get("type").asInt)
        val tabs = dialog.mViewBinding!!.rcTabTitle
        assertEquals(3, tabs.tabCount)
        assertEquals(activity.getString(R.string.lucky_bag_title_ing), tabs.getTabAt(0)!!.customView!!.findViewById<TextView>(R.id.tv_tab_title)!!.text.toString())
        assertEquals(0, dialog.mViewBinding!!.vpValnoTo.currentItem)
        // The bag's row: the room's number and the coins in it.
        assertTrue(AppTestSupport.awaitMain { texts(dialog.mViewBinding!!.vpValnoTo).containsAll(listOf("12345", "500")) })
    }
}
