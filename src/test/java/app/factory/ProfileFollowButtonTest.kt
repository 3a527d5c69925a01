package app.factory

import app.main.MainFragment
import app.session.UserSession
import com.jeremyliao.liveeventbus.LiveEventBus
import com.nw.nawa.voice.R
import com.nw.nawa.voice.business.login.bean.LoginEntity
import com.nw.nawa.voice.business.main.MainActivity
import com.nw.nawa.voice.business.profile.event.EventFollowStateChange
import com.nw.nawa.voice.global.EventOpenUserProfile
import com.nw.nawa.voice.support.AppTestSupport.awaitMain
import com.nw.nawa.voice.support.AppTestSupport.idleMain
import com.nw.nawa.voice.support.AppTestSupport.launchMain
import com.nw.nawa.voice.support.FakeBackEnd
import com.nw.nawa.voice.support.FakeBackEnd.Companion.dataOf
import com.nw.nawa.voice.support.FakeBackEnd.Companion.ok
import fragments.FragmentFinder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The follow button of another user's profile (ProfileActionClickListener kind 6 on its block layout): a tap follows
 * the user through /fans/like and the button says so; a follow change made elsewhere (EventFollowStateChange, taken
 * by FollowEventHandler kind 2) shows on the open profile of that user only.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileFollowButtonTest {

    private val backEnd = FakeBackEnd()

    @After
    fun stop() = backEnd.shutdown()

    /** Signed in as 1001, opens the profile of user 2002 (not followed yet) as the app opens it, once its user is shown. */
    private fun openProfileOf2002(): Pair<MainActivity, UserProfileFragment> {
        backEnd.answer("/user/getUserInfo") { request ->
            if (dataOf(request).get("targetUid")?.asInt == 2002) ok("""{"uid":2002,"appNoStr":"778899","nick":"Sara","gender":2,"isFollowByMe":false,"isFollowMe":false}""")
            else ok("""{"uid":1001,"appNoStr":"880011","nick":"Mona","gender":1}""")
        }
        UserSession.saveLogin(LoginEntity("a", "n", "r", "bearer", 1001, "ticket-1001", false))
        backEnd.start()
        val activity = launchMain()
        assertTrue(awaitMain { FragmentFinder.getTopFragment(activity.supportFragmentManager, 0) is MainFragment })
        LiveEventBus.get(EventOpenUserProfile::class.java).post(EventOpenUserProfile(2002))
        idleMain()
        val page = FragmentFinder.getTopFragment(activity.supportFragmentManager, 0) as UserProfileFragment
        assertTrue(awaitMain { page.nickname == "778899" })
        assertEquals(activity.getString(R.string.follow), page.binding!!.blockText.text.toString())
        return activity to page
    }

    @Test
    fun tappingFollowFollowsTheUserAndTheButtonSaysFollowing() {
        backEnd.answer("/fans/like", ok("{}"))
        val (activity, page) = openProfileOf2002()

        page.binding!!.blockLayout.performClick()

        assertTrue(awaitMain { page.binding!!.blockText.text.toString() == activity.getString(R.string.following) })
        val follow = dataOf(backEnd.requestsTo("/fans/like").single())
        assertEquals(2002, follow["likedUid"].asInt)
        assertEquals(1, follow["type"].asInt)
        assertTrue(page.blocked)
        assertEquals(0.5f, page.binding!!.blockLayout.alpha)
    }

    @Test
    fun aRefusedFollowLeavesTheUserUnfollowed() {
        backEnd.answer("/fans/like", """{"code":500,"msg":"Try later","data":null}""")
        val (activity, page) = openProfileOf2002()

        page.binding!!.blockLayout.performClick()

        assertTrue(awaitMain { backEnd.requestsTo("/fans/like").isNotEmpty() })
        idleMain()
        assertEquals(activity.getString(R.string.follow), page.binding!!.blockText.text.toString())
        assertEquals(false, page.blocked)
        assertEquals(1.0f, page.binding!!.blockLayout.alpha)
    }

    @Test
    fun aFollowMadeElsewhereShowsOnTheOpenProfileOfThatUserOnly() {
        val (activity, page) = openProfileOf2002()

        // Another screen (a room's user card, a list) followed some other user: this profile stays as it is.
        LiveEventBus.get(EventFollowStateChange::class.java).post(EventFollowStateChange(3003, true))
        idleMain()
        assertEquals(activity.getString(R.string.follow), page.binding!!.blockText.text.toString())

        // It followed user 2002: the open profile shows the follow.
        LiveEventBus.get(EventFollowStateChange::class.java).post(EventFollowStateChange(2002, true))
        idleMain()
        assertEquals(activity.getString(R.string.following), page.binding!!.blockText.text.toString())
        assertTrue(page.blocked)
    }
}
