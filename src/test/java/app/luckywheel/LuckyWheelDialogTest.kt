package app.luckywheel

import app.event.dispatch.PopupHelper
import app.network.HttpManager
import com.nw.nawa.voice.R
import com.nw.nawa.voice.business.room.lucky_wheel.entity.LuckyWheelEntity
import com.nw.nawa.voice.support.AppTestSupport
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import prefs.PreferenceStore
import java.util.concurrent.CopyOnWriteArrayList

/** A waiting lucky wheel opened over the room: a player who may join taps the centre and joins the game. */
@RunWith(RobolectricTestRunner::class)
class LuckyWheelDialogTest {
    private val server = MockWebServer()
    private val joins = CopyOnWriteArrayList<JSONObject>()

    @Before
    fun start() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                if (request.requestUrl!!.encodedPath == "/turntable/joinGame") {
                    val form = ("http://form/?" + request.body.readUtf8()).toHttpUrl()
                    joins.add(JSONObject(form.queryParameter("data")!!))
                    return MockResponse().setBody("""{"code":200,"data":{}}""")
                }
                return MockResponse().setBody("""{"code":200,"data":null}""")
            }
        }
        server.start()
        AppTestSupport.useServer(server)
    }

    @After
    fun stop() = server.shutdown()

    @Test
    fun aPlayerTapsTheCentreAndJoinsTheWaitingWheel() {
        val activity = AppTestSupport.launchMain()
        // The player skipped the join tips before, so the tap joins at once.
        PreferenceStore.store().edit().putBoolean("LUCKY_WHEEL_JOIN_TIPS", true).commit()
        val wheel = HttpManager.gson.fromJson(
            """{"id":42,"gameStatus":0,"gameNum":5,"commissionFee":100,"createUid":99001,"memberList":[{"uid":99001,"nick":"host"}]}""",
            LuckyWheelEntity::class.java
        )
        val dialog = LuckyWheelDialog(activity).apply { gameEntity = wheel }
        PopupHelper.showPopupWithOptions(activity, dialog, false, false, false, 60)
        AppTestSupport.idleMain()
        val binding = dialog.mViewBinding!!
        assertEquals("100", binding.tvGuanQuantity.text.toString())
        assertEquals(R.drawable.ic_lucky_wheel_join_btn, shadowOf(binding.ifCenter.drawable).createdFromResId)

        binding.ifCenter.performClick()

        assertTrue(AppTestSupport.awaitMain {
            shadowOf(binding.ifCenter.drawable).createdFromResId == R.drawable.ic_lucky_wheel_joined
        })
        assertEquals(1, joins.size)
        assertEquals(42, joins[0].getInt("gameId"))
    }
}
