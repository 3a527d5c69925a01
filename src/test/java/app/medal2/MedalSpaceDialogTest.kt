package app.medal2

import android.view.View
import app.event.dispatch.PopupHelper
import com.nw.nawa.voice.business.profile.entity.MedalEntity
import com.nw.nawa.voice.support.AppTestSupport.awaitMain
import com.nw.nawa.voice.support.AppTestSupport.launchMain
import com.nw.nawa.voice.support.FakeBackEnd
import com.nw.nawa.voice.support.FakeBackEnd.Companion.formOf
import com.nw.nawa.voice.support.FakeBackEnd.Companion.ok
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import com.nw.nawa.voice.support.fingerTap
import com.nw.nawa.voice.support.overlaps
import com.nw.nawa.voice.support.reach
import com.nw.nawa.voice.support.layOutScreen
import com.nw.nawa.voice.support.layOutWindow
import com.nw.nawa.voice.support.AppTestSupport.runUntil
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A user's medal space (from the profile card's medal entry): the user's medal level and counts, and the medals and titles worn. */
@RunWith(RobolectricTestRunner::class)
class MedalSpaceDialogTest {

    private val backEnd = FakeBackEnd()

    @After
    fun stop() = backEnd.shutdown()

    @Test
    fun theMedalSpaceShowsTheUsersCountsAndMedals() {
        backEnd.answer("/medal/level/info", ok("""{"uid":2002,"nick":"Sara","medalTotalNum":7,"total":3,"rank":12,"medalLevel":2,"medalLevelPic":"","avatar":""}"""))
        backEnd.answer("/medal/getSpaceDetail", ok("""{"medalList":[{"medalId":5,"medalName":"Star Singer","picUrl":"","vggUrl":""},{"medalId":6,"medalName":"Gifter","picUrl":"","vggUrl":""}],"titleList":[{"medalId":9,"medalName":"King","picUrl":"","vggUrl":""}]}"""))
        val activity = launchMain()
        backEnd.start()

        val dialog = MedalSpaceDialog(activity).apply { targetUid = 2002 }
        PopupHelper.showPopupWithOptions(activity, dialog, false, false, false, 60) // as the profile card's medal entry does
        assertTrue(awaitMain { dialog.mViewBinding?.tvUserInfoNick?.text?.toString() == "Sara" })
        val binding = dialog.mViewBinding!!
        assertEquals("7", binding.tvUserInfoMedal.text.toString())
        assertEquals("3", binding.tvUserInfoMedalUid.text.toString())
        assertEquals("12", binding.tvUserInfoMedalReputation.text.toString())
        assertTrue(formOf(backEnd.requestsTo("/medal/level/info").single()).contains("2002"))

        assertTrue(awaitMain { dialog.medalAdapter.items.size == 2 })
        assertEquals(listOf("Star Singer", "Gifter"), dialog.medalAdapter.items.map { (it as MedalEntity).medalName })
        assertEquals(listOf("King"), dialog.titleAdapter.items.map { (it as MedalEntity).medalName })
        assertEquals(View.VISIBLE, binding.nsv.visibility)
        assertEquals(View.GONE, binding.tvEmpty.visibility)
        assertTrue(formOf(backEnd.requestsTo("/medal/getSpaceDetail").single()).contains("2002"))

        // The name, counts and worn medals and titles each in their own place; the close button takes the finger and closes.
        assertTrue(runUntil { layOutWindow(binding.root); binding.rvTitle.childCount == 1 && binding.rvMedal.childCount == 2 })
        assertEquals(emptyList<String>(), overlaps(binding.root))
        assertEquals("ok", reach(binding.civCloseDialog))
        assertTrue(fingerTap(binding.civCloseDialog))
        assertTrue(awaitMain { !dialog.isShowing() })
    }

    @Test
    fun aUserWithoutMedalsGetsTheEmptyNote() {
        backEnd.answer("/medal/level/info", ok("""{"uid":2003,"nick":"Omar","medalTotalNum":0,"total":0,"rank":0}"""))
        backEnd.answer("/medal/getSpaceDetail", ok("""{"medalList":[],"titleList":[]}"""))
        val activity = launchMain()
        backEnd.start()

        val dialog = MedalSpaceDialog(activity).apply { targetUid = 2003 }
        PopupHelper.showPopupWithOptions(activity, dialog, false, false, false, 60)
        assertTrue(awaitMain { backEnd.requestsTo("/medal/getSpaceDetail").isNotEmpty() && dialog.mViewBinding?.tvEmpty?.visibility == View.VISIBLE })
        assertEquals(View.GONE, dialog.mViewBinding!!.nsv.visibility)
        assertEquals(0, dialog.medalAdapter.items.size)
    }
}
