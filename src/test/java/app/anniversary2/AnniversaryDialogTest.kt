package app.anniversary2

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import app.binding.AnniversaryDialogBinding
import com.jeremyliao.liveeventbus.LiveEventBus
import com.nw.nawa.voice.business.main.entity.AnniversaryRewardEntity
import com.nw.nawa.voice.global.EventShowAnniversary
import com.nw.nawa.voice.support.AppTestSupport.awaitMain
import com.nw.nawa.voice.support.AppTestSupport.launchMain
import com.nw.nawa.voice.support.AppTestSupport.runUntil
import com.nw.nawa.voice.support.FakeBackEnd
import com.nw.nawa.voice.support.FakeBackEnd.Companion.ok
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import com.nw.nawa.voice.support.fingerTap
import com.nw.nawa.voice.support.overlaps
import com.nw.nawa.voice.support.reach
import com.nw.nawa.voice.support.layOutScreen
import com.nw.nawa.voice.support.layOutWindow
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The first-anniversary fireworks: the popup counts down and shows its reward button; the button claims the reward and the reward popup lists it. */
@RunWith(RobolectricTestRunner::class)
class AnniversaryDialogTest {

    private val backEnd = FakeBackEnd()

    @After
    fun stop() = backEnd.shutdown()

    /** Like awaitMain, but lets the main looper's clock run on, so popup animations and delayed posts happen. */

    @Test
    fun theRewardButtonClaimsTheFireworksRewardAndShowsIt() {
        backEnd.answer("/hd/first-anniversary/receiveFireworksReward", ok("""[{"days":1,"prizeId":4,"prizeImgUrl":"","prizeName":"Fireworks frame"},{"days":3,"prizeId":5,"prizeImgUrl":"","prizeName":"Rocket"}]"""))
        val activity = launchMain()
        backEnd.start()
        val decor = activity.window.decorView as ViewGroup
        fun popups() = (0 until decor.childCount).map(decor::getChildAt)

        LiveEventBus.get(EventShowAnniversary::class.java).post(EventShowAnniversary(45)) // as the room socket's anniversary message does
        val opened = awaitMain { popups().filterIsInstance<AnniversaryDialog>().firstOrNull()?.mViewBinding != null }
        assertTrue("${popups().map { it.javaClass.simpleName }} second=${activity.secondDialog}", opened)
        val dialog = popups().filterIsInstance<AnniversaryDialog>().first()
        val views = dialog.mViewBinding as AnniversaryDialogBinding
        assertEquals("(20s)", views.countdownText.text.toString()) // a longer time is cut to 20 s
        assertEquals(View.INVISIBLE, views.tvGetReward.visibility)

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1300))
        assertEquals(View.VISIBLE, views.tvGetReward.visibility)
        assertEquals("ok", reach(views.tvGetReward))
        assertEquals(emptyList<String>(), overlaps(views.root))
        assertTrue(fingerTap(views.tvGetReward))

        assertTrue(runUntil { popups().filterIsInstance<AnniversaryRewardDialog>().firstOrNull()?.rewardAdapter?.items?.size == 2 })
        val reward = popups().filterIsInstance<AnniversaryRewardDialog>().first()
        assertEquals(listOf("Fireworks frame", "Rocket"), reward.rewardAdapter.items.map { (it as AnniversaryRewardEntity).prizeName })
        assertEquals(1, backEnd.requestsTo("/hd/first-anniversary/receiveFireworksReward").size)
        // The rewards' names and the receive button apart.
        val shownReward = (reward.mViewBinding as app.binding.RewardDialogBinding)
        assertTrue(runUntil { layOutWindow(shownReward.root); shownReward.recyclerView.childCount == 2 })
        assertEquals(emptyList<String>(), overlaps(shownReward.root))
        assertEquals("ok", reach(shownReward.actionText))
        assertTrue(runUntil { popups().none { it is AnniversaryDialog } })
    }
}
