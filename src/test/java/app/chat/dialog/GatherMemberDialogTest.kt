package app.chat.dialog

import android.app.AlertDialog
import android.content.DialogInterface
import android.view.View
import android.widget.ImageView
import app.room.setting.RoomSettingDialog
import com.nw.nawa.voice.support.AppTestSupport.awaitMain
import com.nw.nawa.voice.support.AppTestSupport.idleMain
import com.nw.nawa.voice.support.AppTestSupport.runUntil
import com.nw.nawa.voice.support.FakeBackEnd
import com.nw.nawa.voice.support.FakeBackEnd.Companion.dataOf
import com.nw.nawa.voice.support.FakeBackEnd.Companion.ok
import com.nw.nawa.voice.support.RoomPages
import com.nw.nawa.voice.support.RoomPages.Companion.find
import com.nw.nawa.voice.support.RoomPages.Companion.room
import com.nw.nawa.voice.support.fingerTap
import com.nw.nawa.voice.support.overlaps
import com.nw.nawa.voice.support.reach
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowAlertDialog

/**
 * Gathering members onto mics, from the owner's room settings (a room that has gathering): the room's members
 * are listed, the tapped one is picked, and the confirmed pick is sent for the room.
 */
@RunWith(RobolectricTestRunner::class)
class GatherMemberDialogTest {

    private val backEnd = FakeBackEnd()
    private val rooms = RoomPages(backEnd)

    @Before
    fun setUp() = rooms.start()

    @After
    fun tearDown() = rooms.stop()

    @Test
    fun thePickedMemberIsSentToBeGatheredOntoAMic() {
        backEnd.answer("/room/live/member/gather/list", ok("""{"gatherMaxNum":0,"voiceNum":2,"total":2,"last":true,
            "content":[{"uid":3101,"nick":"Lina"},{"uid":3102,"nick":"Omar"}]}"""))
        backEnd.answer("/room/live/member/gather", ok("{}"))
        val activity = rooms.signedIn()
        val room = rooms.enter(activity, room(owner = 1001, roleType = 1, extra = "\"hasRoomGather\":true,"))

        (room.binding!!.drawer.fourthView as ImageView).performClick()
        val decor = activity.window.decorView
        assertTrue(awaitMain { find(decor, RoomSettingDialog::class.java)?.mViewBinding != null })
        val party = find(decor, RoomSettingDialog::class.java)!!.mViewBinding!!.recyclerView
        val gather = { (0 until party.adapter!!.itemCount).firstOrNull { i ->
            (party.adapter as app.adapter.BaseBindingAdapter).items[i].let { it is com.nw.nawa.voice.business.room.room_setting.entity.setting.RoomSettingPartyEntity && it.type == 3 } } }
        assertTrue(runUntil { gather() != null })
        party.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        party.layout(0, 0, 1080, party.measuredHeight)
        party.findViewHolderForAdapterPosition(gather()!!)!!.itemView.performClick()

        assertTrue(runUntil { find(decor, GatherMemberDialog::class.java)?.totalMembers == 2 })
        val dialog = find(decor, GatherMemberDialog::class.java)!!
        assertEquals(1001, dataOf(backEnd.requestsTo("/room/live/member/gather/list").last())["roomUid"].asInt)
        val list = dialog.mViewBinding!!.rvGatherMic
        // The list is as wide as the dialog and tall enough for several rows.
        assertTrue(runUntil { list.width == dialog.mViewBinding!!.root.width && list.childCount > 0 && list.height >= 3 * list.getChildAt(0).height })
        // The close button, the members and the gather button take a finger at their middle; the count, the mics and
        // the button's words cross no others.
        val b = dialog.mViewBinding!!
        for (v in listOf(b.imageClose, b.tvGatherNumSetting, list.findViewHolderForAdapterPosition(1)!!.itemView)) assertEquals("ok", reach(v))
        assertEquals(listOf<String>(), overlaps(b.root))
        // "Update" reads on both ends of its gradient.
        assertEquals("Update", b.tvGatherNumSetting.text.toString())
        val ends = (b.tvGatherNumSetting.background as android.graphics.drawable.GradientDrawable).colors!!.toList()
        assertEquals(listOf<Int>(), ends.filter { androidx.core.graphics.ColorUtils.calculateContrast(b.tvGatherNumSetting.currentTextColor, it) < 4.5 })
        fingerTap(list.findViewHolderForAdapterPosition(1)!!.itemView)

        fingerTap(b.tvGatherNumSetting)
        (ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(runUntil { backEnd.requestsTo("/room/live/member/gather").isNotEmpty() })
        val sent = dataOf(backEnd.requestsTo("/room/live/member/gather").single())
        assertEquals(1001, sent["roomUid"].asInt)
        assertEquals("3102", sent["uids"].asString)
    }
}
