package app.factory

import app.session.UserSession
import com.nw.nawa.voice.business.login.bean.LoginEntity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.main.MainFragment
import app.profile.tabs.CpProfileHolder
import com.jeremyliao.liveeventbus.LiveEventBus
import com.nw.nawa.voice.global.EventOpenUserProfile
import com.nw.nawa.voice.support.AppTestSupport.awaitMain
import com.nw.nawa.voice.support.AppTestSupport.idleMain
import com.nw.nawa.voice.support.AppTestSupport.launchMain
import com.nw.nawa.voice.support.FakeBackEnd
import com.nw.nawa.voice.support.FakeBackEnd.Companion.ok
import com.nw.nawa.voice.support.fingerTap
import com.nw.nawa.voice.support.openVisitorsProfile
import com.nw.nawa.voice.R
import com.nw.nawa.voice.support.overlaps
import com.nw.nawa.voice.support.reach
import fragments.FragmentFinder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Another user's profile, opened as the app opens it (EventOpenUserProfile): it asks for that user, records the visit, and its first tab shows the user's top relations. */
@RunWith(RobolectricTestRunner::class)
class UserProfileFragmentTest {

    private val backEnd = FakeBackEnd()

    @After
    fun stop() = backEnd.shutdown()

    @Test
    fun theProfileShowsTheUserAndTheFirstTabItsRelations() {
        backEnd.answer("/user/getUserInfo") { request ->
            if (FakeBackEnd.dataOf(request).get("targetUid")?.asInt == 2002) ok("""{"uid":2002,"appNoStr":"778899","nick":"Sara","gender":2,"fansNum":4,"followNum":9,"userDesc":"hi from Sara"}""")
            else ok("""{"uid":1001,"appNoStr":"880011","nick":"Mona","gender":1}""")
        }
        backEnd.answer("/relation/getUserRelationCarList", ok("""[{"carId":77,"picUrl":"","mp4Url":""}]"""))
        backEnd.answer("/user/space/page", ok("""{"giftWalllist":[{"giftId":5,"giftName":"Rose","picUrl":"","reciveCount":2}],"giftCarList":[{"carId":9,"carName":"Falcon","picUrl":"","days":3}]}"""))
        backEnd.answer("/relation/listSpecialRelationTop3", ok("""[{"user":{"uid":3003,"nick":"Lina"},"relationType":1,"days":12,"vipLevel":0},{"user":{"uid":3004,"nick":"Omar"},"relationType":2,"days":3,"vipLevel":0}]"""))
        UserSession.saveLogin(LoginEntity("a", "n", "r", "bearer", 1001, "ticket-1001", false))
        backEnd.start()
        val activity = launchMain()
        // Signed in, the launcher shows the main page.
        assertTrue(awaitMain { FragmentFinder.getTopFragment(activity.supportFragmentManager, 0) is MainFragment })
        idleMain()

        LiveEventBus.get(EventOpenUserProfile::class.java).post(EventOpenUserProfile(2002))
        idleMain()

        val page = FragmentFinder.getTopFragment(activity.supportFragmentManager, 0)
        assertTrue("top page: $page", page is UserProfileFragment)
        page as UserProfileFragment
        assertEquals(2002, page.userId)
        assertTrue(awaitMain { page.binding!!.tabLayout.tabCount == 3 })
        assertTrue(backEnd.requestsTo("/user/getUserInfo").any { FakeBackEnd.dataOf(it).get("targetUid")?.asInt == 2002 })
        assertTrue(awaitMain { backEnd.requestsTo("/user/saveUserVisitor").isNotEmpty() })

        // As it shows in the window: the bar's buttons, the header's, the counts' words, the tabs and the first tab's CP
        // card each take a finger at their middle, and no two texts (name, ID, bio, counts) cover each other.
        val b = page.binding!!
        assertTrue(awaitMain { b.udMyName.text.toString() == "Sara" && b.tvMyTalk.text.toString() == "hi from Sara" })
        val shownPages = b.viewPager.getChildAt(0) as RecyclerView
        assertTrue(awaitMain { shownPages.findViewHolderForAdapterPosition(0) is CpProfileHolder })
        val cp = (shownPages.findViewHolderForAdapterPosition(0) as CpProfileHolder).binding
        val tabViews = (0 until b.tabLayout.tabCount).map { b.tabLayout.getTabAt(it)!!.view }
        for (v in listOf(b.headerImage, b.navigationIcon, b.optionImage, b.secondaryImage, b.extraImage, b.blockLayout, b.menuLayout,
                b.visitorText, b.medalText, b.moreArea, b.relationText, cp.ivCpRightAvatar) + tabViews) assertEquals("ok", reach(v))
        assertEquals(listOf<String>(), overlaps(b.root))
        // Like (another user's profile) sends the like.
        fingerTap(b.relationText)
        assertTrue(awaitMain { backEnd.requestsTo("/user/like").any { FakeBackEnd.dataOf(it).get("targetUid")?.asInt == 2002 } })

        val pager = page.binding!!.viewPager
        page.requireView().measure(
            View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY)
        )
        page.requireView().layout(0, 0, 1080, 1920)
        idleMain()
        val pages = pager.getChildAt(0) as RecyclerView
        assertTrue(awaitMain { pages.findViewHolderForAdapterPosition(0) != null })
        val first = pages.findViewHolderForAdapterPosition(0)
        assertTrue("first tab: $first", first is CpProfileHolder)
        val relations = (first as CpProfileHolder).binding.rvRelation
        assertTrue(awaitMain { relations.adapter?.itemCount == 2 })
        assertEquals(2002, FakeBackEnd.dataOf(backEnd.requestsTo("/relation/listSpecialRelationTop3").last()).get("queryUid").asInt)

        // Each tab opens its page.
        for (tab in listOf(1, 2, 0)) {
            page.binding!!.tabLayout.getTabAt(tab)!!.select()
            assertTrue(com.nw.nawa.voice.support.AppTestSupport.runUntil {
                com.nw.nawa.voice.support.layOutScreen(page.requireView())
                pager.currentItem == tab && pages.findViewHolderForAdapterPosition(tab) != null
            })
        }

        // The gallery tab lists the user's gifts; its vehicles tab, the user's cars.
        page.binding!!.tabLayout.getTabAt(2)!!.select()
        fun shownNames(): List<String?> = lists(page.requireView()).mapNotNull { it.adapter as? app.profile.adapter.GalleryAdapter }
            .flatMap { it.items }.map { (it as com.nw.nawa.voice.business.profile.entity.GalleryUIEntity).name }
        assertTrue(com.nw.nawa.voice.support.AppTestSupport.runUntil { com.nw.nawa.voice.support.layOutScreen(page.requireView()); "Rose" in shownNames() })
        val gallery = (pages.findViewHolderForAdapterPosition(2) as app.profile.tabs.CpRelationItemHolder).binding
        (gallery.tabLayout as com.google.android.material.tabs.TabLayout).getTabAt(2)!!.select()
        assertTrue(com.nw.nawa.voice.support.AppTestSupport.runUntil { com.nw.nawa.voice.support.layOutScreen(page.requireView()); "Falcon" in shownNames() })
        // The vehicles tab's second tab: the cars the user's relations rode in.
        val carTabs = views(page.requireView(), com.google.android.material.tabs.TabLayout::class.java).single { tabs ->
            tabs.tabCount == 2 && tabs.getTabAt(1)!!.customView?.findViewById<android.widget.TextView>(com.nw.nawa.voice.R.id.tab_text)?.text == page.getString(com.nw.nawa.voice.R.string.car_selling)
        }
        carTabs.getTabAt(1)!!.select()
        fun shownCars() = lists(page.requireView()).mapNotNull { it.adapter as? app.profile.adapter.CarRoomAdapter }.flatMap { it.items }
            .map { (it as com.nw.nawa.voice.manager.socketio.entity.CpCarEnterRoom).carId }
        assertTrue(com.nw.nawa.voice.support.AppTestSupport.runUntil { com.nw.nawa.voice.support.layOutScreen(page.requireView()); 77 in shownCars() })
    }

    /**
     * Another user's profile opened by finger (the "me" tab's visitors, then the visitor's row), the user in a room:
     * the header's second line (with the room tag "Live") lies apart from the birthday line above it, and each of the
     * three tabs takes a finger and shows its name.
     */
    @Test
    fun byFingerTheHeadersLinesLieApartAndEachTabShowsItsName() {
        backEnd.answer("/user/getUserInfo") { request ->
            if (FakeBackEnd.dataOf(request).get("targetUid")?.asInt == 2002) ok("""{"uid":2002,"appNoStr":"778899","nick":"Sara","gender":2,"birth":"2001-05-06","inRoomUid":55}""")
            else ok("""{"uid":1001,"appNoStr":"880011","nick":"Mona","gender":1}""")
        }
        backEnd.answer("/user/getUserVisitorRecord", ok("""[{"nick":"Sara","appNoStr":"778899","visitorUid":2002,"visitorNum":3,"lastVisitorTime":1765800000000}]"""))
        backEnd.answer("/relation/listSpecialRelationTop3", ok("[]"))
        val (_, page) = backEnd.openVisitorsProfile()
        val b = page.binding!!
        assertEquals(2002, page.userId)
        assertTrue(awaitMain { b.birthdayView.text.toString() == "2001" && b.tvFollowTag.isShown })
        com.nw.nawa.voice.support.layOutWindow(b.root)

        assertEquals(listOf<String>(), overlaps(b.root))
        // The counts and their words read on the band behind them (or on a backdrop of their own).
        val band = com.nw.nawa.voice.support.tintedBackdropOf(b.viewInfoBackground)!!
        val counts = (listOf(b.textFollowCount, b.textFansCount, b.textVisitor, b.textLikeCount, b.textMyVisitor) +
            listOf(R.id.tv_user_stat_5, R.id.tv_user_footer_action, R.id.relation_text).map { b.root.findViewById<android.widget.TextView>(it) }).map { it!! }
        assertEquals(listOf<String>(), counts.filter { androidx.core.graphics.ColorUtils.calculateContrast(it.currentTextColor,
            (it.background as? android.graphics.drawable.ColorDrawable)?.color ?: band) < 4.5 }.map { it.text.toString() })
        val names = listOf(R.string.profile_tab_happening, R.string.profile_tab_albums, R.string.profile_tab_likes).map { page.getString(it) }
        for (i in 0 until 3) {
            val tab = b.tabLayout.getTabAt(i)!!
            assertEquals("ok", reach(tab.view))
            val title = tab.view.findViewById<android.widget.TextView>(R.id.tv_tab_title)!!
            assertEquals(names[i], title.text.toString())
            assertTrue("tab $i's name shows", title.isShown && title.getGlobalVisibleRect(android.graphics.Rect()))
        }
    }

    /** Another user's profile opened by finger: the bio reads on its band and the ID on what is drawn behind it. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun byFingerTheBioAndTheIdRead() {
        backEnd.answer("/user/getUserInfo") { request ->
            if (FakeBackEnd.dataOf(request).get("targetUid")?.asInt == 2002) ok("""{"uid":2002,"appNoStr":"778899","nick":"Sara","gender":2,"userDesc":"hi from Sara"}""")
            else ok("""{"uid":1001,"appNoStr":"880011","nick":"Mona","gender":1}""")
        }
        backEnd.answer("/user/getUserVisitorRecord", ok("""[{"nick":"Sara","appNoStr":"778899","visitorUid":2002,"visitorNum":3,"lastVisitorTime":1765800000000}]"""))
        backEnd.answer("/relation/listSpecialRelationTop3", ok("[]"))
        val (_, page) = backEnd.openVisitorsProfile()
        val b = page.binding!!
        assertTrue(awaitMain { b.tvMyTalk.text.toString() == "hi from Sara" && b.textID.text.toString() == "ID:778899" })
        com.nw.nawa.voice.support.layOutWindow(b.root)
        for (words in listOf(b.tvMyTalk, b.textID)) {
            val ratio = com.nw.nawa.voice.support.contrastOf(words)
            assertTrue("${words.text} ${Integer.toHexString(words.currentTextColor)} on ${com.nw.nawa.voice.support.backdropOf(words)?.let(Integer::toHexString)}: $ratio", ratio >= 4.5)
        }
    }

    /** The lists under [view]. */
    private fun lists(view: View): List<RecyclerView> = views(view, RecyclerView::class.java)

    /** The views of [type] under [view]. */
    private fun <T : View> views(view: View, type: Class<T>): List<T> =
        (if (type.isInstance(view)) listOf(type.cast(view)!!) else emptyList()) +
            (if (view is android.view.ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it), type) } else emptyList())
}
