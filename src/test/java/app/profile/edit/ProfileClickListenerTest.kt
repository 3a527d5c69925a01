package app.profile.edit

import app.binding.ChangeNameBinding
import app.dialog.edit.ChangeNameDialog
import app.network.HttpManager
import app.session.UserSession
import com.nw.nawa.voice.support.AppTestSupport.awaitMain
import com.nw.nawa.voice.support.AppTestSupport.idleMain
import com.nw.nawa.voice.support.FakeBackEnd
import com.nw.nawa.voice.support.FakeBackEnd.Companion.dataOf
import com.nw.nawa.voice.support.FakeBackEnd.Companion.ok
import com.nw.nawa.voice.support.findShown
import com.nw.nawa.voice.support.fingerTap
import com.nw.nawa.voice.support.fingerTapLater
import com.nw.nawa.voice.support.reachHinted
import com.nw.nawa.voice.support.layOutScreen
import com.nw.nawa.voice.support.AppTestSupport.runUntil
import com.nw.nawa.voice.support.openMeTab
import com.nw.nawa.voice.support.topPage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Editing the profile, opened from the "me" tab's edit entry: the nickname row (ProfileClickListener) opens the
 * name dialog with the current nick; the saved name is sent to /user/update as "nick" and shown on the row
 * (ProfileFieldCallback); the avatar opens the gallery only with the storage permission: it is asked for first, and
 * once granted the gallery opens; a photo whose deletion the back end refuses stays, and the refusal
 * is told; with no bio, the bio row says what it is and a finger on it opens the bio editor.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileClickListenerTest {

    private val backEnd = FakeBackEnd()

    @After
    fun stop() = backEnd.shutdown()

    @Test
    fun aSavedNicknameIsSentAndShown() {
        // An earlier class's user may still be the session's: the page must show the nick of this back end's user.
        UserSession.currentUser = null
        backEnd.answer("/user/update", ok("""{"uid":1001,"appNoStr":"880011","nick":"Layla","gender":1}"""))
        // The user is "Mona" from the start: a load of the user still on its way when the edit page opens answers
        // so too (its late answer becomes the session's user, whose nick the name dialog shows).
        backEnd.answer("/user/getUserInfo", ok("""{"uid":1001,"appNoStr":"880011","nick":"Mona","gender":1,"birth":"2000-01-01","userDesc":""}"""))
        val (activity, mine) = backEnd.openMeTab()
        // Loads from here on carry the bio "Hi"; the edit page shows it once its own reload has landed (a late one
        // would put "Mona" back on the row after the save).
        backEnd.answer("/user/getUserInfo", ok("""{"uid":1001,"appNoStr":"880011","nick":"Mona","gender":1,"birth":"2000-01-01","userDesc":"Hi"}"""))
        mine.binding!!.editProfileEntry.performClick()
        idleMain()
        val page = activity.topPage()
        assertTrue("top page: $page", page is EditUserInfoFragment)
        page as EditUserInfoFragment
        assertTrue(awaitMain { page.binding!!.tvUserDesc.text.toString() == "Hi" })
        assertEquals("Mona", page.binding!!.tvNickname.text.toString())

        page.binding!!.tvNickname.performClick()
        idleMain()
        val dialog = findShown(activity.window.decorView, ChangeNameDialog::class.java)
        assertNotNull("the name dialog opens", dialog)
        val b = dialog!!.mViewBinding as ChangeNameBinding
        assertEquals("Mona", b.nameInput.text.toString())
        b.nameInput.setText("Layla")
        b.confirmButton.performClick()

        assertTrue(awaitMain { backEnd.requestsTo("/user/update").isNotEmpty() })
        assertEquals("Layla", dataOf(backEnd.requestsTo("/user/update").single()).get("nick").asString)
        assertEquals("Layla", page.binding!!.tvNickname.text.toString())
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun theAvatarWithoutStoragePermissionAsksForItAndOpensTheGalleryOnceGranted() {
        val (activity, mine) = backEnd.openMeTab()
        fingerTapLater(mine.binding!!.editProfileEntry)
        assertTrue(runUntil { (activity.topPage() as? EditUserInfoFragment)?.binding != null })

        fingerTapLater((activity.topPage() as EditUserInfoFragment).binding!!.ivAvatar)

        val shadow = org.robolectric.Shadows.shadowOf(activity)
        val asked = shadow.lastRequestedPermission
        assertNotNull("the storage permission is asked for", asked)
        assertTrue(asked!!.requestedPermissions.contains(android.Manifest.permission.READ_MEDIA_IMAGES))
        val refusal = activity.getString(com.nw.nawa.voice.R.string.room_permission_content)
        assertTrue("no refusal while asking", org.robolectric.shadows.ShadowToast.getTextOfLatestToast() != refusal)
        assertTrue(backEnd.requests.none { it.requestUrl!!.encodedPath.contains("upload", ignoreCase = true) })
        org.robolectric.Shadows.shadowOf(activity.application).grantPermissions(*asked.requestedPermissions)
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(asked.requestedPermissions.size))
        idleMain()
        assertEquals("com.luck.picture.lib.basic.PictureSelectorSupporterActivity", shadow.nextStartedActivity?.component?.className)
    }

    @Test
    fun aRefusedPhotoDeletionKeepsThePhotoAndTellsWhy() {
        backEnd.answer("/user/userPhotoList", ok("""[{"photoUrl":"http://localhost/p55.png","pid":55}]"""))
        backEnd.answer("/photo/delPhoto", """{"code":500,"msg":"Try again later","data":null}""")
        val (activity, mine) = backEnd.openMeTab()
        mine.binding!!.editProfileEntry.performClick()
        idleMain()
        val page = activity.topPage() as EditUserInfoFragment
        layOutScreen(page.requireView())
        fun deleteButton() = page.binding!!.rvAlbum.findViewHolderForAdapterPosition(0)?.itemView
            ?.findViewById<android.view.View>(com.nw.nawa.voice.R.id.iv_album_delete)
        assertTrue(runUntil {
            layOutScreen(page.binding!!.rvAlbum)
            deleteButton()?.visibility == android.view.View.VISIBLE
        })

        deleteButton()!!.performClick()

        assertTrue(awaitMain { org.robolectric.shadows.ShadowToast.getTextOfLatestToast() == "Try again later" })
        assertEquals(55, FakeBackEnd.dataOf(backEnd.requestsTo("/photo/delPhoto").single()).get("pid").asInt)
        assertEquals(55, (page.adapter.getItem(0) as com.nw.nawa.voice.business.profile.entity.AlbumEntity).pid)
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun anEmptyBioRowSaysWhatItIsAndOpensTheBioEditor() {
        backEnd.answer("/user/getUserInfo", ok("""{"uid":1001,"appNoStr":"880011","nick":"Mona","gender":1,"userDesc":""}"""))
        val (activity, mine) = backEnd.openMeTab()
        fingerTapLater(mine.binding!!.editProfileEntry)
        assertTrue(runUntil { (activity.topPage() as? EditUserInfoFragment)?.binding != null })
        val row = (activity.topPage() as EditUserInfoFragment).binding!!.tvUserDesc
        // Well after the entry's tap (the app ignores quick repeats).
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))

        assertEquals("", row.text.toString())
        assertEquals(activity.getString(com.nw.nawa.voice.R.string.edit_profile_bio_hint), row.hint.toString())
        assertEquals("ok", reachHinted(row))
        fingerTap(row)
        assertNotNull("the bio editor opens", findShown(activity.window.decorView, app.dialog.edit.ChangeSignDialog::class.java))
    }

    /**
     * A birthday picked on a second edit page of the session (the first closed after its own pick) shows on that
     * page's row and is sent: the picker the first page opened is not left to write to the closed page.
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun aSecondEditPageShowsItsOwnBirthdayPick() {
        backEnd.answer("/user/getUserInfo", ok("""{"uid":1001,"appNoStr":"880011","nick":"Mona","gender":1,"birth":"2000-01-01","userDesc":""}"""))
        backEnd.answer("/user/update", ok("""{"uid":1001}"""))
        val (activity, mine) = backEnd.openMeTab()
        fun pickOnANewEditPage(): EditUserInfoFragment {
            fingerTapLater(mine.binding!!.editProfileEntry)
            assertTrue(runUntil { (activity.topPage() as? EditUserInfoFragment)?.binding?.tvSelection?.text?.toString() == "2000-01-01" })
            val page = activity.topPage() as EditUserInfoFragment
            // The page's own load of the user (onViewCreated) writes the back end's birth on the row when its answer
            // lands: the pick waits until it has (no call left open, its answer run on the main thread).
            assertTrue(awaitMain(10_000) { HttpManager.client.dispatcher.run { runningCallsCount() + queuedCallsCount() } == 0 })
            idleMain()
            fingerTapLater(page.binding!!.tvSelection)
            val picker = org.robolectric.shadows.ShadowDialog.getLatestDialog() as app.picker.DateWheelPicker
            assertTrue(picker.isShowing)
            fingerTapLater(picker.okView)
            return page
        }
        val first = pickOnANewEditPage()
        assertTrue(runUntil { backEnd.requestsTo("/user/update").size == 1 })
        fingerTapLater(first.binding!!.ivBack)
        assertTrue(runUntil { activity.topPage() !is EditUserInfoFragment })

        val second = pickOnANewEditPage()

        assertEquals("2000-1-1", second.binding!!.tvSelection.text.toString())
        assertTrue(runUntil { backEnd.requestsTo("/user/update").size == 2 })
        assertEquals("2000-1-1", dataOf(backEnd.requestsTo("/user/update").last()).get("birth").asString)
    }
}
