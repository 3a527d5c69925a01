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

    @Test
    fun aNewerVersionShowsTheUpdatePopupAndItsButtonOpensTheStore() {
        backEnd.answer("/version/check", ok("""{"needShow":true,"showType":2,"newVersion":"2.0.1","content":"Faster rooms","auditVersion":false}"""))
        UserSession.saveLogin(LoginEntity("a", "n", "r", "bearer", 1001, "ticket-1001", false))
        backEnd.start()
        // Signed in, the launcher shows the main page, whose start asks for the version.
        val activity = launchMain()
        assertTrue(awaitMain { FragmentFinder.getTopFragment(activity.supportFragmentManager, 0) is MainFragment })

        val decor = activity.window.decorView as ViewGroup
        fun shown() = (0 until decor.childCount).map(decor::getChildAt).filterIsInstance<AppVersionDialog>().firstOrNull()
        assertTrue(awaitMain { shown()?.mViewBinding != null })
        val dialog = shown()!!
        val binding = dialog.mViewBinding as TopThreeViewHolder
        assertEquals("New version 2.0.1", binding.tvVersion.text.toString())
        assertEquals("Faster rooms", binding.tvContent.text.toString())
        assertEquals(View.VISIBLE, binding.ivClose.visibility)
        // The store button says what it does; title, notes and button apart, each control in reach.
        assertEquals("Update", binding.tvConfirm.text.toString())
        assertEquals(emptyList<String>(), overlaps(binding.root))
        for (v in listOf(binding.ivClose, binding.tvConfirm)) assertEquals("ok", reach(v))

        assertTrue(fingerTap(binding.tvConfirm))
        val store = shadowOf(activity).nextStartedActivity
        assertEquals("market://details?id=com.nw.nawa.voice", store.data.toString())
        assertEquals("com.android.vending", store.`package`)
        assertTrue(awaitMain { shown() == null })
    }

    @Test
    fun aForcedUpdateCannotBeClosed() {
        backEnd.answer("/version/check", ok("""{"needShow":true,"showType":3,"newVersion":"3.0.0","content":"Required","auditVersion":false}"""))
        UserSession.saveLogin(LoginEntity("a", "n", "r", "bearer", 1001, "ticket-1001", false))
        backEnd.start()
        // Signed in, the launcher shows the main page, whose start asks for the version.
        val activity = launchMain()
        assertTrue(awaitMain { FragmentFinder.getTopFragment(activity.supportFragmentManager, 0) is MainFragment })

        val decor = activity.window.decorView as ViewGroup
        fun shown() = (0 until decor.childCount).map(decor::getChildAt).filterIsInstance<AppVersionDialog>().firstOrNull()
        assertTrue(awaitMain { shown()?.mViewBinding != null })
        val binding = shown()!!.mViewBinding as TopThreeViewHolder
        assertEquals(View.GONE, binding.ivClose.visibility)
        assertEquals("Update", binding.tvConfirm.text.toString())
        assertEquals("ok", reach(binding.tvConfirm))

        assertTrue(fingerTap(binding.tvConfirm))
        assertEquals("market://details?id=com.nw.nawa.voice", shadowOf(activity).nextStartedActivity.data.toString())
        awaitMain(500) { false }
        assertTrue(shown() != null)
    }
}
