package app.mine

import app.family.ui.FamilyCreateFragment
import app.family.ui.FamilyDetailFragment
import app.family.ui.FamilyListFragment
import app.factory.UserProfileFragment
import app.like.ui.LikeFragment
import app.main.MainFragment
import com.nw.nawa.voice.support.layOutScreen
import com.nw.nawa.voice.support.AppTestSupport.runUntil
import com.nw.nawa.voice.support.FakeBackEnd
import com.nw.nawa.voice.support.FakeBackEnd.Companion.dataOf
import com.nw.nawa.voice.support.FakeBackEnd.Companion.ok
import com.nw.nawa.voice.support.openMeTab
import com.nw.nawa.voice.support.topPage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The "me" tab's counted entries (RedDotClickListener): the likes entry lists the likers /user/getUserLikeRecord
 * gives, a row opens the liker's profile and the page's close button leaves it at once; the family entry asks
 * /family/info for the user's own family and opens that family's page, whose level icon opens its tasks; for a user
 * in no family it opens the family list.
 */
@RunWith(RobolectricTestRunner::class)
class RedDotClickListenerTest {

    private val backEnd = FakeBackEnd()

    @After
    fun stop() = backEnd.shutdown()

    @Test
    fun theFamilyEntryOpensTheUsersOwnFamilyWhoseLevelIconOpensItsTasks() {
        val family = """{"familyId":77,"familyOwnerId":9,"familyTitle":"Night Owls","familyDesc":"we sing late","memberNum":12,
            "memberNumLimit":50,"joinFamilyStatus":1,"memberType":3,"msgNotifyStatus":0,"imTid":"tid-77","joinType":0,"muteType":0}"""
        backEnd.answer("/family/info", ok(family))
        backEnd.answer("/family/details", ok(family))
        val (activity, mine) = backEnd.openMeTab()
        val asked = backEnd.requestsTo("/family/info").size

        mine.binding!!.familyEntry.performClick()

        assertTrue(runUntil { activity.topPage() is FamilyDetailFragment })
        val page = activity.topPage() as FamilyDetailFragment
        assertEquals(77, page.familyEntity!!.familyId)
        assertEquals(1001, dataOf(backEnd.requestsTo("/family/info")[asked]).get("targetUid").asInt)

        // Its level icon opens the family's task page.
        page.binding!!.levelIcon.performClick()
        assertTrue(runUntil { activity.topPage() is app.family.ui.FamilyTaskFragment })
        assertEquals(77, (activity.topPage() as app.family.ui.FamilyTaskFragment).familyId)
    }

    /** For a user in no family the entry opens the family list, whose create button opens family creation. */
    @Test
    fun aUserWithNoFamilyReachesTheFamilyListAndCreation() {
        backEnd.answer("/family/info", ok("{}"))
        backEnd.answer("/family/list", ok("[]"))
        val (activity, mine) = backEnd.openMeTab()

        mine.binding!!.familyEntry.performClick()
        assertTrue(runUntil { (activity.topPage() as? FamilyListFragment)?.binding != null })
        assertEquals(1001, dataOf(backEnd.requestsTo("/family/info").last()).get("targetUid").asInt)

        (activity.topPage() as FamilyListFragment).binding!!.tvAction.performClick()
        assertTrue(runUntil { activity.topPage() is FamilyCreateFragment })
    }

    /** The likes page as the "me" tab's likes count opens it, once it lists the two likers the back end gives. */
    private fun openLikes(): Pair<com.nw.nawa.voice.business.main.MainActivity, LikeFragment> {
        backEnd.answer("/user/getUserLikeRecord", ok("""[{"nick":"Sara","appNoStr":"778899","likeUid":2002,"likeNum":3},
            {"nick":"Omar","appNoStr":"778800","likeUid":2003,"likeNum":1}]"""))
        val (activity, mine) = backEnd.openMeTab()
        mine.binding!!.layoutLike.performClick()
        assertTrue(runUntil { (activity.topPage() as? LikeFragment)?.adapter?.items?.size == 2 })
        assertEquals(1, dataOf(backEnd.requestsTo("/user/getUserLikeRecord").single()).get("pageNo").asInt)
        return activity to activity.topPage() as LikeFragment
    }

    @Test
    fun theLikesEntryListsTheLikersAndARowOpensTheLikersProfile() {
        val (activity, page) = openLikes()
        layOutScreen(page.requireView())
        page.binding!!.recyclerView.findViewHolderForAdapterPosition(1)!!.itemView.performClick()

        assertTrue(runUntil { activity.topPage() is UserProfileFragment })
        assertEquals(2003, activity.topPage()!!.requireArguments().getInt("uid"))
    }

    @Test
    fun theLikesPagesCloseButtonLeavesItInOneTap() {
        val (activity, page) = openLikes()
        page.binding!!.closeButton.performClick()
        assertTrue(runUntil { activity.topPage() is MainFragment })
    }
}
