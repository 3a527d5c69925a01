package app.dialog.preview

import android.graphics.Bitmap
import android.os.Looper
import android.text.StaticLayout
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.mall.mine.MallPageFragment
import app.mall.mine.MallSecondFragment
import app.popup.BasePopup
import app.session.UserSession
import app.svga2.ResourceCache
import app.svga2.SvgaDrawable
import app.utils.CommonUtils
import com.nw.nawa.voice.R
import com.nw.nawa.voice.business.login.bean.LoginEntity
import com.nw.nawa.voice.business.main.MainActivity
import com.nw.nawa.voice.business.profile.entity.UserInfoEntity
import com.nw.nawa.voice.support.AppTestSupport.awaitMain
import com.nw.nawa.voice.support.AppTestSupport.idleMain
import com.nw.nawa.voice.support.AppTestSupport.launchMain
import com.nw.nawa.voice.support.AppTestSupport.runUntil
import com.nw.nawa.voice.support.FakeBackEnd
import com.nw.nawa.voice.support.FakeBackEnd.Companion.ok
import fragments.FragmentFinder
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The mall's shop pages: the preview tap on an item's card shows that item's effect in the preview of its kind
 * (car, headwear, chat bubble, mic wave, floating screen, entrance effect), which fetches the item's art.
 */
@RunWith(RobolectricTestRunner::class)
class MallPreviewDialogsTest {

    private val backEnd = FakeBackEnd()

    @Before
    fun signIn() {
        UserSession.saveLogin(LoginEntity("a", "n", "r", "bearer", 1001, "ticket-1001", false))
        backEnd.start()
    }

    @After
    fun stop() = backEnd.shutdown()

    private fun layOut(view: View) {
        view.measure(
            View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY)
        )
        view.layout(0, 0, 1080, 1920)
        idleMain()
    }

    private fun <T : BasePopup> findShown(view: View, type: Class<T>): T? {
        if (type.isInstance(view) && type.cast(view).isShow) return type.cast(view)
        if (view is ViewGroup) for (i in 0 until view.childCount) findShown(view.getChildAt(i), type)?.let { return it }
        return null
    }

    private fun shops(fragment: Fragment): List<MallSecondFragment> =
        fragment.childFragmentManager.fragments.filterIsInstance<MallSecondFragment>()

    /** Runs the main looper's tasks one at a time (answers come in from other threads) until [done] holds. */
    private fun stepUntil(done: () -> Boolean): Boolean {
        val main = shadowOf(Looper.getMainLooper())
        val end = System.currentTimeMillis() + 5_000
        while (!done() && System.currentTimeMillis() < end) if (main.isIdle) Thread.sleep(10) else main.runOneTask()
        return done()
    }

    /** The address of an art file on the back end. */
    private fun art(path: String) = backEnd.server.url(path).toString()

    /**
     * Opens the mall's shop page [fatherPage] (listed from [listPath] with the one [item]) as the mall
     * shows it, taps the item's preview and gives the [type] preview it shows.
     */
    private fun <T : BasePopup> preview(fatherPage: Int, listPath: String, item: String, type: Class<T>): T {
        backEnd.answer(listPath, ok("[$item]"))
        val activity: MainActivity = launchMain()
        activity.showFragment(CommonUtils.newPageFragment(fatherPage))
        idleMain()
        val page = FragmentFinder.getTopFragment(activity.supportFragmentManager, 0) as MallPageFragment
        layOut(page.requireView())
        // The shop lists load once their pull-to-refresh has run on the main looper's clock.
        assertTrue(runUntil { shops(page).any { it.subPage == 0 && it.adapter.items.size == 1 } })
        val shop = shops(page).first { it.subPage == 0 }
        assertEquals(fatherPage, shop.fatherPage)
        val list = shop.binding!!.recyclerView
        layOut(list)
        // Looked for at once: a preview whose art fails to load closes itself.
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.rl_retry)!!.performClick()
        val dialog = findShown(activity.window.decorView, type)
        assertNotNull("the preview tap shows the ${type.simpleName}", dialog)
        return dialog!!
    }

    @Test
    fun aCarsPreviewPlaysItsAnimationFullScreen() {
        val dialog = preview(0, "/giftCar/listMallByType",
            """{"carId":31,"carName":"Falcon","goldPrice":900,"effectiveTime":30,"vggUrl":"${art("/fx/falcon.svga")}"}""",
            FullScreenPreviewDialog::class.java)
        assertEquals(art("/fx/falcon.svga"), dialog.svgaUrl)
        assertTrue("the car's animation is fetched", awaitMain { backEnd.requestsTo("/fx/falcon.svga").isNotEmpty() })
    }

    @Test
    fun aHeadwearsPreviewPlaysItOnTheUsersAvatar() {
        val dialog = preview(1, "/headwear/listMallByType",
            """{"headwearId":41,"headwearName":"Crown","goldPrice":300,"effectiveTime":7,"picUrl":"${art("/fx/crown.png")}",
                |"vggUrl":"${art("/fx/crown.svga")}"}""".trimMargin(),
            HeadWearPreviewDialog::class.java)
        assertEquals(art("/fx/crown.svga"), dialog.subtitle)
        assertTrue("the headwear's animation is fetched", awaitMain { backEnd.requestsTo("/fx/crown.svga").isNotEmpty() })
    }

    @Test
    fun aChatBubblesPreviewLoadsTheBubble() {
        val dialog = preview(2, "/chatBubble/listMallByType",
            """{"chatBubbleId":51,"chatBubbleName":"Rose","goldPrice":200,"effectiveTime":7,"picUrl":"${art("/fx/rose.png")}"}""",
            BubblePreviewDialog::class.java)
        assertEquals(art("/fx/rose.png"), dialog.text)
        assertTrue("the bubble's picture is fetched", awaitMain { backEnd.requestsTo("/fx/rose.png").isNotEmpty() })
    }

    @Test
    fun aMicWavesPreviewPlaysItsAnimation() {
        val dialog = preview(3, "/soundWave/listMallByType",
            """{"soundWaveId":61,"soundWaveName":"Ripple","goldPrice":200,"effectiveTime":7,"vggUrl":"${art("/fx/ripple.svga")}"}""",
            MicWavePreviewDialog::class.java)
        assertEquals(art("/fx/ripple.svga"), dialog.mediaPath)
        assertTrue("the mic wave's animation is fetched", awaitMain { backEnd.requestsTo("/fx/ripple.svga").isNotEmpty() })
    }

    @Test
    fun aFloatingScreensPreviewPlaysItsAnimation() {
        val dialog = preview(5, "/floatingScreen/listMallByType",
            """{"floatingScreenId":71,"floatingScreenName":"Comet","goldPrice":200,"effectiveTime":7,"vggUrl":"${art("/fx/comet.svga")}"}""",
            FloatScreenPreviewDialog::class.java)
        assertEquals(71, dialog.shopItem!!.floatingScreenId)
        assertTrue("the floating screen's animation is fetched", awaitMain { backEnd.requestsTo("/fx/comet.svga").isNotEmpty() })
    }

    @Test
    fun anEntranceEffectWithoutAnimationSlidesItsBannerWithTheUsersName() {
        backEnd.answer("/user/getUserInfo", ok("""{"uid":1001,"appNoStr":"1001","nick":"Mona","avatar":""}"""))
        UserSession.update(UserInfoEntity(uid = 1001, nick = "Mona"))
        val dialog = preview(6, "/entranceEffect/listMallByType",
            """{"id":81,"name":"Gate","goldPrice":200,"effectiveTime":7,"entranceEffectUrl":"${art("/fx/gate.png")}"}""",
            EnterEffectPreviewDialog::class.java)
        val binding = dialog.mViewBinding!!
        assertEquals(View.VISIBLE, binding.frameImage.visibility)
        assertEquals("Mona, your recharge gift is ready", binding.titleText.text.toString())
    }

    @Test
    fun anEntranceEffectsVideoPlaysAlsoForAUserWithNoAvatar() {
        backEnd.answer("/user/getUserInfo", ok("""{"uid":1001,"appNoStr":"1001","nick":"Mona","avatar":""}"""))
        UserSession.update(UserInfoEntity(uid = 1001, nick = "Mona"))
        val dialog = preview(6, "/entranceEffect/listMallByType",
            """{"id":82,"name":"Comet","goldPrice":200,"effectiveTime":7,"mp4Url":"${art("/fx/comet-gate.mp4")}"}""",
            EnterEffectPreviewDialog::class.java)
        assertEquals(art("/fx/comet-gate.mp4"), dialog.mediaUrl)
        assertTrue("the effect's video is fetched", awaitMain { backEnd.requestsTo("/fx/comet-gate.mp4").isNotEmpty() })
    }

    /** Signs the user in as Mona, whose avatar is a picture the back end serves. */
    private fun monaWithAvatar() {
        backEnd.serve("/fx/mona.png", java.io.ByteArrayOutputStream().also {
            javax.imageio.ImageIO.write(java.awt.image.BufferedImage(8, 8, java.awt.image.BufferedImage.TYPE_INT_ARGB), "png", it)
        }.toByteArray())
        backEnd.answer("/user/getUserInfo", ok("""{"uid":1001,"appNoStr":"1001","nick":"Mona","avatar":"${art("/fx/mona.png")}"}"""))
        UserSession.update(UserInfoEntity(uid = 1001, nick = "Mona", avatar = art("/fx/mona.png")))
    }

    @Test
    fun anEntranceEffectsVideoThatCantBePlayedClosesItsPreview() {
        monaWithAvatar()
        backEnd.answer("/fx/torn-gate.mp4", "not a video")
        val dialog = preview(6, "/entranceEffect/listMallByType",
            """{"id":84,"name":"Torn","goldPrice":200,"effectiveTime":7,"mp4Url":"${art("/fx/torn-gate.mp4")}"}""",
            EnterEffectPreviewDialog::class.java)
        // The video plays once the avatar has come in; the renderer tells of its failure on its own thread, and the
        // preview closes (with its close animation) on the main one.
        assertTrue("the preview closes", runUntil { !dialog.isShow })
    }

    @Test
    fun anEntranceEffectsAnimationPlaysWithTheUsersAvatarAndNameThenCloses() {
        monaWithAvatar()
        backEnd.answer("/fx/gate.svga", "svga")
        val dialog = preview(6, "/entranceEffect/listMallByType",
            """{"id":83,"name":"Gate","goldPrice":200,"effectiveTime":7,"vggUrl":"${art("/fx/gate.svga")}"}""",
            EnterEffectPreviewDialog::class.java)
        // The effect is looked at as it starts: its end, the next task, closes the preview.
        val svga = dialog.mViewBinding!!.svgaView
        assertTrue("the effect plays", stepUntil { svga.drawable is SvgaDrawable })
        val filled = (svga.drawable as SvgaDrawable).dynamic as ResourceCache
        assertTrue("the user's avatar is put into the effect", filled.valueCache["tx1"] is Bitmap)
        assertEquals("Welcome Mona", (filled.boolCache["t1"] as StaticLayout).text.toString())
        assertTrue("the effect's end closes the preview", runUntil { !dialog.isShow })
    }

    @Test
    fun anEntranceEffectWhoseAnimationFailsClosesItsPreview() {
        backEnd.answer("/fx/torn.svga", "")
        val dialog = preview(6, "/entranceEffect/listMallByType",
            """{"id":85,"name":"Torn","goldPrice":200,"effectiveTime":7,"vggUrl":"${art("/fx/torn.svga")}"}""",
            EnterEffectPreviewDialog::class.java)
        // The failed parse reaches the preview as no animation: it closes.
        assertTrue("the preview closes", runUntil { !dialog.isShow })
    }
}
