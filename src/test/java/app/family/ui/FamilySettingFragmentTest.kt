package app.family.ui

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

        b.actionIcon.performClick()
        assertTrue(runUntil { backEnd.requestsTo("/family/openMsgMute").isNotEmpty() })
        assertEquals(77, dataOf(backEnd.requestsTo("/family/openMsgMute").single())["familyId"].asInt)
        idleMain()
        assertTrue(b.notifySwitch.isSelected)
    }
}
