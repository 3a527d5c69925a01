package com.nw.nawa.voice.business.main

import app.login2.LoginFragment
import app.session.UserSession
import com.nw.nawa.voice.business.login.bean.LoginEntity
import com.nw.nawa.voice.support.AppTestSupport.awaitMain
import com.nw.nawa.voice.support.AppTestSupport.launchMain
import com.nw.nawa.voice.support.AppTestSupport.useServer
import fragments.FragmentFinder
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import okhttp3.mockwebserver.SocketPolicy
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.TimeUnit

/** Logout from the main screen: the back end is told, the loading dialog goes, and the login page shows. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    private val server = MockWebServer()

    @After
    fun stop() = server.shutdown()

    @Test
    fun logoutTellsTheBackEndAndShowsTheLoginPage() {
        server.start()
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse =
                if (request.requestUrl!!.encodedPath == "/account/logout") MockResponse().setBody("""{"code":200,"message":"","data":null}""")
                else MockResponse().setSocketPolicy(SocketPolicy.NO_RESPONSE)
        }
        useServer(server)
        UserSession.saveLogin(LoginEntity("a", "n", "r", "bearer", 7, "ticket-7", false))
        val main = launchMain()

        main.logout()
        assertNotNull(main.loadingDialog)

        var request: RecordedRequest?
        do request = server.takeRequest(5, TimeUnit.SECONDS) while (request != null && request.requestUrl!!.encodedPath != "/account/logout")
        assertEquals("POST", request!!.method)

        assertTrue(awaitMain { FragmentFinder.getTopFragment(main.supportFragmentManager, 0) is LoginFragment })
        assertNull(main.loadingDialog)
    }
}
