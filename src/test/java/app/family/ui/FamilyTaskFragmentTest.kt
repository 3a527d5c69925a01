package app.family.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.binding.FamilyRuleBinding
import app.family2.FamilyRuleDialog
import app.main.MainFragment
import app.session.UserSession
import com.jeremyliao.liveeventbus.LiveEventBus
import com.nw.nawa.voice.business.family.entity.FamilyTaskEntity
import com.nw.nawa.voice.business.login.bean.LoginEntity
import com.nw.nawa.voice.business.main.MainActivity
import com.nw.nawa.voice.global.EventGo2GroupChat
import com.nw.nawa.voice.support.AppTestSupport.awaitMain
import com.nw.nawa.voice.support.AppTestSupport.idleMain
import com.nw.nawa.voice.support.AppTestSupport.launchMain
import com.nw.nawa.voice.support.AppTestSupport.runUntil
import com.nw.nawa.voice.support.FakeBackEnd
import com.nw.nawa.voice.support.FakeBackEnd.Companion.dataOf
import com.nw.nawa.voice.support.FakeBackEnd.Companion.ok
import com.nw.nawa.voice.support.fingerTap
import com.nw.nawa.voice.support.overlaps
import com.nw.nawa.voice.support.reach
import fragments.FragmentFinder
import groupchat.GroupChatFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The family's task page, opened from the group chat's task button (GroupClickListener): it asks for the
 * family's task info and lists it; its more button shows the family rules (FamilyRuleDialog) with the
 * server's creation limit.
 */
@RunWith(RobolectricTestRunner::class)
class FamilyTaskFragmentTest {

    private val backEnd = FakeBackEnd()

    @After
    fun stop() = backEnd.shutdown()

    @Test
    fun theGroupChatsTaskButtonListsTheFamilysTask() {
        backEnd.answer("/family/task/info", ok("""{"familyLevel":2,"familyCurrentValue":45,"familyMaxValue":120,"taskCurrentValue":3,"taskMaxValue":10,"signScore":5,"chatScore":1,"memberType":3}"""))
        val (activity, chat) = openGroupChat()
        chat.viewBinding!!.ivMembers.performClick()

        assertTrue(runUntil { activity.findFragment(FamilyTaskFragment::class.java)?.taskAdapter?.items?.size == 1 })
        val task = activity.findFragment(FamilyTaskFragment::class.java)!!
        assertEquals(808, task.familyId)
        assertEquals(808, dataOf(backEnd.requestsTo("/family/task/info").single())["familyId"].asInt)
        assertEquals(10L, (task.taskAdapter.items.single() as FamilyTaskEntity).taskMaxValue)
    }

    @Test
    fun theTaskPagesMoreButtonShowsTheFamilyRulesWithTheCreationLimit() {
        backEnd.answer("/family/task/info", ok("""{"familyLevel":2,"taskCurrentValue":3,"taskMaxValue":10}"""))
        backEnd.answer("/family/rule", ok("""{"createFamilyLimit":12}"""))
        val (activity, chat) = openGroupChat()
        chat.viewBinding!!.ivMembers.performClick()
        assertTrue(runUntil { activity.findFragment(FamilyTaskFragment::class.java)?.binding != null })
        activity.findFragment(FamilyTaskFragment::class.java)!!.binding!!.ivMore.performClick()
        idleMain()

        val rules = find(activity.window.decorView, FamilyRuleDialog::class.java)
        assertNotNull(rules)
        val ruleText = { (((rules!!.mViewBinding as FamilyRuleBinding?)?.scrollLayout as layoutbinding.TwoViewBinding?)?.first as TextView?)?.text?.toString() }
        assertTrue(runUntil { ruleText() == "Users at wealth level 12 or above can create a family" })
        assertTrue(backEnd.requestsTo("/family/rule").isNotEmpty())

        // Close and both tabs take a finger at their middle; the right tab shows the rewards pager, close closes.
        val b = rules!!.mViewBinding as FamilyRuleBinding
        for (v in listOf(b.ivClose, b.leftTabBg, b.rightTabBg)) assertEquals("ok", reach(v))
        assertEquals(listOf<String>(), overlaps(b.root))
        fingerTap(b.rightTabBg)
        assertEquals(View.VISIBLE, (b.tabPagerLayout.root as View).visibility)
        assertEquals(View.GONE, (b.scrollLayout.root as View).visibility)
        fingerTap(b.ivClose)
        assertTrue(runUntil { find(activity.window.decorView, FamilyRuleDialog::class.java) == null })
    }

    private fun openGroupChat(): Pair<MainActivity, GroupChatFragment> {
        backEnd.answer("/family/checkFamilyChat", ok("{}"))
        UserSession.saveLogin(LoginEntity("a", "n", "r", "bearer", 7, "ticket-7", false))
        backEnd.start()
        val activity = launchMain()
        assertTrue(awaitMain { FragmentFinder.getTopFragment(activity.supportFragmentManager, 0) is MainFragment })
        LiveEventBus.get(EventGo2GroupChat::class.java).post(EventGo2GroupChat("tid-808", "Night Owls", 808, 9))
        assertTrue(awaitMain { findGroupChat(activity.supportFragmentManager)?.viewBinding != null })
        return activity to findGroupChat(activity.supportFragmentManager)!!
    }

    private fun <T> find(view: View, type: Class<T>): T? {
        if (type.isInstance(view)) return type.cast(view)
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), type)?.let { return it }
        return null
    }

    private fun findGroupChat(manager: FragmentManager): GroupChatFragment? {
        for (f: Fragment in manager.fragments) {
            if (f is GroupChatFragment) return f
            findGroupChat(f.childFragmentManager)?.let { return it }
        }
        return null
    }
}
