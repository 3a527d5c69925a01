package app.dialog.language

import android.view.View
import android.view.ViewGroup
import app.handler.LocaleUtils
import app.mine.MineFragment
import com.nw.nawa.voice.business.main.MainActivity
import app.session.UserSession
import com.nw.nawa.voice.business.profile.entity.UserInfoEntity
import com.nw.nawa.voice.support.AppTestSupport.awaitMain
import com.nw.nawa.voice.support.AppTestSupport.idleMain
import com.nw.nawa.voice.support.AppTestSupport.launchMain
import com.nw.nawa.voice.support.FakeBackEnd
import com.nw.nawa.voice.support.FakeBackEnd.Companion.ok
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.nw.nawa.voice.R
import com.nw.nawa.voice.support.AppTestSupport.runUntil
import com.nw.nawa.voice.support.fingerTapLater
import com.nw.nawa.voice.support.openMeTab
import com.nw.nawa.voice.support.overlaps

/** The "me" tab's language entry opens the language list; a new pick is sent, kept and the app restarts in it. */
@RunWith(RobolectricTestRunner::class)
class LanguageChangeDialogTest {
    private val backEnd = FakeBackEnd()

    @Before
    fun setUp() {
        backEnd.answer("/user/live/updateUserLang", ok("{}"))
    }

    @After
    fun tearDown() = backEnd.shutdown()

    private fun findDialog(view: View): LanguageChangeDialog? {
        if (view is LanguageChangeDialog) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) findDialog(view.getChildAt(i))?.let { return it }
        return null
    }

    @Test
    fun pickingALanguageSendsItKeepsItAndRestartsTheApp() {
        backEnd.start()
        UserSession.update(UserInfoEntity(uid = 1001, nick = "Me"))
        val activity = launchMain()
        val mine = MineFragment()
        activity.showFragment(mine)
        assertTrue(awaitMain { mine.binding != null })
        mine.binding!!.languageEntry.performClick()
        idleMain()
        val dialog = findDialog(activity.window.decorView)
        assertNotNull("the language entry opens the language list", dialog)

        val list = dialog!!.mViewBinding!!.recyclerView
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight)
        val spanish = list.findViewHolderForAdapterPosition(3)!!.itemView
        assertEquals("Español", (spanish as android.widget.TextView).text.toString())
        spanish.performClick()

        assertTrue("the pick goes to /user/live/updateUserLang", awaitMain { backEnd.requestsTo("/user/live/updateUserLang").isNotEmpty() })
        assertEquals("es-ES", FakeBackEnd.dataOf(backEnd.requestsTo("/user/live/updateUserLang")[0]).get("newLang").asString)
        assertTrue(awaitMain { LocaleUtils.getAppLanguage() == "es-ES" })
        val restart = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertNotNull("the app starts again in the new language", restart)
        assertEquals(activity.packageManager.getLaunchIntentForPackage(activity.packageName)!!.component, restart.component)
    }

    /**
     * The "me" tab's language entry, tapped by a finger (the tab scrolled to it), opens the list under its title, no
     * texts crossing; Cancel, in the window under the six languages, reached by a finger, closes it with nothing sent
     * and the language kept.
     */
    @Test
    fun cancelClosesTheListWithNothingPicked() {
        val (activity, _) = openTheListByFinger()
        val before = LocaleUtils.getAppLanguage()
        val dialog = findDialog(activity.window.decorView)!!
        assertEquals(activity.getString(R.string.mine_language), dialog.findViewById<android.widget.TextView>(R.id.tv_title)!!.text.toString())
        assertEquals(emptyList<String>(), overlaps(dialog))
        assertEquals(activity.getString(R.string.cancel), dialog.mViewBinding!!.tvConfirm.text.toString())

        fingerTapLater(dialog.mViewBinding!!.tvConfirm)

        assertTrue("the list closes", runUntil { findDialog(activity.window.decorView) == null })
        assertTrue(backEnd.requestsTo("/user/live/updateUserLang").isEmpty())
        assertEquals(before, LocaleUtils.getAppLanguage())
    }

    /** The device's back key, with the list opened by a finger, closes it with nothing sent and the language kept. */
    @Test
    fun backClosesTheListWithNothingPicked() {
        val (activity, mine) = openTheListByFinger()
        val before = LocaleUtils.getAppLanguage()

        for (action in intArrayOf(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.ACTION_UP))
            activity.dispatchKeyEvent(android.view.KeyEvent(action, android.view.KeyEvent.KEYCODE_BACK))

        assertTrue("the list closes", runUntil { findDialog(activity.window.decorView) == null })
        assertTrue(backEnd.requestsTo("/user/live/updateUserLang").isEmpty())
        assertEquals(before, LocaleUtils.getAppLanguage())
        assertTrue("the me tab stays", !activity.isFinishing && mine.isResumed)
    }

    /** The "me" tab's language entry, scrolled to and tapped by a finger: the tab and its page once the list shows. */
    private fun openTheListByFinger(): Pair<MainActivity, MineFragment> {
        val (activity, mine) = backEnd.openMeTab()
        val entry = mine.binding!!.languageEntry
        entry.requestRectangleOnScreen(android.graphics.Rect(0, 0, entry.width, entry.height), true)
        idleMain()
        fingerTapLater(entry)
        assertTrue(runUntil { (findDialog(activity.window.decorView)?.mViewBinding?.recyclerView?.childCount ?: 0) > 0 })
        return activity to mine
    }
}
