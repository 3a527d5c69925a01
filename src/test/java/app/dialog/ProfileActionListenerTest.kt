package app.dialog

import android.view.View
import app.binding.UserCardDialogBinding
import app.session.UserSession
import app.util2.AppUtils
import com.nw.nawa.voice.business.login.bean.LoginEntity
import com.nw.nawa.voice.support.AppTestSupport.awaitMain
import com.nw.nawa.voice.support.AppTestSupport.idleMain
import com.nw.nawa.voice.support.AppTestSupport.launchMain
import com.nw.nawa.voice.support.FakeBackEnd
import com.nw.nawa.voice.support.FakeBackEnd.Companion.ok
import com.nw.nawa.voice.support.RoomPages.Companion.find
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Another user's card, its follow button: tapping it follows that user and the card knows it. */
@RunWith(RobolectricTestRunner::class)
class ProfileActionListenerTest {
    private val backEnd = FakeBackEnd()

    @After
    fun tearDown() = backEnd.shutdown()

    @Test
    fun theFollowButtonFollowsTheCardsUser() {
        backEnd.answer("/relation/getUserRelationByType", ok("[]"))
        backEnd.answer("/fans/like", ok("{}"))
        UserSession.saveLogin(LoginEntity("a", "n", "r", "bearer", 1001, "ticket-1001", false))
        backEnd.start()
        val activity = launchMain()
        // As a room's member list and chat open it for a user.
        AppUtils.showPayDialog(2002)
        idleMain()
        val card = find(activity.window.decorView, UserCardDialog::class.java)
        assertNotNull("the card opens", card)
        val binding = card!!.mViewBinding as UserCardDialogBinding
        // The card shows its user (the answer to its /user/getUserInfo, which sets the card's follow state) before the tap.
        assertTrue(awaitMain { card.nickname == "2002" })

        binding.ivSocialState.performClick()

        assertTrue("the follow goes to /fans/like", awaitMain { backEnd.requestsTo("/fans/like").isNotEmpty() })
        val sent = FakeBackEnd.dataOf(backEnd.requestsTo("/fans/like").single())
        assertEquals(2002, sent["likedUid"].asInt)
        assertEquals(1, sent["type"].asInt)
        assertTrue("the card knows the user is followed", awaitMain { card.isFollowed })
    }
}
