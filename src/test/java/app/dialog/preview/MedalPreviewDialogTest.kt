package app.dialog.preview

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.main.MainFragment
import app.session.UserSession
import app.tabs.NewUserHonorFragment
import com.nw.nawa.voice.R
import com.nw.nawa.voice.business.login.bean.LoginEntity
import com.nw.nawa.voice.support.AppTestSupport.awaitMain
import com.nw.nawa.voice.support.AppTestSupport.launchMain
import com.nw.nawa.voice.support.AppTestSupport.runUntil
import com.nw.nawa.voice.support.FakeBackEnd
import com.nw.nawa.voice.support.FakeBackEnd.Companion.ok
import fragments.FragmentFinder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The new users' honor page, prize tab: tapping a medal prize previews the medal's animation. */
@RunWith(RobolectricTestRunner::class)
class MedalPreviewDialogTest {

    private val backEnd = FakeBackEnd()

    @After
    fun stop() = backEnd.shutdown()

    /** The shown prize name [name]'s slot: the name's parent. */
    private fun slotOf(root: View, name: String): View? {
        if (root is TextView && root.id == R.id.tv_prize_name && root.isShown && root.text.toString() == name) return root.parent as View
        if (root is ViewGroup) for (i in 0 until root.childCount) slotOf(root.getChildAt(i), name)?.let { return it }
        return null
    }

    private fun findShown(view: View): MedalPreviewDialog? {
        if (view is MedalPreviewDialog && view.isShow) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) findShown(view.getChildAt(i))?.let { return it }
        return null
    }

    @Test
    fun tappingAMedalPrizePlaysTheMedalsAnimation() {
        UserSession.saveLogin(LoginEntity("a", "n", "r", "bearer", 1001, "ticket-1001", false))
        backEnd.start()
        val animation = backEnd.server.url("/fx/star-medal.svga").toString()
        backEnd.answer("/allrank/getNewUserHistoryRank", ok("[]"))
        backEnd.answer("/hd/activity/queryActPrizeList", ok("""{"1":[{"prizeName":"Star medal","prizeType":"medal","prizeImgUrl":"",
            |"svgaUrl":"$animation"}],"2":[],"3":[]}""".trimMargin()))
        val activity = launchMain()
        assertTrue(awaitMain { FragmentFinder.getTopFragment(activity.supportFragmentManager, 0) is MainFragment })
        val home = FragmentFinder.getTopFragment(activity.supportFragmentManager, 0) as MainFragment
        val page = NewUserHonorFragment()
        home.startFragment(page) // as the new users' rank page's honor button does
        assertTrue(awaitMain { page.binding != null })
        page.binding!!.tabLayout.getTabAt(1)!!.select()
        assertTrue(runUntil { slotOf(page.binding!!.root, "Star medal") != null })

        // Looked for at once: a preview whose animation fails to load closes itself.
        slotOf(page.binding!!.root, "Star medal")!!.findViewById<View>(R.id.iv_prize)!!.performClick()
        val dialog = findShown(activity.window.decorView)
        assertNotNull("tapping the medal previews it", dialog)
        assertEquals(animation, dialog!!.svgaUrl)
        assertTrue("the medal's animation is fetched", awaitMain { backEnd.requestsTo("/fx/star-medal.svga").isNotEmpty() })
    }
}
