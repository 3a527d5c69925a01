package app.dialog

import android.view.View
import android.view.ViewGroup
import app.binding.UploadBackgroundDialogBinding
import app.factory.UserProfileFragment
import app.session.UserSession
import com.jeremyliao.liveeventbus.LiveEventBus
import com.nw.nawa.voice.business.login.bean.LoginEntity
import com.nw.nawa.voice.business.profile.entity.UserInfoEntity
import com.nw.nawa.voice.global.EventOpenUserProfile
import com.nw.nawa.voice.support.AppTestSupport.awaitMain
import com.nw.nawa.voice.support.AppTestSupport.idleMain
import com.nw.nawa.voice.support.AppTestSupport.launchMain
import com.nw.nawa.voice.support.FakeBackEnd
import com.nw.nawa.voice.support.FakeBackEnd.Companion.ok
import fragments.FragmentFinder
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** On the own profile, the more button's upload-background dialog: confirming puts the default background back. */
@RunWith(RobolectricTestRunner::class)
class UploadBackgroundDialogTest {
    private val backEnd = FakeBackEnd()

    @After
    fun tearDown() = backEnd.shutdown()

    private fun findDialog(view: View): UploadBackgroundDialog? {
        if (view is UploadBackgroundDialog) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) findDialog(view.getChildAt(i))?.let { return it }
        return null
    }

    @Test
    fun confirmingPutsTheDefaultBackgroundBack() {
        // As the real back end: the user keeps the space background until it is reset.
        backEnd.answer("/user/getUserInfo") {
            val bg = if (backEnd.requestsTo("/user/updateUserSpaceBg").isEmpty()) "bg/space.png" else ""
            ok("""{"uid":1001,"nick":"Me","avatar":"","experLevel":8,"backgroundUrl":"$bg"}""")
        }
        backEnd.answer("/user/updateUserSpaceBg", """{"code":200,"msg":"","data":null}""")
        UserSession.saveLogin(LoginEntity("a", "n", "r", "bearer", 1001, "ticket-1001", false))
        UserSession.update(UserInfoEntity(uid = 1001, nick = "Me", experLevel = 8, backgroundUrl = "bg/space.png"))
        backEnd.start()
        val activity = launchMain()

        LiveEventBus.get(EventOpenUserProfile::class.java).post(EventOpenUserProfile(1001))
        idleMain()
        val page = FragmentFinder.getTopFragment(activity.supportFragmentManager, 0)
        assertTrue("top page: $page", page is UserProfileFragment)
        page as UserProfileFragment
        assertTrue(awaitMain { page.binding?.navigationIcon?.tag == 1 })

        page.binding!!.navigationIcon.performClick()
        idleMain()
        val dialog = findDialog(activity.window.decorView)
        assertNotNull("the own profile's more button opens the upload-background dialog", dialog)
        val binding = dialog!!.mViewBinding as UploadBackgroundDialogBinding
        val asked = backEnd.requestsTo("/user/getUserInfo").size
        binding.confirmButton.performClick()

        assertTrue("the reset goes to /user/updateUserSpaceBg", awaitMain { backEnd.requestsTo("/user/updateUserSpaceBg").isNotEmpty() })
        val sent = FakeBackEnd.formOf(backEnd.requestsTo("/user/updateUserSpaceBg")[0])
        assertFalse(sent, sent.contains("backgroundUrl"))
        assertTrue("the user is reloaded", awaitMain { backEnd.requestsTo("/user/getUserInfo").size > asked })
        assertTrue("the session has no background left", awaitMain { UserSession.currentUser?.backgroundUrl.isNullOrEmpty() })
    }
}
