package app.dispatch

import android.os.Handler
import android.os.Looper
import callback.Callback
import callback.ResultCallback
import com.tencent.qgame.animplayer.AnimView
import java.io.File

/**
 * One class for many small actions with no argument; [kind] picks the behaviour, [first] and
 * [second] are what it works on. The area whose files create a kind adds it to the switch in
 * [invoke] (and, where a kind is handed in as another type, that interface to the class).
 *
 * - 21: runs [first] here (work off the main thread), then posts [second] to the main thread
 *   (the UI that shows the result). Each is a Runnable or a function of no argument.
 * - 13: an SVGA file could not be fetched: [first] (a ResultCallback) gets -1, [second] (one) null.
 * - 15: plays the local video file at path [second] on the VAP view [first].
 * - 0: written in the subclass GiftListCallback (it needs the gift panel classes).
 * - 28, 29: BannerQueue's fighter prize / lucky gift banner ended (the banner's binding, the queue).
 * - 11: BannerQueue's room text banner ended (the queue, the StubViews of its layer).
 * - 9: ClickDispatcher's mall space-car switch passes it to updateUserInfo as the success callback.
 *   It captures nothing: the switch was flipped before the request and UserInfoCallback posts the
 *   user-info reload before running it, so there is nothing left for it to do.
 * - 24: the family manager list's remove confirmed (app.list.events.ItemClickListener 11): member [second] is no
 *   longer a manager of the list's family [first]; the row goes once that succeeds (ActionDispatcher 2).
 * - 25: the family mute list's unmute confirmed (ItemClickListener 12): member [second]'s mute in the list's
 *   family [first] is lifted (muteType 0); the row goes once that succeeds (ActionDispatcher 3).
 */
open class SwitchAction @JvmOverloads constructor(
    @JvmField val kind: Int,
    @JvmField val first: Any? = null,
    @JvmField val second: Any? = null
) : Runnable, Callback {

    override fun run() {
        invoke()
    }

    override fun invoke(): Any? = when (kind) {
        21 -> {
            runTask(first)
            val next = second
            Handler(Looper.getMainLooper()).post { runTask(next) }
            Unit
        }
        13 -> {
            (first as ResultCallback?)?.invoke(-1)
            (second as ResultCallback?)?.invoke(null)
            Unit
        }
        15 -> {
            (first as AnimView).startPlay(File(second as String))
            Unit
        }
        9 -> Unit
        // The own profile's upload-background dialog confirmed (app.factory.ProfileClickListener): the
        // space background goes back to the default (no backgroundUrl sent); the page shows the
        // avatar again and the signed-in user is reloaded.
        7 -> {
            val fragment = first as app.factory.UserProfileFragment
            app.factory.UserProfileApi.updateSpaceBackground(fragment, null) {
                app.image.ImageLoader.loadThresholdImage(app.session.UserSession.getAvatar(), (second as app.binding.ProfileBinding).imageViewPageOne, fragment.followCount)
                app.session.UserSession.refreshUserInfo(fragment, null)
            }
        }
        // A fighter prize (28) or lucky gift (29) banner of BannerQueue has slid out: it is hidden
        // and the next queued one, if any, is shown.
        28, 29 -> {
            (first as androidx.viewbinding.ViewBinding).root.visibility = android.view.View.GONE
            (second as ui.banner.BannerQueue).displayMessage()
        }
        // A room text banner of BannerQueue.showNext has slid out (its view is already removed):
        // one running banner fewer, the layer hides when none runs, and the next queued text starts.
        11 -> {
            val queue = first as ui.banner.BannerQueue
            queue.activeCount -= 1
            if (queue.activeCount <= 0) (second as stub.StubViews).container.visibility = android.view.View.GONE
            queue.showNext()
        }
        // The room socket's mic invitation confirmed (app.voice.seat.RoomEventObserver): the invited seat is
        // taken as a seat tap takes it, the microphone permission first, with the inviter (optUid) sent along.
        20 -> {
            val invite = (first as com.nw.nawa.voice.business.room.seat.event.EventRoomInviteUpMic).data
            val controller = second as app.voice.seat.RoomSeatController
            app.screen.ListScreen.requestPermissions(arrayOf("MICROPHONE"), app.voice.seat.MicUpInviteAction(controller, invite.position, invite.optUid), handler.PermissionDeniedHandler(19, controller.lifecycleOwner))
        }
        24 -> {
            val page = first as app.family.ui.FamilyManagerListFragment
            val member = second as com.nw.nawa.voice.business.family.entity.FamilyMemberEntity
            app.net.FamilyApi.setFamilyManager(page.familyId, member.uid, app.valnoto.history.ActionDispatcher(2, page, member), page.viewLifecycleOwner, false)
        }
        25 -> {
            val page = first as app.family.ui.FamilyMuteListFragment
            val member = second as com.nw.nawa.voice.business.family.entity.FamilyMemberEntity
            val removeRow = app.valnoto.history.ActionDispatcher(3, page, member)
            app.net.FamilyApi.updateMuteType(page.viewLifecycleOwner, page.familyId, member.uid, 0) { removeRow(it) }
        }
        else -> throw IllegalStateException("SwitchAction kind $kind is not written yet")
    }

    private fun runTask(task: Any?) {
        when (task) {
            null -> {}
            is Runnable -> task.run()
            is Function0<*> -> task.invoke()
            else -> throw IllegalArgumentException("not a task: $task")
        }
    }
}
