package app.medal2

import app.binding.MedalRuleBinding
import app.medal3.MedalFragment
import com.nw.nawa.voice.support.AppTestSupport.runUntil
import com.nw.nawa.voice.support.FakeBackEnd
import com.nw.nawa.voice.support.FakeBackEnd.Companion.ok
import com.nw.nawa.voice.support.findShown
import com.nw.nawa.voice.support.openMeTab
import com.nw.nawa.voice.support.topPage
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import com.nw.nawa.voice.support.fingerTap
import com.nw.nawa.voice.support.overlaps
import com.nw.nawa.voice.support.reach
import com.nw.nawa.voice.support.layOutScreen
import com.nw.nawa.voice.support.layOutWindow
import org.junit.Assert.assertEquals
import com.nw.nawa.voice.R
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The medal rules: the medal page's rule icon shows them in a popup, and the popup's close button closes it. */
@RunWith(RobolectricTestRunner::class)
class MedalRuleDialogTest {

    private val backEnd = FakeBackEnd()

    @After
    fun stop() = backEnd.shutdown()

    @Test
    fun theRuleIconShowsTheRulesAndTheCloseButtonClosesThem() {
        backEnd.answer("/medal/list", ok("[]"))
        backEnd.answer("/medal/newlyList", ok("[]"))
        val (activity, mine) = backEnd.openMeTab()
        mine.binding!!.medalEntry.performClick()
        assertTrue(runUntil { (activity.topPage() as? MedalFragment)?.binding != null })
        val medals = activity.topPage() as MedalFragment
        val decor = activity.window.decorView

        medals.binding!!.run {
            layOutWindow(root)
            for (v in listOf(closeIcon, topImage, tabLayout.getTabAt(0)!!.view)) assertEquals("ok", reach(v))
            assertEquals(emptyList<String>(), overlaps(root))
        }
        assertTrue(fingerTap(medals.binding!!.closeIcon))
        assertTrue(runUntil { findShown(decor, MedalRuleDialog::class.java)?.mViewBinding != null })
        val rules = findShown(decor, MedalRuleDialog::class.java)!!
        // The title and the six rules show their texts.
        val texts = listOf(R.id.tv_title, R.id.view_067c, R.id.view_067d, R.id.view_067e, R.id.view_067f, R.id.view_0680, R.id.view_0681)
            .map { ((rules as android.view.View).findViewById<android.view.View>(it) as android.widget.TextView).text.toString() }
        assertEquals(listOf(R.string.medal_rule_title, R.string.medal_rule_1, R.string.medal_rule_2, R.string.medal_rule_3, R.string.medal_rule_4,
            R.string.medal_rule_5, R.string.medal_rule_6).map { activity.getString(it) }, texts)

        layOutWindow(rules)
        assertEquals("ok", reach((rules.mViewBinding as MedalRuleBinding).imageView))
        assertEquals(emptyList<String>(), overlaps(rules))
        assertTrue(fingerTap((rules.mViewBinding as MedalRuleBinding).imageView))
        assertTrue(runUntil { findShown(decor, MedalRuleDialog::class.java) == null })
    }
}
