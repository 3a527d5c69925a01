package svip

import app.jalrinia.AppUtils
import com.nw.nawa.voice.support.AppTestSupport.awaitMain
import com.nw.nawa.voice.support.AppTestSupport.idleMain
import com.nw.nawa.voice.support.FakeBackEnd
import com.nw.nawa.voice.support.FakeBackEnd.Companion.ok
import com.nw.nawa.voice.support.openSvip
import com.nw.nawa.voice.support.closeSvipSlide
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
 * The SVIP levels tab: it opens on the user's level with that level's privileges; the next-level button turns to
 * the next level and shows its privileges, and stops at the last level.
 */
@RunWith(RobolectricTestRunner::class)
class SVipFragmentTest {

    private val backEnd = FakeBackEnd()

    @After
    fun stop() = backEnd.shutdown()

    @Test
    fun theNextLevelButtonShowsTheNextLevelsPrivilegesUpToTheLast() {
        backEnd.answer("/user/getUserInfo", ok("""{"uid":1001,"appNoStr":"880011","nick":"Mona","svipLevel":4}"""))
        val (_, page) = backEnd.openSvip()
        assertTrue(awaitMain { app.session.UserSession.currentUser?.svipLevel == 4 })
        val levels = page.vipTabFragment!!
        val b = levels.binding!!
        assertEquals(3, levels.currentPosition)
        assertEquals(AppUtils.getSvipPrizes(4), levels.gridAdapter.items)

        closeSvipSlide(page)
        // The previous and next levels take a finger over the page's buttons; the page's texts lie apart.
        assertEquals("ok", reach(b.svipLeftImgLv))
        assertEquals("ok", reach(b.svipRightImgLv))
        assertEquals(listOf<String>(), overlaps(levels.requireView()))
        fingerTap(b.svipRightImgLv)
        assertEquals(4, b.svipVp.currentItem)
        assertEquals(AppUtils.getSvipPrizes(5), levels.gridAdapter.items)

        // Level 5 is the last the configuration allows: the button does nothing more.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600))
        b.svipRightImgLv.performClick()
        idleMain()
        assertEquals(4, levels.currentPosition)
        assertEquals(4, b.svipVp.currentItem)
    }
}
