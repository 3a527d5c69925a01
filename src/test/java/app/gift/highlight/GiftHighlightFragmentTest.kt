package app.gift.highlight

import android.widget.TextView
import app.main.MainFragment
import app.session.UserSession
import com.nw.nawa.voice.business.login.bean.LoginEntity
import com.nw.nawa.voice.support.AppTestSupport
import com.nw.nawa.voice.support.FakeBackEnd
import com.nw.nawa.voice.support.FakeBackEnd.Companion.ok
import fragments.FragmentFinder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The gift highlights page (the discover tab's gift wall): it asks for the first page of big gifts and lists sender and receiver. */
@RunWith(RobolectricTestRunner::class)
class GiftHighlightFragmentTest {

    private val backEnd = FakeBackEnd()

    @After
    fun stop() = backEnd.shutdown()

    /** Idles the main looper with its clock running on (popups and pull-to-refresh start after short delays) until [done]. */
    private fun runUntil(done: () -> Boolean): Boolean {
        repeat(100) {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
            if (done()) return true
            Thread.sleep(20)
        }
        return done()
    }

    @Test
    fun theHighlightsPageListsTheBigGiftsOfItsFirstPage() {
        backEnd.answer("/discoverPage/giftHighlights", ok(
            """[{"giftInfo":{"giftName":"Castle","giftUrl":"","goldPrice":1000,"giftNum":2},"senderInfo":{"avatar":"","nick":"Ann"},
            |"receiverInfo":{"avatar":"","nick":"Bo"},"coin":2000}]""".trimMargin()
        ))
        backEnd.start()
        UserSession.saveLogin(LoginEntity("a", "n", "r", "bearer", 7, "ticket-7", false))
        val activity = AppTestSupport.launchMain()
        assertTrue(AppTestSupport.awaitMain { FragmentFinder.getTopFragment(activity.supportFragmentManager, 0) is MainFragment })
        val main = FragmentFinder.getTopFragment(activity.supportFragmentManager, 0) as MainFragment

        // What the discover tab's gift wall entry does (anniversary2.ClickHandler 8).
        main.start(GiftHighlightFragment())

        assertTrue(AppTestSupport.awaitMain { FragmentFinder.getTopFragment(activity.supportFragmentManager, 0) is GiftHighlightFragment })
        val page = FragmentFinder.getTopFragment(activity.supportFragmentManager, 0) as GiftHighlightFragment
        assertTrue(runUntil { page.viewmodel.items.size == 1 })
        val sent = FakeBackEnd.dataOf(backEnd.requestsTo("/discoverPage/giftHighlights").first())
        assertEquals(1, sent.get("pageNo").asInt)
        assertEquals(20, sent.get("pageSize").asInt)
        val list = page.binding!!.recyclerView
        assertTrue(runUntil { list.findViewHolderForAdapterPosition(0) != null })
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        val texts = ArrayList<String>()
        fun collect(v: android.view.View) {
            if (v is TextView) texts.add(v.text.toString())
            if (v is android.view.ViewGroup) for (i in 0 until v.childCount) collect(v.getChildAt(i))
        }
        collect(row)
        assertTrue(texts.toString(), "Ann" in texts && "Bo" in texts)
    }
}
