package app.anniversary2

import android.view.View
import android.view.ViewGroup
import app.binding.TopThreeViewHolder
import app.main.MainFragment
import app.session.UserSession
import com.nw.nawa.voice.business.login.bean.LoginEntity
import com.nw.nawa.voice.support.AppTestSupport.awaitMain
import com.nw.nawa.voice.support.AppTestSupport.launchMain
import com.nw.nawa.voice.support.FakeBackEnd
import com.nw.nawa.voice.support.FakeBackEnd.Companion.ok
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import com.nw.nawa.voice.support.contrastOf
import com.nw.nawa.voice.support.fingerTap
import com.nw.nawa.voice.support.overlaps
import com.nw.nawa.voice.support.reach
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import fragments.FragmentFinder

/** The main page's version check: a newer version the back end reports shows the update popup, whose button opens the store page and closes it. */
@RunWith(RobolectricTestRunner::class)
class AppVersionDialogTest {

    private val backEnd = FakeBackEnd()

    @After
    fun stop() = backEnd.shutdown()

    /** Signed in, the launcher shows the main page, whose start asks for the version, answered as [showType]: the activity, and the popup once shown. */
    private fun openPopup(showType: Int): Pair<android.app.Activity, () -> AppVersionDialog?> {
        backEnd.answer("/version/check", ok("""{"needShow":true,"showType":$showType,"newVersion":"2.0.1","content":"Faster rooms","auditVersion":false}"""))
        UserSession.saveLogin(LoginEntity("a", "n", "r", "bearer", 1001, "ticket-1001", false))
        backEnd.start()
        val activity = launchMain()
        assertTrue(awaitMain { FragmentFinder.getTopFragment(activity.supportFragmentManager, 0) is MainFragment })
        val decor = activity.window.decorView as ViewGroup
        val shown = { (0 until decor.childCount).map(decor::getChildAt).filterIsInstance<AppVersionDialog>().firstOrNull() }
        assertTrue(awaitMain { shown()?.mViewBinding != null })
        return activity to shown
    }

    @Test
    fun aNewerVersionShowsTheUpdatePopupAndItsButtonOpensTheStore() {
        val (activity, shown) = openPopup(2)
        val binding = shown()!!.mViewBinding as TopThreeViewHolder
        assertEquals("New version 2.0.1", binding.tvVersion.text.toString())
        assertEquals("Faster rooms", binding.tvContent.text.toString())
        assertEquals(View.VISIBLE, binding.ivClose.visibility)
        // The store button says what it does; title, notes and button apart, each control in reach.
        assertEquals("Update", binding.tvConfirm.text.toString())
        assertEquals(emptyList<String>(), overlaps(binding.root))
        // The title shows whole, and the close mark reads on the popup's white.
        val title = binding.tvVersion
        assertTrue("title ${title.width} px", title.isShown && title.width >= title.paint.measureText(title.text.toString()))
        assertTrue(contrastOf(binding.ivClose) >= 3.0)
        for (v in listOf(binding.ivClose, binding.tvConfirm)) assertEquals("ok", reach(v))

        assertTrue(fingerTap(binding.tvConfirm))
        val store = shadowOf(activity).nextStartedActivity
        assertEquals("market://details?id=com.nw.nawa.voice", store.data.toString())
        assertEquals("com.android.vending", store.`package`)
        assertTrue(awaitMain { shown() == null })
    }

    @Test
    fun aForcedUpdateCannotBeClosed() {
        val (activity, shown) = openPopup(3)
        val binding = shown()!!.mViewBinding as TopThreeViewHolder
        assertEquals(View.GONE, binding.ivClose.visibility)
        assertEquals("Update", binding.tvConfirm.text.toString())
        assertEquals("ok", reach(binding.tvConfirm))

        assertTrue(fingerTap(binding.tvConfirm))
        assertEquals("market://details?id=com.nw.nawa.voice", shadowOf(activity).nextStartedActivity.data.toString())
        awaitMain(500) { false }
        assertTrue(shown() != null)
    }

    @Test
    fun theCloseButtonClosesThePopup() {
        val (_, shown) = openPopup(2)
        val close = (shown()!!.mViewBinding as TopThreeViewHolder).ivClose
        assertEquals("ok", reach(close))
        assertTrue(fingerTap(close))
        assertTrue(awaitMain { shown() == null })
    }
}
