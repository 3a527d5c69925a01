package app.ranking.ui

import android.os.Bundle
import android.view.ViewGroup
import app.binding.RankRoomExplainBinding
import app.rank.ui.RankFragment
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

/** The rank page opened from a room: its rule button explains the room rank in a popup (title and text). */
@RunWith(RobolectricTestRunner::class)
class RankRoomExplainDialogTest {

    private val server = MockWebServer()

    @After
    fun stop() = server.shutdown()

    @Test
    fun theRuleButtonInARoomExplainsTheRoomRank() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody("""{"code":200,"data":null}""")
        }
        server.start()
        val activity = launchMain()
        useServer(server)

        val fragment = RankFragment().apply {
            arguments = Bundle().apply { putInt("startPos", 0); putBoolean("isFromRoom", true) }
        }
        activity.showFragment(fragment)
        idleMain()
        val binding = fragment.mViewBinding as app.binding.RankBinding
        assertEquals(2, binding.appTab.tabCount)

        binding.appRule.performClick()
        val decor = activity.window.decorView as ViewGroup
        fun shown() = (0 until decor.childCount).map(decor::getChildAt).filterIsInstance<RankRoomExplainDialog>().firstOrNull()
        assertTrue(awaitMain { shown() != null })
        val dialog = shown()!!
        val explain = dialog.mViewBinding as RankRoomExplainBinding
        assertEquals(activity.getString(R.string.room_rank), explain.tvTitle.text.toString())
        assertEquals(activity.getString(R.string.room_rank_tips), explain.tvContent.text.toString())
    }
}
