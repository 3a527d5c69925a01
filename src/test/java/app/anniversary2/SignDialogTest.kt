package app.anniversary2

import android.view.View
import app.binding.SignDialogBinding
import app.event.dispatch.PopupHelper
import app.vap.VapUtils
import com.nw.nawa.voice.support.AppTestSupport.awaitMain
import com.nw.nawa.voice.support.AppTestSupport.idleMain
import com.nw.nawa.voice.support.AppTestSupport.launchMain
import com.nw.nawa.voice.support.AppTestSupport.useServer
import java.util.concurrent.CopyOnWriteArrayList
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import com.nw.nawa.voice.support.fingerTap
import com.nw.nawa.voice.support.overlaps
import com.nw.nawa.voice.support.reach
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The daily sign-in popup: its confirm button draws the sign-in prize and the popup turns to the signed state. */
@RunWith(RobolectricTestRunner::class)
class SignDialogTest {

    private val server = MockWebServer()
    private val seen = CopyOnWriteArrayList<RecordedRequest>()

    @After
    fun stop() = server.shutdown()

    @Test
    fun confirmingDrawsThePrizeAndShowsTheSignedState() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                seen += request
                val body = if (request.path!!.startsWith("/hd/aladdin-lamp/draw"))
                    """{"code":200,"msg":"","data":{"prizeVos":[{"prizeImgUrl":""}]}}"""
                else """{"code":200,"data":null}"""
                return MockResponse().setBody(body)
            }
        }
        server.start()
        val activity = launchMain()
        useServer(server)

        // The sign check found today unsigned (ResultHandler kind 8 sets this, then shows the popup the same way).
        VapUtils.showingSign = true
        val dialog = SignDialog(activity)
        PopupHelper.showPopupWithOptions(activity, dialog, false, false, false, 60)
        idleMain()
        val binding = dialog.mViewBinding as SignDialogBinding

        // The confirm button has its word and takes the finger; the close icon has its picture; the tips are apart.
        assertEquals("ok", reach(binding.sureView))
        binding.ivClose.let { assertTrue("${it.width}x${it.height}", it.width > 0 && it.height > 0 && it.drawable != null) }
        assertEquals(emptyList<String>(), overlaps(binding.root))
        assertTrue(fingerTap(binding.sureView))
        assertTrue(awaitMain { binding.prizeLayout.visibility == View.VISIBLE })
        val draw = seen.first { it.path!!.startsWith("/hd/aladdin-lamp/draw") }
        assertEquals("POST", draw.method)
        assertTrue(draw.body.readUtf8().contains("strategyNum"))
        assertEquals(activity.getString(2131952786), binding.titleText.text.toString())
        assertEquals(View.INVISIBLE, binding.signButton.visibility)
        assertFalse(VapUtils.showingSign)
        assertTrue(dialog.isShowing)
    }
}
