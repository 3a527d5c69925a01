package com.nw.nawa.voice.business.deep_link

import android.content.Intent
import android.net.Uri
import app.handler.LocaleUtils
import app.login2.LoginFragment
import app.main.MainFragment
import app.session.UserSession
import app.vap.LoginStore
import app.web.AgentWebFragment
import com.nw.nawa.voice.business.login.bean.LoginEntity
import com.nw.nawa.voice.business.main.MainActivity
import com.nw.nawa.voice.support.AppTestSupport.awaitMain
import com.nw.nawa.voice.support.AppTestSupport.launchMain
import com.nw.nawa.voice.support.FakeBackEnd
import fragments.FragmentFinder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A nawalive:// link opened while the app is in front: its page opens from the main screen, which the link's own screen brings forward. */
@RunWith(RobolectricTestRunner::class)
class DeepLinkActivityTest {

    private val backEnd = FakeBackEnd()

    @After
    fun stop() = backEnd.shutdown()

    private fun signedInMain(): MainActivity {
        UserSession.saveLogin(LoginEntity("a", "n", "r", "bearer", 7, "ticket-7", false))
        backEnd.start()
        val main = launchMain()
        assertTrue(awaitMain { FragmentFinder.getTopFragment(main.supportFragmentManager, 0) is MainFragment })
        return main
    }

    private fun open(link: String) =
        Robolectric.buildActivity(DeepLinkActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get()

    @Test
    fun anH5LinkOpensItsWebPageOnTheMainScreen() {
        val main = signedInMain()

        val deepLink = open("nawalive://h5/https://h5.test/event/5")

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

    @Test
    fun aRoomLinkAsksTheBackEndForThatRoom() {
        backEnd.answer("/room/stream/get", """{"code":500,"msg":"room closed","data":null}""")
        signedInMain()

        open("nawalive://room/4321")

        assertTrue(awaitMain { backEnd.requestsTo("/room/stream/get").isNotEmpty() })
        assertEquals(4321, FakeBackEnd.dataOf(backEnd.requestsTo("/room/stream/get").single()).get("roomUid").asInt)
    }

    @Test
    fun aRoomLinkWithoutANumberStillBringsTheMainScreenForward() {
        signedInMain()

        val deepLink = open("nawalive://room/abc")

        assertTrue(deepLink.isFinishing)
        assertEquals(MainActivity::class.java.name, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component!!.className)
    }

    @Test
    fun aLinkWithoutSessionOpensNothingAndLeavesTheLoginPage() {
        UserSession.saveLogin(null)
        backEnd.start()
        val main = launchMain()
        assertTrue(awaitMain { FragmentFinder.getTopFragment(main.supportFragmentManager, 0) is LoginFragment })

        val deepLink = open("nawalive://room/4321")
        awaitMain(500) { false }

        assertTrue(deepLink.isFinishing)
        assertEquals(0, LoginStore.pendingRoomId)
        assertTrue(backEnd.requestsTo("/room/stream/get").isEmpty())
        assertTrue(FragmentFinder.getTopFragment(main.supportFragmentManager, 0) is LoginFragment)
        assertEquals(MainActivity::class.java.name, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component!!.className)
    }
}
