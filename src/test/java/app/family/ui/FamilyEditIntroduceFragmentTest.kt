package app.family.ui

import com.nw.nawa.voice.support.fingerTap
import com.nw.nawa.voice.support.overlaps
import com.nw.nawa.voice.support.reach
import android.os.Looper
import app.tracking.ViewUtils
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
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The family introduction page, opened by the owner from the settings: the new text goes to the back end as the family's
 * description, the page closes, the settings page shows the new text and the page opened again starts from it.
 */
@RunWith(RobolectricTestRunner::class)
class FamilyEditIntroduceFragmentTest {

    private val backEnd = FakeBackEnd()

    @After
    fun stop() = backEnd.shutdown()

    @Test
    fun theNewIntroductionIsSavedAsTheFamilysDescriptionAndShownOnTheSettings() {
        backEnd.answer("/family/updateFamily", ok("{}"))
        val (activity, settings) = backEnd.openFamilySettings(memberType = 1)
        fingerTap(settings.binding!!.firstPanel)
        assertTrue(runUntil { activity.findFragment(FamilyEditIntroduceFragment::class.java)?.binding != null })
        val page = activity.findFragment(FamilyEditIntroduceFragment::class.java)!!
        val b = page.binding!!
        assertEquals("we sing late", b.etIntroduce.text.toString())

        b.etIntroduce.setText(" we sing at dawn ")
        for (v in listOf(b.backView, b.etIntroduce, b.confirmView)) assertEquals("ok", reach(v))
        assertEquals(listOf<String>(), overlaps(b.root))
        fingerTap(b.confirmView)
        assertTrue(runUntil { backEnd.requestsTo("/family/updateFamily").isNotEmpty() })
        val sent = dataOf(backEnd.requestsTo("/family/updateFamily").single())
        assertEquals(77, sent["familyId"].asInt)
        assertEquals("we sing at dawn", sent["desc"].asString)
        assertTrue(!sent.has("title"))
        assertTrue(runUntil { activity.findFragment(FamilyEditIntroduceFragment::class.java) == null })
        assertEquals("we sing at dawn", settings.binding!!.descText.text.toString())

        // The panel drops a second tap within ViewUtils.CLICK_INTERVAL_MS of the first (the looper's clock).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewUtils.CLICK_INTERVAL_MS))
        settings.binding!!.firstPanel.performClick()
        assertTrue(runUntil { activity.findFragment(FamilyEditIntroduceFragment::class.java)?.binding != null })
        assertEquals("we sing at dawn", activity.findFragment(FamilyEditIntroduceFragment::class.java)!!.binding!!.etIntroduce.text.toString())
    }
}
