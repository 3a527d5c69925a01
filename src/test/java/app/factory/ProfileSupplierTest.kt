package app.factory

import android.Manifest
import android.view.View
import android.view.ViewGroup
import app.binding.UploadBackgroundDialogBinding
import app.dialog.UploadBackgroundDialog
import app.main.MainFragment
import app.session.UserSession
import com.jeremyliao.liveeventbus.LiveEventBus
import com.nw.nawa.voice.business.login.bean.LoginEntity
import com.nw.nawa.voice.global.EventOpenUserProfile
import com.nw.nawa.voice.support.AppTestSupport.awaitMain
import com.nw.nawa.voice.support.AppTestSupport.idleMain
import com.nw.nawa.voice.support.AppTestSupport.launchMain
import com.nw.nawa.voice.support.AppTestSupport.runUntil
import com.nw.nawa.voice.support.FakeBackEnd
import com.nw.nawa.voice.support.FakeBackEnd.Companion.ok
import fragments.FragmentFinder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The own profile's background button for a user above level 5: its popup's album choice (ProfileSupplier kind 0)
 * opens the phone's gallery to pick the new background.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileSupplierTest {

    private val backEnd = FakeBackEnd()

    @After
    fun stop() = backEnd.shutdown()

    private fun findPopup(view: View): UploadBackgroundDialog? {
        if (view is UploadBackgroundDialog) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) findPopup(view.getChildAt(i))?.let { return it }
        return null
    }

    @Test
    fun theAlbumChoiceOpensTheGallery() {
        backEnd.answer("/user/getUserInfo", ok("""{"uid":1001,"appNoStr":"880011","nick":"Mona","gender":1,"experLevel":6}"""))
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        UserSession.saveLogin(LoginEntity("a", "n", "r", "bearer", 1001, "ticket-1001", false))
        backEnd.start()
        val activity = launchMain()
        assertTrue(awaitMain { FragmentFinder.getTopFragment(activity.supportFragmentManager, 0) is MainFragment })
        LiveEventBus.get(EventOpenUserProfile::class.java).post(EventOpenUserProfile(1001))
        idleMain()
        val page = FragmentFinder.getTopFragment(activity.supportFragmentManager, 0) as UserProfileFragment
        assertTrue(awaitMain { page.binding?.navigationIcon?.tag == 1 && UserSession.getUserLevel() == 6 })

        page.binding!!.navigationIcon.performClick()
        assertTrue(runUntil { findPopup(activity.window.decorView)?.mViewBinding != null })
        (findPopup(activity.window.decorView)!!.mViewBinding as UploadBackgroundDialogBinding).cancelButton.performClick()
        idleMain()

        val started = shadowOf(activity).nextStartedActivity
        assertEquals("com.luck.picture.lib.basic.PictureSelectorSupporterActivity", started?.component?.className)
    }
}
