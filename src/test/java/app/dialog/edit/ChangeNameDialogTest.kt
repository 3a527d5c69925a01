package app.dialog.edit

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import app.profile.edit.EditUserInfoFragment
import app.session.UserSession
import com.nw.nawa.voice.R
import com.nw.nawa.voice.business.profile.entity.UserInfoEntity
import com.nw.nawa.voice.support.AppTestSupport.awaitMain
import com.nw.nawa.voice.support.AppTestSupport.idleMain
import com.nw.nawa.voice.support.AppTestSupport.launchMain
import com.nw.nawa.voice.support.AppTestSupport.useServer
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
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
import java.net.URLDecoder
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList

/** The edit-profile page's nickname row opens the rename dialog; saving sends the new name and shows it. */
@RunWith(RobolectricTestRunner::class)
class ChangeNameDialogTest {
    private val server = MockWebServer()
    private val updates = CopyOnWriteArrayList<String>()

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val path = request.requestUrl!!.encodedPath
                val body = request.body.readUtf8()
                return when (path) {
                    "/user/getUserInfo" -> json("""{"code":200,"data":{"uid":1001,"nick":"Old","userDesc":"Old sign"}}""")
                    "/user/update" -> { updates.add(URLDecoder.decode(body, "UTF-8")); json("""{"code":200,"data":{"uid":1001}}""") }
                    else -> json("""{"code":200,"data":null}""")
                }
            }
        }
        server.start()
        useServer(server)
        UserSession.update(UserInfoEntity(uid = 1001, nick = "Old", userDesc = "Old sign"))
    }

    @After
    fun tearDown() = server.shutdown()

    private fun json(text: String) = MockResponse().setHeader("Content-Type", "application/json").setBody(text)

    private fun openDialog(): Pair<EditUserInfoFragment, ChangeNameDialog> {
        val activity = launchMain()
        val page = EditUserInfoFragment()
        activity.showFragment(page)
        assertTrue(awaitMain { page.binding != null })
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

        assertTrue("the new name goes to /user/update", awaitMain { updates.isNotEmpty() })
        assertTrue(updates[0], updates[0].contains("\"nick\":\"Layla\""))
        assertEquals("Layla", page.binding!!.tvNickname.text.toString())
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
        assertTrue(updates.isEmpty())
    }
}
