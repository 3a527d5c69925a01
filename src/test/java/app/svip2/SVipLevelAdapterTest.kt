package app.svip2

import com.nw.nawa.voice.support.AppTestSupport.awaitMain
import com.nw.nawa.voice.support.FakeBackEnd
import com.nw.nawa.voice.support.FakeBackEnd.Companion.dataOf
import com.nw.nawa.voice.support.FakeBackEnd.Companion.ok
import com.nw.nawa.voice.support.layOutScreen
import com.nw.nawa.voice.support.openSvip
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The SVIP levels pager (SVipLevelAdapter): one page per level up to the configured highest, each page asking
 * /user/svip/getSvipUpgrade for its level.
 */
@RunWith(RobolectricTestRunner::class)
class SVipLevelAdapterTest {

    private val backEnd = FakeBackEnd()

    @After
    fun stop() = backEnd.shutdown()

    @Test
    fun eachLevelHasAPageThatAsksForItsUpgrade() {
        backEnd.answer("/user/getUserInfo", ok("""{"uid":1001,"appNoStr":"880011","nick":"Mona","svipLevel":2}"""))
        backEnd.answer("/user/svip/getSvipUpgrade", ok("""{"svipLevel":2}"""))
        val (_, page) = backEnd.openSvip()
        val levels = page.vipTabFragment!!
        layOutScreen(levels.requireView())

        // The configuration the app loaded at start allows levels 1 to 5.
        assertEquals((1..5).toList(), levels.pagerAdapter.items)
        assertTrue(awaitMain { backEnd.requestsTo("/user/svip/getSvipUpgrade").isNotEmpty() })
        val asked = backEnd.requestsTo("/user/svip/getSvipUpgrade").map { dataOf(it).get("svipLevel").asInt }
        assertTrue("asked for $asked", levels.currentPosition + 1 in asked)
    }
}
