package app.anniversary2

import app.event.dispatch.PopupHelper
import com.nw.nawa.voice.support.AppTestSupport
import com.nw.nawa.voice.support.FakeBackEnd
import com.nw.nawa.voice.support.FakeBackEnd.Companion.ok
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The anniversary reward popup, as the celebration's receive button opens it: it claims the rewards and shows them. */
@RunWith(RobolectricTestRunner::class)
class CelebrateRewardDialogTest {

    private val backEnd = FakeBackEnd()

    @After
    fun stop() = backEnd.shutdown()

    /** A claim with no rewards to show closes the popup instead of leaving it open with its close label stuck at five seconds. */
    @Test
    fun aClaimWithNoRewardsClosesThePopup() {
        backEnd.answer("/hd/reward/receiveReward", ok("[]"))
        backEnd.start()
        val activity = AppTestSupport.launchMain()

        val dialog = CelebrateRewardDialog(activity)
        PopupHelper.showPopupWithOptions(activity, dialog, false, false, false, 60)

        assertTrue(AppTestSupport.awaitMain { backEnd.requestsTo("/hd/reward/receiveReward").isNotEmpty() && !dialog.isShowing })
    }

    /** A claim with rewards shows each reward's name in the popup's list. */
    @Test
    fun aClaimWithRewardsShowsThem() {
        backEnd.answer("/hd/reward/receiveReward", ok("""[{"days":1,"prizeId":7,"prizeImgUrl":"","prizeName":"Rose frame"}]"""))
        backEnd.start()
        val activity = AppTestSupport.launchMain()

        val dialog = CelebrateRewardDialog(activity)
        PopupHelper.showPopupWithOptions(activity, dialog, false, false, false, 60)

        val list = dialog.mViewBinding!!.rvList
        assertTrue(AppTestSupport.awaitMain { list.childCount == 1 })
        assertEquals("Rose frame", (list.findViewHolderForAdapterPosition(0) as app.anniversary.RewardPopupViewHolder).binding.prizeName.text.toString())
        assertTrue(dialog.isShowing)
        // Closing stops the popup's countdown, so its timer outlives no test.
        dialog.dismiss()
        assertTrue(AppTestSupport.awaitMain { !dialog.isShowing })
    }
}
