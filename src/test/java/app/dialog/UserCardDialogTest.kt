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
import androidx.lifecycle.Observer
import com.jeremyliao.liveeventbus.LiveEventBus
import com.nw.nawa.voice.R
import com.nw.nawa.voice.global.EventOpenUserProfile
import com.nw.nawa.voice.support.fingerTap
import com.nw.nawa.voice.support.overlaps
import com.nw.nawa.voice.support.reach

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
    fun anotherUsersCardKeepsItsIconsAndWordsApartAndMoreOpensTheReportMenu() {
        // The start asks for the own user (1001), the card for Sara (2002).
        backEnd.answer("/user/getUserInfo") { request ->
            if (FakeBackEnd.dataOf(request).get("targetUid")?.asInt == 2002) ok("""{"uid":2002,"appNoStr":"56","nick":"Sara","gender":2,"medalCount":0,"titleCount":0}""")
            else ok("""{"uid":1001,"appNoStr":"1001","nick":"Me","gender":1}""")
        }
        val activity = launchMain()
        AppUtils.showPayDialog(2002)
        idleMain()
        val card = find(activity.window.decorView, UserCardDialog::class.java)!!
        val binding = card.mViewBinding as UserCardDialogBinding
        assertTrue(awaitMain { binding.tvNick.text.toString() == "Sara" })
        idleMain()
        val root = binding.root
        // Copy, @, gift, chat, follow, more (report), the medal wall, close and the avatar.
        val controls = listOf(R.id.iv_corner_action, R.id.iv_card_corner, R.id.iv_message, R.id.iv_quick_action,
            R.id.iv_social_state, R.id.iv_option, R.id.tv_user_footer_action, R.id.tv_user_bottom_action, R.id.head_wear_view)
            .map { root.findViewById<View>(it)!! }
        assertEquals(controls.map { "ok" }, controls.map { reach(it) })
        // The nick, "ID:56", "Medals (0)" and "Titles (0)" each in its own place.
        assertEquals(emptyList<String>(), overlaps(root))

        fingerTap(root.findViewById<View>(R.id.iv_option)!!)

        assertTrue("more opens the report menu", awaitMain { find(activity.window.decorView, UserReportDialog::class.java)?.isShow == true })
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
        // The own card's word button opens the own profile.
        val opened = ArrayList<EventOpenUserProfile>()
        val observer = Observer<EventOpenUserProfile> { opened.add(it) }
        LiveEventBus.get(EventOpenUserProfile::class.java).observeForever(observer)
        try {
            assertEquals("ok", reach(binding.tvSelfAction))
            assertEquals(emptyList<String>(), overlaps(binding.root))
            fingerTap(binding.tvSelfAction)
            assertEquals(listOf(EventOpenUserProfile(1001)), opened)
        } finally {
            LiveEventBus.get(EventOpenUserProfile::class.java).removeObserver(observer)
        }
    }
}
