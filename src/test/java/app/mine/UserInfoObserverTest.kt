package app.mine

import com.jeremyliao.liveeventbus.LiveEventBus
import com.nw.nawa.voice.R
import com.nw.nawa.voice.manager.socketio.EventFamilyApplyResult
import com.nw.nawa.voice.manager.socketio.entity.FamilySocketInfo
import com.nw.nawa.voice.support.AppTestSupport.awaitMain
import com.nw.nawa.voice.support.AppTestSupport.idleMain
import com.nw.nawa.voice.support.FakeBackEnd
import com.nw.nawa.voice.support.FakeBackEnd.Companion.ok
import com.nw.nawa.voice.support.openMeTab
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/**
 * The "me" tab's card follows the user (UserInfoObserver): a VIP user's card tells the days left of the VIP; a
 * family's refusal of the user's request is told, and no family is asked for.
 */
@RunWith(RobolectricTestRunner::class)
class UserInfoObserverTest {

    private val backEnd = FakeBackEnd()

    @After
    fun stop() = backEnd.shutdown()

    @Test
    fun theCardTellsTheDaysLeftOfTheVip() {
        backEnd.answer("/user/getUserInfo", ok("""{"uid":1001,"appNoStr":"880011","nick":"Mona","vipInfo":{"useDays":12,"vipLevel":2}}"""))
        val (activity, mine) = backEnd.openMeTab()

        val expected = activity.getString(R.string.vip_validity_days, "12")
        assertTrue("shown: ${mine.binding!!.tvVipValidity.text}", awaitMain { mine.binding!!.tvVipValidity.text.toString() == expected })
    }

    @Test
    fun aFamilysRefusalIsToldAndNoFamilyIsAskedFor() {
        val (activity, _) = backEnd.openMeTab()
        val asked = backEnd.requestsTo("/family/info").size

        LiveEventBus.get(EventFamilyApplyResult::class.java)
            .post(EventFamilyApplyResult(FamilySocketInfo(familyId = 77, familyTitle = "Night Owls", hasAgree = false)))
        idleMain()

        assertEquals(activity.getString(R.string.famliy_had_refu, "Night Owls"), ShadowToast.getTextOfLatestToast())
        assertEquals(asked, backEnd.requestsTo("/family/info").size)
    }
}
