package com.nw.nawa.voice.business.main

import app.animation.GiftManager
import app.login2.LoginFragment
import app.main.MainFragment
import app.session.UserSession
import com.jeremyliao.liveeventbus.LiveEventBus
import com.nw.nawa.voice.R
import com.nw.nawa.voice.business.login.bean.LoginEntity
import com.nw.nawa.voice.global.EventLoginSuccess
import com.nw.nawa.voice.manager.socketio.SocketConnectSuccess
import com.pridera.other.nimkit.EventYXKickOff
import com.nw.nawa.voice.support.AppTestSupport.awaitMain
import com.nw.nawa.voice.support.AppTestSupport.launchMain
import com.nw.nawa.voice.support.FakeBackEnd
import fragments.FragmentFinder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** Logout from the main screen: the back end is told, the loading dialog goes, and the login page shows. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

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

    @Test
    fun logoutTellsTheBackEndAndShowsTheLoginPage() {
        backEnd.answer("/account/logout", FakeBackEnd.ok("null"))
        val main = signedInMain()

        main.logout()
        assertNotNull(main.loadingDialog)

        assertTrue(awaitMain { backEnd.requestsTo("/account/logout").isNotEmpty() })
        assertEquals("POST", backEnd.requestsTo("/account/logout").single().method)
        assertTrue(awaitMain { FragmentFinder.getTopFragment(main.supportFragmentManager, 0) is LoginFragment })
        assertNull(main.loadingDialog)
    }

    @Test
    fun aFailedLogoutStillEndsTheSessionOnTheLoginPage() {
        backEnd.answer("/account/logout", """{"code":500,"msg":"server busy","data":null}""")
        val main = signedInMain()

        main.logout()

        assertTrue(awaitMain { FragmentFinder.getTopFragment(main.supportFragmentManager, 0) is LoginFragment })
        assertEquals(1, backEnd.requestsTo("/account/logout").size)
        assertNull(main.loadingDialog)
    }

    @Test
    fun beingSignedInElsewhereTellsTheUserAndLogsOut() {
        backEnd.answer("/account/logout", FakeBackEnd.ok("null"))
        val main = signedInMain()

        LiveEventBus.get(EventYXKickOff::class.java).post(EventYXKickOff())

        assertTrue(awaitMain { FragmentFinder.getTopFragment(main.supportFragmentManager, 0) is LoginFragment })
        assertEquals(main.getString(R.string.kick_off_tip), ShadowToast.getTextOfLatestToast())
        assertEquals(1, backEnd.requestsTo("/account/logout").size)
    }

    @Test
    fun aSignInLoadsTheGiftPanelOfType28() {
        backEnd.answer("/room/gift/panel") { request ->
            val type = FakeBackEnd.dataOf(request).get("giftType")?.asInt
            FakeBackEnd.ok("""{"giftPanelList":[{"giftId":$type,"giftType":$type,"giftName":"Rose","giftUrl":"","userGiftPurseNum":0}],"giftVersion":"1","giftNumList":[1]}""")
        }
        signedInMain()
        GiftManager.giftPanelCache.remove(28)

        LiveEventBus.get(EventLoginSuccess::class.java).post(EventLoginSuccess())

        assertTrue(awaitMain { GiftManager.giftPanelCache[28] != null })
        assertEquals(28, GiftManager.giftPanelCache[28]!!.single().giftId)
    }

    @Test
    fun backOnTheMainPageTellsHowToLeaveAndASecondBackSoonAfterClosesTheApp() {
        val main = signedInMain()

        main.onBackPressed()
        assertTrue(awaitMain { ShadowToast.getTextOfLatestToast() == main.getString(R.string.exit) + " " + main.getString(R.string.app_name) })
        assertFalse(main.isFinishing)
        assertTrue(FragmentFinder.getTopFragment(main.supportFragmentManager, 0) is MainFragment)

        main.onBackPressed()
        assertTrue(awaitMain { main.isFinishing })
    }

    @Test
    fun theAppSocketsConnectionAsksForTheCouplesEntranceCar() {
        backEnd.answer("/relation/getRelationCarLive", FakeBackEnd.ok("""{"carId":0,"mp4Url":"","picUrl":""}"""))
        signedInMain()
        val before = backEnd.requestsTo("/relation/getRelationCarLive").size

        LiveEventBus.get(SocketConnectSuccess::class.java).post(SocketConnectSuccess())

        assertTrue(awaitMain { backEnd.requestsTo("/relation/getRelationCarLive").size > before })
        assertEquals("POST", backEnd.requestsTo("/relation/getRelationCarLive").last().method)
    }
}
