package app.rank.ui

import android.widget.TextView
import app.heartbeat.ErrorCallback
import app.rank.RankRewardRuleFragment
import com.nw.nawa.voice.R
import com.nw.nawa.voice.support.AppTestSupport.awaitMain
import com.nw.nawa.voice.support.AppTestSupport.idleMain
import com.nw.nawa.voice.support.AppTestSupport.launchMain
import com.nw.nawa.voice.support.AppTestSupport.useServer
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import com.nw.nawa.voice.support.layOutScreen
import com.nw.nawa.voice.support.layOutWindow
import com.nw.nawa.voice.support.reach
import com.nw.nawa.voice.support.overlaps
import com.nw.nawa.voice.support.fingerTap

/** The rank page opened from the app (not a room): room, charm and gift tabs; its rule button opens the reward rules. */
@RunWith(RobolectricTestRunner::class)
class RankFragmentTest {

    private val server = MockWebServer()

    @After
    fun stop() = server.shutdown()

    @Test
    fun theRankPageShowsItsThreeTabsAndTheRuleButtonOpensTheRewardRules() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody("""{"code":200,"msg":"","data":[]}""")
        }
        server.start()
        val activity = launchMain()
        useServer(server)

        ErrorCallback.openRank(activity, 0, 0)
        idleMain()
        val fragment = activity.findFragment(RankFragment::class.java)!!
        val binding = fragment.mViewBinding as app.binding.RankBinding

        val titles = (0 until binding.appTab.tabCount).map {
            binding.appTab.getTabAt(it)!!.customView!!.findViewById<TextView>(R.id.appTitle)!!.text.toString()
        }
        assertEquals(listOf(R.string.room_rank, R.string.charm_rank, R.string.gift_rank).map { activity.getString(it) }, titles)
        assertEquals(3, binding.appPage.adapter!!.itemCount)

        // Back, history and rule have their place and picture above the tabs; the tabs above the pages.
        layOutWindow(binding.root)
        for (v in listOf(binding.appBack, binding.appHistory, binding.appRule, binding.appTab.getTabAt(0)!!.view, binding.appTab.getTabAt(2)!!.view))
            assertEquals("ok", reach(v))
        assertTrue(fingerTap(binding.appRule))
        assertTrue(awaitMain { activity.findFragment(RankRewardRuleFragment::class.java) != null })
    }
}
