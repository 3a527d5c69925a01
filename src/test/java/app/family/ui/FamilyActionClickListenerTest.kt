package app.family.ui

import android.view.View
import android.view.ViewGroup
import app.binding.OptionBinding
import app.chat.dialog.OptionDialog
import com.nw.nawa.voice.support.AppTestSupport.idleMain
import com.nw.nawa.voice.support.AppTestSupport.runUntil
import com.nw.nawa.voice.support.FakeBackEnd
import com.nw.nawa.voice.support.FakeBackEnd.Companion.dataOf
import com.nw.nawa.voice.support.FakeBackEnd.Companion.ok
import com.nw.nawa.voice.support.openFamilySettings
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The owner's approval row in the family settings: it offers the approval kinds, and the picked one is saved and shown. */
@RunWith(RobolectricTestRunner::class)
class FamilyActionClickListenerTest {

    private val backEnd = FakeBackEnd()

    @After
    fun stop() = backEnd.shutdown()

    private fun findOptions(view: View): OptionDialog? {
        if (view is OptionDialog) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) findOptions(view.getChildAt(i))?.let { return it }
        return null
    }

    @Test
    fun thePickedApprovalKindIsSavedForTheFamilyAndShown() {
        backEnd.answer("/family/muteType/update", ok("{}"))
        val (activity, settings) = backEnd.openFamilySettings(memberType = 1)
        settings.binding!!.secondRow.performClick()
        idleMain()
        val options = findOptions(activity.window.decorView)
        assertNotNull(options)
        val list = (options!!.mViewBinding as OptionBinding).optionList
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight)
        assertEquals(2, list.adapter!!.itemCount)
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()

        assertTrue(runUntil { backEnd.requestsTo("/family/muteType/update").isNotEmpty() })
        val sent = dataOf(backEnd.requestsTo("/family/muteType/update").single())
        assertEquals(77, sent["familyId"].asInt)
        assertEquals(1, sent["muteType"].asInt)
        assertTrue(runUntil { settings.binding!!.sixthLabel.text.toString() == "Approval (English)" })
    }
}
