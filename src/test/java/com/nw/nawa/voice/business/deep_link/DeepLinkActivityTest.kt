package com.nw.nawa.voice.business.deep_link

import android.content.Intent
import android.net.Uri
import app.handler.LocaleUtils
import app.main.MainFragment
import app.session.UserSession
import app.web.AgentWebFragment
import com.nw.nawa.voice.business.login.bean.LoginEntity
import com.nw.nawa.voice.business.main.MainActivity
import com.nw.nawa.voice.support.AppTestSupport.awaitMain
import com.nw.nawa.voice.support.AppTestSupport.launchMain
import com.nw.nawa.voice.support.AppTestSupport.useServer
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import fragments.FragmentFinder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A nawalive://h5/<page> link, opened while a signed-in user has the app in front, opens that web page in the main screen's stack. */
@RunWith(RobolectricTestRunner::class)
class DeepLinkActivityTest {

    private val server = MockWebServer()

    @After
    fun stop() = server.shutdown()

    @Test
    fun anH5LinkOpensItsWebPageOnTheMainScreen() {
        UserSession.saveLogin(LoginEntity("a", "n", "r", "bearer", 7, "ticket-7", false))
        server.start()
        useServer(server)
        val main = launchMain()
        main.showFragment(MainFragment())
        assertTrue(awaitMain { FragmentFinder.getTopFragment(main.supportFragmentManager, 0) is MainFragment })

        val link = Intent(Intent.ACTION_VIEW, Uri.parse("nawalive://h5/https://h5.test/event/5"))
        val deepLink = Robolectric.buildActivity(DeepLinkActivity::class.java, link).setup().get()

        assertTrue(awaitMain { FragmentFinder.getTopFragment(main.supportFragmentManager, 0) is AgentWebFragment })
        val page = FragmentFinder.getTopFragment(main.supportFragmentManager, 0) as AgentWebFragment
        val url = page.requireArguments().getString("url")!!
        assertTrue(url, url.startsWith("https://h5.test/event/5"))
        assertTrue(url, url.contains("lang=" + LocaleUtils.getAppLanguage()))

        // The link's own screen closes and brings the main screen forward.
        assertTrue(deepLink.isFinishing)
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
    }
}
