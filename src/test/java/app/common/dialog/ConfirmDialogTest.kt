package app.common.dialog

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.family.ui.FamilyDetailFragment
import app.family.ui.FamilyListFragment
import app.main.MainFragment
import app.session.UserSession
import com.nw.nawa.voice.R
import com.nw.nawa.voice.business.login.bean.LoginEntity
import com.nw.nawa.voice.business.main.MainActivity
import com.nw.nawa.voice.support.AppTestSupport.awaitMain
import com.nw.nawa.voice.support.AppTestSupport.idleMain
import com.nw.nawa.voice.support.AppTestSupport.launchMain
import com.nw.nawa.voice.support.AppTestSupport.runUntil
import com.nw.nawa.voice.support.FakeBackEnd
import com.nw.nawa.voice.support.FakeBackEnd.Companion.dataOf
import com.nw.nawa.voice.support.FakeBackEnd.Companion.ok
import fragments.FragmentFinder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The confirm popup (ConfirmDialog) as the family pages use it: a user who has already applied to one family and
 * asks to join another is asked first; Confirm sends the apply to the new family, Cancel sends nothing.
 */
@RunWith(RobolectricTestRunner::class)
class ConfirmDialogTest {

    private val backEnd = FakeBackEnd()

    @After
    fun stop() = backEnd.shutdown()

    private fun family(id: Int, owner: Int, title: String) =
        """{"familyId":$id,"familyOwnerId":$owner,"familyTitle":"$title","familyDesc":"","memberNum":12,"memberNumLimit":50,
            |"familyLevel":1,"familyCurrentValue":0,"familyMaxValue":100,"joinFamilyStatus":0,"imTid":"tid-$id"}""".trimMargin()

    private fun shownConfirm(root: View): ConfirmDialog? {
        if (root is ConfirmDialog) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) shownConfirm(root.getChildAt(i))?.let { return it }
        return null
    }

    /**
     * From the family list, the user applies to "Night Owls" (77), then opens "Early Birds" (88) and taps its Join:
     * returns the confirm popup that asks first.
     */
    private fun applyToOneThenJoinAnother(): Pair<MainActivity, ConfirmDialog> {
        backEnd.answer("/family/list", ok("[" + family(77, 9, "Night Owls") + "," + family(88, 10, "Early Birds") + "]"))
        backEnd.answer("/family/applyJoin", ok("1"))
        val detail = { request: okhttp3.mockwebserver.RecordedRequest ->
            val asked = dataOf(request)
            if (asked.get("familyId")?.asInt == 88 || asked.get("targetUid")?.asInt == 10) ok(family(88, 10, "Early Birds"))
            else ok(family(77, 9, "Night Owls"))
        }
        backEnd.answer("/family/info", detail)
        backEnd.answer("/family/details", detail)
        UserSession.saveLogin(LoginEntity("a", "n", "r", "bearer", 1001, "ticket-1001", false))
        backEnd.start()
        val activity = launchMain()
        assertTrue(awaitMain { FragmentFinder.getTopFragment(activity.supportFragmentManager, 0) is MainFragment })
        // The family list, as the home page's family entry opens it.
        val list = FamilyListFragment()
        activity.startFragment(list, 0)
        idleMain()
        val rows = list.binding!!.recyclerView
        assertTrue(runUntil { rows.findViewHolderForAdapterPosition(1)?.itemView?.findViewById<TextView>(R.id.tv_join) != null })

        rows.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tv_join)!!.performClick()
        assertTrue(runUntil { list.joinedEntity?.familyId == 77 })
        rows.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertTrue(runUntil { activity.findFragment(FamilyDetailFragment::class.java)?.binding != null })
        val page = activity.findFragment(FamilyDetailFragment::class.java)!!
        assertEquals(88, page.familyEntity!!.familyId)
        assertTrue(runUntil { page.binding!!.tvJoin.text.toString() == activity.getString(R.string.join) })

        page.binding!!.tvJoin.performClick()

        assertTrue(runUntil { shownConfirm(activity.window.decorView)?.mViewBinding != null })
        return activity to shownConfirm(activity.window.decorView)!!
    }

    @Test
    fun confirmingSendsTheApplyToTheOtherFamily() {
        val (activity, dialog) = applyToOneThenJoinAnother()
        val shown = dialog.mViewBinding as binding.ConfirmDialogBinding
        assertEquals(activity.getString(R.string.family_joined_other_title), shown.titleView.text.toString())
        assertEquals(activity.getString(R.string.family_joined_other_desc), shown.subtitleView.text.toString())
        assertEquals(activity.getString(R.string.confirm), shown.confirmButton.text.toString())
        // Nothing is sent for the new family before the user answers.
        assertEquals(listOf(77), backEnd.requestsTo("/family/applyJoin").map { dataOf(it)["familyId"].asInt })

        shown.confirmButton.performClick()

        assertTrue(runUntil { backEnd.requestsTo("/family/applyJoin").size == 2 })
        assertEquals(88, dataOf(backEnd.requestsTo("/family/applyJoin").last())["familyId"].asInt)
        assertTrue(runUntil { shownConfirm(activity.window.decorView) == null })
    }

    @Test
    fun cancellingSendsNothing() {
        val (activity, dialog) = applyToOneThenJoinAnother()
        val shown = dialog.mViewBinding as binding.ConfirmDialogBinding
        assertEquals(activity.getString(R.string.cancel), shown.cancelButton.text.toString())

        shown.cancelButton.performClick()

        assertTrue(runUntil { shownConfirm(activity.window.decorView) == null })
        assertFalse("no apply goes out", awaitMain(1_000) { backEnd.requestsTo("/family/applyJoin").size > 1 })
        assertEquals(null, activity.findFragment(FamilyDetailFragment::class.java)!!.loadingDialog)
    }
}
