package app.family.ui

import app.main.MainFragment
import android.view.View
import app.picker.PickerResultCallback
import app.session.UserSession
import com.luck.picture.lib.manager.photo.PhotoBean
import com.nw.nawa.voice.business.login.bean.LoginEntity
import com.nw.nawa.voice.support.AppTestSupport.awaitMain
import com.nw.nawa.voice.support.AppTestSupport.launchMain
import com.nw.nawa.voice.support.AppTestSupport.runUntil
import com.nw.nawa.voice.support.FakeBackEnd
import com.nw.nawa.voice.support.fingerTapLater
import com.nw.nawa.voice.support.layOutWindow
import com.nw.nawa.voice.support.openMeTab
import com.nw.nawa.voice.business.main.MainActivity
import com.nw.nawa.voice.support.reach
import com.nw.nawa.voice.support.swipeUp
import com.nw.nawa.voice.support.topPage
import com.nw.nawa.voice.support.whoGets
import com.nw.nawa.voice.support.FakeBackEnd.Companion.dataOf
import com.nw.nawa.voice.support.FakeBackEnd.Companion.ok
import fragments.FragmentFinder
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Family creation, opened from the family list: the picked cover is uploaded, and with a name and an introduction the
 * family is created from them and its page opens.
 */
@RunWith(RobolectricTestRunner::class)
class FamilyCreateFragmentTest {

    private val backEnd = FakeBackEnd()

    @After
    fun stop() = backEnd.shutdown()

    @Test
    fun theUploadedCoverNameAndIntroductionCreateTheFamilyAndItsPageOpens() {
        backEnd.answer("/family/list", ok("[]"))
        backEnd.answer("/user/file/upload", ok("""{"fileMd5":"m","fileName":"cover.png","filePath":"/c","fileSize":3,"fileType":"png","url":"https://cdn.example/cover.png"}"""))
        backEnd.answer("/family/createFamily", ok("""{"familyId":88,"familyOwnerId":1,"familyTitle":"Early Larks","familyDesc":"morning songs","memberNum":1,"joinFamilyStatus":1,"memberType":1,"imTid":"tid-88"}"""))
        val (activity, page) = openCreatePageByFinger()
        val b = page.binding!!
        b.etName.setText(" Early Larks ")
        b.etIntroduce.setText("morning songs")
        assertFalse(b.tvSubmit.isClickable)

        // The album hands the create page's callback the picked picture (the picker itself needs a device).
        val picture = File.createTempFile("cover", ".png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        PickerResultCallback(22, page).invoke(listOf(PhotoBean(picture.path, picture, 1, 1)), listOf(picture.path))
        assertTrue(runUntil { page.logoUrl == "https://cdn.example/cover.png" })
        assertTrue(b.tvSubmit.isClickable)

        fingerTapLater(b.tvSubmit)
        assertTrue(runUntil { (activity.topPage() as? FamilyDetailFragment)?.binding != null })
        // The Me page under the family page is hidden, so a finger at the family page's middle meets none of the Me rows.
        val me = activity.findFragment(MainFragment::class.java)!!
        assertTrue(me.isHidden)
        val detail = activity.topPage()!!.requireView()
        val at = IntArray(2).also { detail.getLocationInWindow(it) }
        val hit = whoGets(detail.rootView, at[0] + detail.width / 2f, at[1] + detail.height / 2f)
        assertFalse("$hit", generateSequence(hit) { it.parent as? View }.any { it === me.view })
        val sent = dataOf(backEnd.requestsTo("/family/createFamily").single())
        assertEquals("Early Larks", sent["title"].asString)
        assertEquals("morning songs", sent["desc"].asString)
        assertEquals("https://cdn.example/cover.png", sent["frontCover"].asString)
        assertEquals("Early Larks", activity.findFragment(FamilyDetailFragment::class.java)!!.binding!!.titleView.text.toString())
    }

    /** A refused cover upload shows the back end's reason and leaves the family uncreatable (no cover). */
    @Test
    fun aRefusedCoverUploadShowsTheReasonAndKeepsSubmitOff() {
        backEnd.answer("/family/list", ok("[]"))
        backEnd.answer("/user/file/upload") { """{"code":413,"msg":"picture too large","data":null}""" }
        UserSession.saveLogin(LoginEntity("a", "n", "r", "bearer", 7, "ticket-7", false))
        backEnd.start()
        val activity = launchMain()
        assertTrue(awaitMain { FragmentFinder.getTopFragment(activity.supportFragmentManager, 0) is MainFragment })
        val list = FamilyListFragment()
        activity.startFragment(list, 0)
        assertTrue(runUntil { list.binding != null })
        list.binding!!.tvAction.performClick()
        assertTrue(runUntil { activity.findFragment(FamilyCreateFragment::class.java)?.binding != null })
        val page = activity.findFragment(FamilyCreateFragment::class.java)!!
        page.binding!!.etName.setText("Early Larks")
        page.binding!!.etIntroduce.setText("morning songs")

        val picture = File.createTempFile("cover", ".png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        PickerResultCallback(22, page).invoke(listOf(PhotoBean(picture.path, picture, 1, 1)), listOf(picture.path))
        assertTrue(runUntil { org.robolectric.shadows.ShadowToast.getTextOfLatestToast() == "picture too large" })
        assertEquals("", page.logoUrl)
        assertFalse(page.binding!!.tvSubmit.isClickable)
    }

    /**
     * By finger from the app's start: the "me" tab's family entry (drawn up into the window first where the window is
     * short), the family list's create button, then the create page's back arrow, which shows a picture, takes the
     * finger and goes back to the list.
     */
    @Test
    fun byFingerTheCreatePagesBackArrowGoesBackToTheList() {
        backEnd.answer("/family/list", ok("[]"))
        val (activity, page) = openCreatePageByFinger()
        layOutWindow(page.requireView())
        // The arrow stands out from the header behind it (3:1 or more).
        assertTrue(com.nw.nawa.voice.support.contrastOf(page.binding!!.ivBack) >= 3.0)

        fingerTapLater(page.binding!!.ivBack)
        assertTrue(runUntil { activity.topPage() is FamilyListFragment })
    }

    private fun openCreatePageByFinger(): Pair<MainActivity, FamilyCreateFragment> {
        backEnd.answer("/family/info", ok("{}"))
        val (activity, mine) = backEnd.openMeTab()
        val entry = mine.binding!!.familyEntry
        if (reach(entry) != "ok") swipeUp(mine.requireView().rootView, mine.binding!!.scrollView)
        fingerTapLater(entry)
        assertTrue(runUntil { (activity.topPage() as? FamilyListFragment)?.binding != null })
        fingerTapLater((activity.topPage() as FamilyListFragment).binding!!.tvAction)
        assertTrue(runUntil { (activity.topPage() as? FamilyCreateFragment)?.binding != null })
        return activity to activity.topPage() as FamilyCreateFragment
    }

}
