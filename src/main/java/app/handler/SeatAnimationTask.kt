package app.handler

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import app.anniversary2.AnniversaryDialog
import app.binding.AnniversaryDialogBinding
import app.binding.ControlBarBinding
import app.binding.MarqueeItemBinding
import app.binding.UserInfoBinding
import app.reward.AnimationEndListener
import app.reward.GiftItem
import app.timer.CountdownListener
import app.timer.CountdownTimer
import seat.ui.SeatUIEntity
import com.nw.nawa.voice.business.room.event.EventRoomUpOrDownMic
import com.nw.nawa.voice.weight.rewardlayout.RewardLayout

/**
 * Delayed view work posted by the seats, medal rows and input screens; kind selects the job:
 * - 1: a seat's voice level falls back to silent (2 s after the last volume), voice.seat controller;
 * - 23, 22: the same for the room seat controller (after a volume, after a seat is emptied);
 * - 2, 10, 19, 21: the styled text with its medal images goes into the row's medal view;
 * - 3, 6, 14, 15, 18: the input field of the screen gets the focus and the soft keyboard;
 * - 16: the anniversary popup, 1.2 s after it opens: its reward button shows and its countdown
 *   runs; the end closes the popup;
 * - 11: the room's reward layout shows a gift taken from its queue (RewardCleaner);
 * - 13: a reward item's leaving animation has ended: the item is removed (AnimationEndListener).
 */
class SeatAnimationTask(private val kind: Int, private val a: Any?, private val b: Any?) : Runnable {

    override fun run() {
        when (kind) {
            1 -> (a as app.voice.seat.RoomSeatController).clearSeatByUid((b as SeatUIEntity).position)
            23 -> (a as app.room.ui4.RoomSeatController).refreshSeatByUid((b as SeatUIEntity).position)
            22 -> (a as app.room.ui4.RoomSeatController).refreshSeatByUid((b as EventRoomUpOrDownMic).seatItemEntity.position)
            2 -> setMedalText((a as MarqueeItemBinding).medalView, b)
            10 -> setMedalText((a as ControlBarBinding).medalView, b)
            21 -> setMedalText((a as UserInfoBinding).medalView, b)
            19 -> setMedalText((a as app.binding.ItemUserBinding).medalView, b)
            3, 6, 14, 15, 18 -> showKeyboard(if (a is ViewBinding) a else b as? ViewBinding)
            16 -> showAnniversaryReward(a as AnniversaryDialogBinding, b as AnniversaryDialog)
            11 -> (a as RewardLayout).showGift(b as GiftItem)
            13 -> ((a as AnimationEndListener).layout as RewardLayout).removeItem(b as View)
        }
    }

    private fun showAnniversaryReward(views: AnniversaryDialogBinding, dialog: AnniversaryDialog) {
        views.tvGetReward.visibility = View.VISIBLE
        val timer = dialog.delayedRunner ?: CountdownTimer(dialog.countdownSeconds * 1000).also { dialog.delayedRunner = it }
        timer.listener = object : CountdownListener {
            override fun onTick(remaining: Long) {
                views.countdownText.text = "(" + (if (remaining > 0) (remaining + 999) / 1000 else 0) + "s)"
            }

            override fun onFinish() = dialog.onFinish()
        }
        timer.start()
    }

    private fun setMedalText(view: View?, text: Any?) {
        (view as? TextView)?.text = text as CharSequence?
    }

    private fun showKeyboard(binding: ViewBinding?) {
        val edit = binding?.root?.let { findEditText(it) } ?: return
        edit.requestFocus()
        val imm = edit.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        imm?.showSoftInput(edit, InputMethodManager.SHOW_IMPLICIT)
    }

    private fun findEditText(view: View): EditText? {
        if (view is EditText && view.isEnabled) return view
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) findEditText(view.getChildAt(i))?.let { return it }
        }
        return null
    }
}
