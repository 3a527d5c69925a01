package app.family.ui

import com.nw.nawa.voice.support.fingerTap
import com.nw.nawa.voice.support.overlaps
import com.nw.nawa.voice.support.reach
import com.nw.nawa.voice.support.AppTestSupport.idleMain
import com.nw.nawa.voice.support.AppTestSupport.runUntil
import com.nw.nawa.voice.support.FakeBackEnd
import com.nw.nawa.voice.support.FakeBackEnd.Companion.dataOf
import com.nw.nawa.voice.support.openFamilySettings
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The family settings: they load the family by its id and show it; the notification switch turns the family's messages on at the back end. */
@RunWith(RobolectricTestRunner::class)
class FamilySettingFragmentTest {

    private val backEnd = FakeBackEnd()

    @After
    fun stop() = backEnd.shutdown()

    @Test
    fun theSettingsShowTheFamilyAndTheSwitchTurnsItsMessagesOn() {
        val (_, settings) = backEnd.openFamilySettings(memberType = 1)
        assertEquals(77, dataOf(backEnd.requestsTo("/family/details").single())["familyId"].asInt)
        val b = settings.binding!!
        assertEquals("Night Owls", b.titleText.text.toString())
        assertEquals("12/50", b.memberCountText.text.toString())
        assertEquals("we sing late", b.descText.text.toString())
        assertEquals(android.view.View.VISIBLE, b.managerView.visibility)
        assertTrue(!b.notifySwitch.isSelected)

        // Every row, the switch and the leave button take a finger at their middle; the labels don't cover each other.
        // Before anything scrolls: no text covers another (scrolled rows pass under the bar, which clips them).
        assertEquals(listOf<String>(), overlaps(b.root))
        // (The rows scroll below the bar: each is scrolled into view, as a finger would, before it is reached.)
        for (v in listOf(b.backIcon, b.thirdRow, b.seventhRow, b.firstPanel, b.secondPanel, b.secondRow, b.fifthRow, b.firstRow,
                b.fourthRow, b.sixthRow, b.actionIcon, b.secondLabel)) {
            v.requestRectangleOnScreen(android.graphics.Rect(0, 0, v.width, v.height), true)
            com.nw.nawa.voice.support.AppTestSupport.idleMain()
            assertEquals("ok", reach(v))
        }
        assertTrue("member avatars' row ${b.optionList.width}x${b.optionList.height}", b.optionList.width > 0 && b.optionList.height > 0)

        fingerTap(b.actionIcon)
        assertTrue(runUntil { backEnd.requestsTo("/family/openMsgMute").isNotEmpty() })
        assertEquals(77, dataOf(backEnd.requestsTo("/family/openMsgMute").single())["familyId"].asInt)
        idleMain()
        assertTrue(b.notifySwitch.isSelected)
    }
}
