package app.popup2

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import app.binding.CpRuleDialogBinding
import app.mall.mine.MallMineCpFragment
import app.ui2.MallMineFragment
import com.nw.nawa.voice.support.AppTestSupport.idleMain
import com.nw.nawa.voice.support.AppTestSupport.runUntil
import com.nw.nawa.voice.support.fingerTapLater
import com.nw.nawa.voice.support.openMallByFinger
import com.nw.nawa.voice.support.topPage
import com.nw.nawa.voice.support.FakeBackEnd
import com.nw.nawa.voice.support.FakeBackEnd.Companion.ok
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The user's CP cars page (the fifth tab of "my items"): its rules button shows the CP car rules; OK closes them. */
@RunWith(RobolectricTestRunner::class)
class CpRuleDialogTest {
    private val backEnd = FakeBackEnd()

    @After
    fun tearDown() = backEnd.shutdown()

    private fun findShown(view: View): CpRuleDialog? {
        if (view is CpRuleDialog && view.isShow) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) findShown(view.getChildAt(i))?.let { return it }
        return null
    }

    @Test
    fun theRulesButtonShowsTheCpRulesAndOkClosesThem() {
        // The user owns no items yet: the CP cars and the neighbouring tabs' lists are empty.
        for (kind in listOf("giftCar", "headwear", "chatBubble", "soundWave", "floatingScreen", "entranceEffect")) backEnd.answer("/$kind/user/list", ok("[]"))
        backEnd.answer("/relation/getUserRelationCarList", ok("[]"))
        // My items as the user opens them (the "me" tab's mall entry, then My items), turned to the CP tab, by a finger.
        val (activity, mall) = backEnd.openMallByFinger()
        fingerTapLater(mall.binding!!.tvAction)
        assertTrue(runUntil { (activity.topPage() as? MallMineFragment)?.binding != null })
        val mine = activity.topPage() as MallMineFragment
        idleMain()
        fingerTapLater((mine.binding as app.binding.ProfilePagerBinding).tabLayout.getTabAt(4)!!.view)
        fun cars() = mine.childFragmentManager.fragments.filterIsInstance<MallMineCpFragment>().firstOrNull { it.isResumed && it.binding != null }
        assertTrue(runUntil { cars() != null })
        idleMain()
        val cars = cars()!!

        // The band says what it opens, and a finger at its middle opens it.
        assertTrue(com.nw.nawa.voice.support.RoomEffects.shownTexts(cars.requireView()).contains("Rules"))
        fingerTapLater(cars.binding!!.vPai)
        val dialog = findShown(activity.window.decorView)
        assertNotNull("the rules button shows the CP rules", dialog)

        (dialog!!.mViewBinding as CpRuleDialogBinding).tvConfirm.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertFalse("OK closes them", dialog.isShow)
    }
}
