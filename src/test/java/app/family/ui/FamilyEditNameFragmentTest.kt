package app.family.ui

import com.nw.nawa.voice.support.fingerTap
import com.nw.nawa.voice.support.overlaps
import com.nw.nawa.voice.support.reach
import com.nw.nawa.voice.support.AppTestSupport.runUntil
import com.nw.nawa.voice.support.FakeBackEnd
import com.nw.nawa.voice.support.FakeBackEnd.Companion.dataOf
import com.nw.nawa.voice.support.FakeBackEnd.Companion.ok
import com.nw.nawa.voice.support.openFamilySettings
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The family name page, opened by the owner from the settings: the new name goes to the back end as the family's title,
 * the page closes and the settings page shows the new name.
 */
@RunWith(RobolectricTestRunner::class)
class FamilyEditNameFragmentTest {

    private val backEnd = FakeBackEnd()

    @After
    fun stop() = backEnd.shutdown()

    @Test
    fun theNewNameIsSavedAsTheFamilysTitleAndShownOnTheSettings() {
        backEnd.answer("/family/updateFamily", ok("{}"))
        val (activity, settings) = backEnd.openFamilySettings(memberType = 1)
        fingerTap(settings.binding!!.seventhRow)
        assertTrue(runUntil { activity.findFragment(FamilyEditNameFragment::class.java)?.binding != null })
        val page = activity.findFragment(FamilyEditNameFragment::class.java)!!
        val b = page.binding!!
        assertEquals("Night Owls", b.editText.text.toString())
        assertEquals("10/30", b.countText.text.toString())

        b.editText.setText("  Night Hawks ")
        for (v in listOf(b.backView, b.editText, b.confirmView)) assertEquals("ok", reach(v))
        assertEquals(listOf<String>(), overlaps(b.root))
        fingerTap(b.confirmView)
        assertTrue(runUntil { backEnd.requestsTo("/family/updateFamily").isNotEmpty() })
        val sent = dataOf(backEnd.requestsTo("/family/updateFamily").single())
        assertEquals(77, sent["familyId"].asInt)
        assertEquals("Night Hawks", sent["title"].asString)
        assertTrue(runUntil { activity.findFragment(FamilyEditNameFragment::class.java) == null })
        assertEquals("Night Hawks", settings.binding!!.titleText.text.toString())
    }
}
