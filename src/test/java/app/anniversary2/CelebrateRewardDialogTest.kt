package app.anniversary2

import app.event.dispatch.PopupHelper
import com.nw.nawa.voice.support.AppTestSupport
import com.nw.nawa.voice.support.FakeBackEnd
import com.nw.nawa.voice.support.FakeBackEnd.Companion.ok
import org.junit.After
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
}
