package app.popup2

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import app.binding.ProfileSyncVehicleRuleDialogBinding
import app.session.UserSession
import com.nw.nawa.voice.R
import com.nw.nawa.voice.business.profile.entity.UserInfoEntity
import com.nw.nawa.voice.business.profile.entity.VipInfoEntity
import com.nw.nawa.voice.support.AppTestSupport.awaitMain
import com.nw.nawa.voice.support.AppTestSupport.idleMain
import com.nw.nawa.voice.support.AppTestSupport.launchMain
import com.nw.nawa.voice.support.FakeBackEnd
import com.nw.nawa.voice.support.FakeBackEnd.Companion.ok
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ranking.MallMinePageFactory
import java.time.Duration

/** "My cars" help icon opens the car-sync rules with the user's VIP badge; OK closes them. */
@RunWith(RobolectricTestRunner::class)
class ProfileSyncVehicleRuleDialogTest {
    private val backEnd = FakeBackEnd()

    @After
    fun tearDown() = backEnd.shutdown()

    private fun findDialog(view: View): ProfileSyncVehicleRuleDialog? {
        if (view is ProfileSyncVehicleRuleDialog) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) findDialog(view.getChildAt(i))?.let { return it }
        return null
    }

    @Test
    fun theHelpIconShowsTheRulesWithTheUsersVipBadge() {
        backEnd.answer("/giftCar/user/list", ok("[]"))
        UserSession.update(UserInfoEntity(uid = 1001, nick = "Me", vipInfo = VipInfoEntity(30, 4)))
        val activity = launchMain()
        backEnd.start()
        val page = MallMinePageFactory.create(0)
        activity.showFragment(page)
        assertTrue(awaitMain { page.binding != null })
        (page.binding as app.binding.MallMineBinding).helpIcon.performClick()
        idleMain()

        val dialog = findDialog(activity.window.decorView)
        assertNotNull("the help icon opens the rules", dialog)
        val binding = dialog!!.mViewBinding as ProfileSyncVehicleRuleDialogBinding
        assertEquals(R.drawable.vip_lv4_badge, shadowOf(binding.ivVip.drawable).createdFromResId)

        binding.tvConfirm.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertFalse("OK closes them", dialog.isShow)
    }
}
