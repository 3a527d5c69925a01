package app.action

import android.view.View
import app.chat.dialog.SwitchClickListener
import app.network.HttpManager
import app.pag.FighterBoxHelper
import app.pag.FighterResultHolder
import app.room.callback.RoomStateManager
import app.room.callback.VoiceRoomManager
import app.room.event.VoiceRoomFragment
import app.session.UserSession
import app.ui.base.BaseFragment
import com.nw.nawa.voice.business.login.bean.LoginEntity
import com.nw.nawa.voice.business.room.entity.RoomInfoEntity
import com.nw.nawa.voice.business.room.fighter.entity.FighterItemEntity
import com.nw.nawa.voice.business.room.fighter.entity.FighterPlanEntity
import com.nw.nawa.voice.support.AppTestSupport
import com.nw.nawa.voice.support.FakeBackEnd
import com.nw.nawa.voice.support.FakeBackEnd.Companion.ok
import fragments.FragmentFinder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The fighter game's popup in a room: tapping a box level asks the back end for that level's box and shows its prizes. */
@RunWith(RobolectricTestRunner::class)
class FighterBottomDialogTest {

    private val backEnd = FakeBackEnd()

    @After
    fun stop() {
        RoomStateManager.roomInfo = null
        FighterBoxHelper.lastPlan = null
        FighterBoxHelper.boxItemCache.clear()
        backEnd.shutdown()
    }

    @Test
    fun tappingABoxLevelLoadsThatLevelsBoxAndShowsItsPrizes() {
        backEnd.answer("/room/fighter/queryRoomBoxItem", ok(
            """{"curBoxMaxValue":100,"curBoxValue":20,"openFlag":false,"curBoxLevel":3,"isFighterChange":false,
            |"prizeList":[{"prizeId":1,"prizeImgUrl":"","value":50,"type":1},{"prizeId":2,"prizeImgUrl":"","value":9,"type":2}]}""".trimMargin()
        ))
        backEnd.start()
        UserSession.saveLogin(LoginEntity("a", "n", "r", "bearer", 7, "ticket-7", false))
        val main = AppTestSupport.launchMain()
        // The room page, as entering the room one is in opens it (no request), with the room's fighter plan.
        RoomStateManager.roomInfo = HttpManager.gson.fromJson("""{"uid":777,"roomId":5,"title":"Room"}""", RoomInfoEntity::class.java)
        FighterBoxHelper.lastPlan = HttpManager.gson.fromJson(
            """{"boxList":[{"boxLevel":1,"openFlag":false},{"boxLevel":2,"openFlag":false},{"boxLevel":3,"openFlag":false}],"curBoxLevel":1}""",
            FighterPlanEntity::class.java
        )
        // A join that an earlier test left unanswered would hold the app's one-join-at-a-time flag.
        VoiceRoomManager.enterRoomInProgress.set(false)
        VoiceRoomManager.joinRoom(FragmentFinder.getTopFragment(main.supportFragmentManager, 0) as BaseFragment, 777)
        assertTrue(AppTestSupport.awaitMain { FragmentFinder.getTopFragment(main.supportFragmentManager, 0) is VoiceRoomFragment })
        val room = FragmentFinder.getTopFragment(main.supportFragmentManager, 0) as VoiceRoomFragment

        // The room's fighter box is tapped (EventObserver 22 sets SwitchClickListener 8 on it): the popup opens with the levels.
        val holder = FighterResultHolder(room)
        SwitchClickListener(8, holder).onClick(View(main))
        AppTestSupport.idleMain()
        val dialog = holder.popup!!
        val levels = dialog.mViewBinding!!.primaryList
        assertEquals(3, dialog.levelAdapter.itemCount)
        assertTrue(AppTestSupport.awaitMain { levels.findViewHolderForAdapterPosition(2) != null })

        levels.findViewHolderForAdapterPosition(2)!!.itemView.performClick()

        assertTrue(AppTestSupport.awaitMain { dialog.prizeAdapter.itemCount == 2 })
        val request = backEnd.requestsTo("/room/fighter/queryRoomBoxItem").single()
        val data = FakeBackEnd.dataOf(request)
        assertEquals(3, data.get("boxLevel").asInt)
        assertEquals(777, data.get("roomUid").asInt)
        assertEquals(3, dialog.currentLevel)
        assertEquals(3, (dialog.selectedFighter as FighterItemEntity).curBoxLevel)
        // The tapped level is the chosen one (its mask hidden), and its prizes show.
        assertEquals(2, dialog.levelAdapter.selectedPosition)
        val prizes = dialog.mViewBinding!!.secondaryList
        assertTrue(AppTestSupport.awaitMain { prizes.findViewHolderForAdapterPosition(0) != null })
        assertEquals(View.GONE, levels.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<View>(com.nw.nawa.voice.R.id.iv_bg)!!.visibility)
        assertEquals(View.VISIBLE, levels.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(com.nw.nawa.voice.R.id.iv_bg)!!.visibility)
    }
}
