/*
 * Reacts to NIM audio recorder events for the one-to-one chat. Start restyles the record button,
 * starts a countdown kept on the fragment and plays the wave animation. Cancel, max time, failure
 * and success each reset the recording UI through ChatFragment.resetRecordingUi. On success, a
 * recording of at least one second goes through the send_voice permission check to MessageTask,
 * and shorter ones only show a toast.
 */
package app.chat2

import app.databinding.ChatBinding
import app.dalvotec.TaggedDelegate
import app.timer.CountdownTimer
import app.util.ResourceUtils
import app.util.ToastUtils
import com.netease.nimlib.sdk.media.record.IAudioRecordCallback
import com.netease.nimlib.sdk.media.record.RecordType
import com.noober.background.drawable.DrawableCreator
import java.io.File

class VoiceRecordCallback(
    val binding: ChatBinding,
    val owner: ChatFragment,
) : IAudioRecordCallback {

    override fun onRecordCancel() {
        ChatFragment.resetRecordingUi(owner)
    }

    override fun onRecordStart(audioFile: File, recordType: RecordType) {
        val b = binding
        // A rounded rectangle with a 30dp corner radius, filled with a resource color.
        b.recordButton.background = DrawableCreator.Builder()
            .setShape(DrawableCreator.Shape.Rectangle)
            .setSolidColor(ResourceUtils.getColor(2131099927))
            .setCornersRadius(ResourceUtils.dp2px(30f))
            .build()

        val chat = owner
        val timer = chat.recordTimer
        // Starts the timer only when none exists or it has stopped, so a repeated start event does
        // not restart a running countdown.
        if (timer == null || !timer.isRunning()) {
            (chat.binding as ChatBinding?)?.let { cb ->
                if (chat.recordTimer == null) {
                    // Created once and kept on the fragment for later recordings: 61 000 ms, with
                    // a TaggedDelegate listener bound to the binding current at creation.
                    chat.recordTimer = CountdownTimer(61_000L).also { it.listener = TaggedDelegate(5, cb) }
                }
                chat.recordTimer?.start()
            }
        }
        b.waveView.playAnimation()
    }

    override fun onRecordSuccess(audioFile: File, audioLength: Long, recordType: RecordType) {
        val chat = owner
        // Returns before any UI reset or send once the fragment's view is gone.
        if (chat.isViewDetached()) return
        ChatFragment.resetRecordingUi(chat)
        // Length is in milliseconds: 800 shows the toast, while 1000 or more goes on to the
        // permission check.
        if (audioLength < 1000L) {
            ToastUtils.show(2131952889)
        } else {
            ChatManager.checkSendPermission(
                chat.viewLifecycleOwner,
                "send_voice",
                chat.userId,
                "",
                MessageTask(chat, audioFile, audioLength, 1)
            )
        }
    }

    override fun onRecordReachedMaxTime(maxTime: Int) {
        ChatFragment.resetRecordingUi(owner)
    }

    override fun onRecordFail() {
        ChatFragment.resetRecordingUi(owner)
        ToastUtils.show(2131952889)
    }

    override fun onRecordReady() {
        // no-op
    }
}
