/*
 * Reacts to the audio recorder's lifecycle for the group chat input bar. Start tints the record
 * view, starts the wave animation and starts a countdown kept on the page. Cancel, failure, max
 * time and success all reset the recording UI through GroupChatFragment. A successful recording
 * that is long enough goes to FamilyApi's content check, with a MessageTask that carries the file
 * and its length.
 */
package app.chat2

import groupchat.GroupChatFragment

import app.binding.ChatInputBinding
import app.holder.TaggedHolder
import app.net.FamilyApi
import app.timer.CountdownTimer
import com.netease.nimlib.sdk.media.record.IAudioRecordCallback
import com.netease.nimlib.sdk.media.record.RecordType
import com.noober.background.drawable.DrawableCreator
import com.nw.nawa.voice.R
import java.io.File
import app.util.ResourceUtils
import app.util.ToastUtils

internal class GroupChatVoiceRecordCallback(
    private val binding: ChatInputBinding,
    private val page: GroupChatFragment
) : IAudioRecordCallback {
    override fun onRecordCancel() {
        GroupChatFragment.resetRecordingUi(page)
    }

    override fun onRecordFail() {
        GroupChatFragment.resetRecordingUi(page)
        ToastUtils.show(R.string.voice_record_too_short)
    }

    override fun onRecordReachedMaxTime(maxTime: Int) {
        GroupChatFragment.resetRecordingUi(page)
    }

    override fun onRecordReady() {
    }

    override fun onRecordStart(audioFile: File, recordType: RecordType?) {
        binding.recordView.setBackground(
            DrawableCreator.Builder()
                .setShape(DrawableCreator.Shape.Rectangle)
                .setSolidColor(ResourceUtils.getColor(R.color.color_8DC1F6_50))
                .setCornersRadius(ResourceUtils.dp2px(30f))
                .build()
        )
        // isRunning != true also covers a null timer, so the timer starts only when it is missing
        // or stopped; it is created once and kept on the page for reuse.
        if (page.countdownTimer?.isRunning != true) {
            val binding = page.binding as ChatInputBinding?
            binding?.run {
                if (page.countdownTimer == null) {
                    val countdownTimer = CountdownTimer(61000)
                    countdownTimer.listener = TaggedHolder(6, this)
                    page.countdownTimer = countdownTimer
                }
                page.countdownTimer?.start()
            }
        }
        binding.waveView.start()
    }


    override fun onRecordSuccess(audioFile: File?, audioLength: Long, recordType: RecordType?) {
        // The recorder can report success after the view is gone; returning early keeps the UI
        // reset and the toast off a detached page.
        if (page.isViewDetached()) return
        GroupChatFragment.resetRecordingUi(page)
        // A length under 1000 gets the same too-short toast as a failed recording: 800 stops here,
        // while 1500 goes on to the content check.
        if (audioLength < 1000) {
            ToastUtils.show(R.string.voice_record_too_short)
            return
        }
        FamilyApi.checkChatContent(
            page.viewLifecycleOwner,
            page.familyId, "", 3,
            MessageTask(page, audioFile, audioLength, 2)
        )
    }
}
