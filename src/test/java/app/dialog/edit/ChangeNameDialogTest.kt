package app.dialog.edit

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import app.network.HttpManager
import app.profile.edit.EditUserInfoFragment
import app.session.UserSession
import com.nw.nawa.voice.R
import com.nw.nawa.voice.business.login.bean.LoginEntity
import com.nw.nawa.voice.business.profile.entity.UserInfoEntity
import com.nw.nawa.voice.support.AppTestSupport.awaitMain
import com.nw.nawa.voice.support.AppTestSupport.idleMain
import com.nw.nawa.voice.support.AppTestSupport.launchMain
import com.nw.nawa.voice.support.FakeBackEnd
import com.nw.nawa.voice.support.FakeBackEnd.Companion.ok
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The edit-profile page's nickname row opens the rename dialog; saving sends the new name and shows it. */
@RunWith(RobolectricTestRunner::class)
class ChangeNameDialogTest {
    private val backEnd = FakeBackEnd()

    @Before
    fun setUp() {
        // As the real back end: the user's data carries what the last update set.
        backEnd.answer("/user/getUserInfo") {
            val saved = backEnd.requestsTo("/user/update").lastOrNull()?.let { FakeBackEnd.dataOf(it).get("nick")?.asString }
            ok("""{"uid":1001,"userDesc":"Old sign","nick":"${saved ?: "Old"}"}""")
        }
        backEnd.answer("/user/update", ok("""{"uid":1001}"""))
        backEnd.start()
        // Signed in, as the edit page needs: the launcher shows the main page under it.
        UserSession.saveLogin(LoginEntity("a", "n", "r", "bearer", 1001, "ticket-1001", false))
        UserSession.update(UserInfoEntity(uid = 1001, nick = "Old", userDesc = "Old sign"))
    }

    @After
    fun tearDown() = backEnd.shutdown()

    private fun openDialog(): Pair<EditUserInfoFragment, ChangeNameDialog> {
        val activity = launchMain()
        val page = EditUserInfoFragment()
        activity.showFragment(page)
        assertTrue(awaitMain { page.binding != null })
        // The page's own load of the user (and the main page's start-up requests) come back first, so
        // a late answer does not overwrite what the dialog saves.
        awaitMain { backEnd.requestsTo("/user/getUserInfo").isNotEmpty() && HttpManager.client.dispatcher.runningCallsCount() == 0 }
        Thread.sleep(100)
        idleMain()
        page.binding!!.tvNickname.performClick()
        idleMain()
        val dialog = findPopup(activity.window.decorView)
        assertNotNull("the nickname row opens the rename dialog", dialog)
        return page to dialog!!
    }

    private fun findPopup(view: View): ChangeNameDialog? {
        if (view is ChangeNameDialog && view.isShow) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) findPopup(view.getChildAt(i))?.let { return it }
        return null
    }

    @Test
    fun savingANewNameSendsItAndShowsItOnTheProfile() {
        val (page, dialog) = openDialog()
        val binding = dialog.mViewBinding!!
        assertEquals("Old", binding.nameInput.text.toString())

        binding.nameInput.setText("Layla")
        assertEquals("5/30", binding.tvCount.text.toString())
        binding.confirmButton.performClick()

        assertTrue("the new name goes to /user/update", awaitMain { backEnd.requestsTo("/user/update").isNotEmpty() })
        val sent = FakeBackEnd.formOf(backEnd.requestsTo("/user/update")[0])
        assertTrue(sent, sent.contains("\"nick\":\"Layla\""))
        assertTrue("the profile shows the new name", awaitMain { page.binding!!.tvNickname.text.toString() == "Layla" })
        // The dismiss animation runs its 300 ms first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertFalse("the dialog closes", dialog.isShow)
    }

    @Test
    fun anEmptyNameIsRefusedWithATipAndNothingIsSent() {
        val (page, dialog) = openDialog()
        val binding = dialog.mViewBinding!!

        binding.nameInput.setText("")
        binding.confirmButton.performClick()
        idleMain()

        assertEquals(page.getString(R.string.change_name_empty), ShadowToast.getTextOfLatestToast())
        assertTrue(dialog.isShow)
        Thread.sleep(200)
        assertTrue(backEnd.requestsTo("/user/update").isEmpty())
    }
}
