package app.dialog

import android.view.View
import app.binding.UserCardDialogBinding
import app.session.UserSession
import com.nw.nawa.voice.business.profile.entity.UserInfoEntity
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
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import app.util2.AppUtils

/** Another user's card: it asks the back end for that user and shows the nick and id from the answer; the own card hides the other-user icons. */
@RunWith(RobolectricTestRunner::class)
class UserCardDialogTest {
    private val backEnd = FakeBackEnd()

    @Before
    fun setUp() {
        backEnd.answer("/user/getUserInfo", ok("""{"uid":2002,"appNoStr":"778899","nick":"Sara","gender":2}"""))
        backEnd.answer("/relation/getUserRelationByType", ok("[]"))
        backEnd.start()
        UserSession.update(UserInfoEntity(uid = 1001, nick = "Me"))
    }

    @After
    fun tearDown() = backEnd.shutdown()

    @Test
    fun theCardShowsTheNickAndIdOfTheUserItAskedFor() {
        val activity = launchMain()
        // As a room's member list and chat open it for a user.
        AppUtils.showPayDialog(2002)
        idleMain()
        val card = find(activity.window.decorView, UserCardDialog::class.java)
        assertNotNull("the card opens", card)
        val binding = card!!.mViewBinding as UserCardDialogBinding
        assertTrue("the nick from the answer shows", awaitMain { binding.tvNick.text.toString() == "Sara" })
        assertTrue("it asked for that user", backEnd.requestsTo("/user/getUserInfo").any { FakeBackEnd.dataOf(it).get("targetUid")?.asInt == 2002 })
        assertEquals("ID:778899", binding.tvUserId.text.toString())
    }

    @Test
    fun theOwnCardHidesTheIconsThatWorkOnlyOnAnotherUsersCard() {
        backEnd.answer("/user/getUserInfo", ok("""{"uid":1001,"appNoStr":"1001","nick":"Me","gender":1}"""))
        val activity = launchMain()
        AppUtils.showPayDialog(1001)
        idleMain()
        val binding = find(activity.window.decorView, UserCardDialog::class.java)!!.mViewBinding as UserCardDialogBinding
        assertTrue(awaitMain { binding.tvNick.text.toString() == "Me" })
        assertEquals(View.VISIBLE, binding.tvSelfAction.visibility)
        // Private chat, gift, @ and message: the function group that the own card hides.
        assertEquals(List(4) { View.GONE }, listOf(binding.ivSocialState, binding.ivQuickAction, binding.ivCornerAction, binding.ivExtraAction).map { it.visibility })
    }
}
