package app.dialog.edit

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import app.profile.edit.EditUserInfoFragment
import app.network.HttpManager
import app.session.UserSession
import com.nw.nawa.voice.business.login.bean.LoginEntity
import com.nw.nawa.voice.R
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
import org.robolectric.shadows.ShadowToast
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The edit-profile page's bio row opens the signature dialog; saving sends the new bio and shows it. */
@RunWith(RobolectricTestRunner::class)
class ChangeSignDialogTest {
    private val backEnd = FakeBackEnd()

    @Before
    fun setUp() {
        // As the real back end: the user's data carries what the last update set.
        backEnd.answer("/user/getUserInfo") {
            val saved = backEnd.requestsTo("/user/update").lastOrNull()?.let { FakeBackEnd.dataOf(it).get("userDesc")?.asString }
            ok("""{"uid":1001,"nick":"Old","userDesc":"${saved ?: "Old sign"}"}""")
        }
        backEnd.answer("/user/update", ok("""{"uid":1001}"""))
        backEnd.start()
        // Signed in, as the edit page needs: the launcher shows the main page under it.
        UserSession.saveLogin(LoginEntity("a", "n", "r", "bearer", 1001, "ticket-1001", false))
        UserSession.update(UserInfoEntity(uid = 1001, nick = "Old", userDesc = "Old sign"))
    }

    @After
    fun tearDown() = backEnd.shutdown()

    private fun openDialog(): Pair<EditUserInfoFragment, ChangeSignDialog> {
        val activity = launchMain()
        val page = EditUserInfoFragment()
        activity.showFragment(page)
        assertTrue(awaitMain { page.binding != null })
        // The page's own load of the user (and the main page's start-up requests) come back first, so
        // a late answer does not overwrite what the dialog saves.
        awaitMain { backEnd.requestsTo("/user/getUserInfo").isNotEmpty() && HttpManager.client.dispatcher.runningCallsCount() == 0 }
        Thread.sleep(100)
        idleMain()
        page.binding!!.tvUserDesc.performClick()
        idleMain()
        val dialog = findPopup(activity.window.decorView)
        assertNotNull("the bio row opens the signature dialog", dialog)
        return page to dialog!!
    }

    private fun findPopup(view: View): ChangeSignDialog? {
        if (view is ChangeSignDialog && view.isShow) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) findPopup(view.getChildAt(i))?.let { return it }
        return null
    }

    @Test
    fun savingANewBioSendsItAndShowsItOnTheProfile() {
        val (page, dialog) = openDialog()
        val binding = dialog.mViewBinding!!
        assertEquals("Old sign", binding.signInput.text.toString())

        binding.signInput.setText("Hello there")
        assertEquals("11/100", binding.tvCount.text.toString())
        binding.confirmButton.performClick()

        assertTrue("the new bio goes to /user/update", awaitMain { backEnd.requestsTo("/user/update").isNotEmpty() })
        val sent = FakeBackEnd.formOf(backEnd.requestsTo("/user/update")[0])
        assertTrue(sent, sent.contains("\"userDesc\":\"Hello there\""))
        assertTrue("the profile shows the new bio", awaitMain { page.binding!!.tvUserDesc.text.toString() == "Hello there" })
        // The dismiss animation runs its 300 ms first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertFalse("the dialog closes", dialog.isShow)
    }

    @Test
    fun anEmptyBioIsRefusedWithATipAndNothingIsSent() {
        val (page, dialog) = openDialog()
        val binding = dialog.mViewBinding!!

        binding.signInput.setText("")
        binding.confirmButton.performClick()
        idleMain()

        assertEquals(page.getString(R.string.change_sign_empty), ShadowToast.getTextOfLatestToast())
        assertTrue(dialog.isShow)
        Thread.sleep(200)
        assertTrue(backEnd.requestsTo("/user/update").isEmpty())
    }
}
