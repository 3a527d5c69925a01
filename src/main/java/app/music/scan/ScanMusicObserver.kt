/*
 * A single callback that handles one music event per instance, chosen by type. Each case casts
 * args to the type that case expects, and it throws if args is null or of another type. The UI
 * cases write into fragment.extra as BadgeBinding2 and skip that work when extra is null.
 * Navigation goes through fragment.state as VoiceRoomFragment.
 */
package app.music.scan

import app.valnoto.history.CameraZoomHelper
import app.room.event.VoiceRoomFragment
import app.binding.BadgeBinding2
import app.util.ResourceUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.nw.nawa.voice.R
import com.nw.nawa.voice.business.room.music.event.EventOnPlayStateChange
import com.nw.nawa.voice.database.entity.MusicDBEntity
import timeformat.formatDate

/**
 * 音乐相关的观察回调，按 type 分别处理：
 * 0 列表回调后跳转音乐列表，1 更新歌曲信息，2 更新播放状态，其他 更新音量
 */
class ScanMusicObserver(private val fragment: CameraZoomHelper, private val type: Int) : (Any?) -> Unit {
    override fun invoke(args: Any?) {
        when (type) {
            0 -> {
                val isEmptyList = args as List<*>
                val musicListFragment = MusicListFragment()
                (fragment.state as VoiceRoomFragment).navigateTo(musicListFragment)
            }
            1 -> {
                val musicDBEntity = args as MusicDBEntity?
                (fragment.extra as BadgeBinding2?)?.apply {
                    val title = musicName
                    // A null entity gives a duration of 0, so the seek bar max becomes 0 and the
                    // total time is formatted from 0.
                    val duration = musicDBEntity?.duration ?: 0
                    seekBar.max = duration.toInt()
                    (fragment.extra as BadgeBinding2?)?.apply {
                        seekBar.progress = 0
                        musicNameDup.text = formatDate(0L, "mm:ss")
                    }
                    title.text = musicDBEntity?.displayTitle ?: ResourceUtils.getString(R.string.music_no_name)
                    title.isSelected = true
                    // The formatted total duration is written into performerName.
                    performerName.text = formatDate(duration.toLong(), "mm:ss")
                }
            }
            2 -> {
                val playState = args as Int
                (fragment.extra as BadgeBinding2?)?.apply {
                    // Only a playState of 1 shows ic_live_music_status. Every other value shows
                    // the pause drawable.
                    pauseBtn.setImageResource(if (playState == 1) R.drawable.ic_live_music_status else R.drawable.ic_live_music_pause)
                }
                // The event is posted even when extra is null, because this line sits outside the
                // apply block.
                LiveEventBus.get(EventOnPlayStateChange::class.java).post(EventOnPlayStateChange(playState))
            }
            else -> {
                val position = args as Int
                (fragment.extra as BadgeBinding2?)?.apply {
                    // speakerSeekBar is nullable, and its progress is left unchanged when it is
                    // null.
                    speakerSeekBar?.progress = position
                }
            }
        }
    }
}
