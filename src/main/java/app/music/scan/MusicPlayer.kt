/*
 * Holds a single music player that plays local files through the Agora engine's audio mixing and
 * publishes what is playing through LiveData. The init block runs on first access; it sets the
 * state to -1, restores the saved mixing and recording volumes and registers permanent observers.
 * play, playNext and togglePlayPause move playState between -1, 0 and 1, and UI observers react to
 * those changes. Whenever the engine is null, each engine call is treated as a failure returning
 * -1, and the state is left unchanged or set to -1.
 */
package app.music.scan

import androidx.lifecycle.MutableLiveData
import app.agora.AgoraManager
import app.player.PlayerEventObserver
import prefs.PreferenceStore
import app.room.background2.EventHandlerFunction
import app.util.FileUtil
import app.util.ToastUtils
import app.gift2.ConfigState
import com.jeremyliao.liveeventbus.LiveEventBus
import com.pridera.other.agora.EventPlayFinished
import com.nw.nawa.voice.business.room.music.event.EventUploadMusicSuccess
import com.nw.nawa.voice.database.entity.MusicDBEntity

/**
 * 播放状态：-1 未播放，0 暂停，1 播放中
 */
object MusicPlayer {

    /**
     * The play order used by playNext; playNext and togglePlayPause do nothing while it is empty.
     */
    val playlist = ArrayList<MusicDBEntity>()

    val currentMusic = MutableLiveData<MusicDBEntity?>()

    val playState = MutableLiveData<Int>()

    @JvmField val volumeLive = MutableLiveData<Int>()
    @JvmField var playMode = PLAY_MODE_SEQUENCE

    /**
     * Not LiveData, so readers get only the value at the moment they read it.
     */
    var recordingVolume = 0

    private const val PLAY_MODE_SEQUENCE = 0 // 顺序播放
    private const val PLAY_MODE_RANDOM = 2 // 随机播放

    init {
        playState.value = -1
        currentMusic.value = null
        playMode = PLAY_MODE_SEQUENCE
        //上次的音量大小
        volumeLive.value = PreferenceStore.getInstance().getInt(50, "ROOM_MUSIC_VOLUME")
        // Applied only if the engine already exists when init runs; otherwise no mixing volume is
        // applied here.
        AgoraManager.engine?.adjustAudioMixingVolume(volumeLive.value ?: 0)
        //获取录音音量
        recordingVolume = PreferenceStore.getInstance().getInt(
            200,
            "ROOM_MUSIC_RECORDING_VOLUME"
        )
        AgoraManager.engine?.adjustRecordingSignalVolume(recordingVolume)
        // 订阅音乐数据
        ConfigState.instance.subscribeEntities(EventHandlerFunction(28))
        // 音乐上传成功事件
        LiveEventBus.get(EventUploadMusicSuccess::class.java).observeForever(PlayerEventObserver(17))
        // 引擎播放结束事件
        LiveEventBus.get(EventPlayFinished::class.java).observeForever(PlayerEventObserver(18))
        // 监听播放状态变化
        playState.observeForever(FunctionObserver(EventHandlerFunction(27), 2))
    }

    /**
     * 播放指定音乐
     * @param item 音乐项
     * @return 播放状态
     */
    fun play(item: MusicDBEntity): Int {
        // 文件存在时才开始混音播放
        var url = item.path ?: ""
        // A missing file, including a null path turned into "", fails without contacting the
        // engine.
        val isFileExit = FileUtil.exists(url)
        if (isFileExit) {
            val ret = AgoraManager.engine?.startAudioMixing(
                url, false, 1, 0
            ) ?: -1
            // A null engine also becomes -1 through the elvis operator and is handled like an
            // engine failure.
            if (ret == -1) {
                playState.value = -1
                ToastUtils.show(2131952485)
            } else {
                // currentMusic is set before playState, so observers reacting to state 1 already
                // see the new song. On failure, the previous currentMusic is kept.
                currentMusic.value = item
                playState.value = 1
            }
        } else {
            ToastUtils.show(2131952485)
            playState.value = -1
        }
        // Returns the state just written: 1 on success, otherwise -1.
        return playState.value ?: -1
    }

    /**
     * 播放下一首
     */
    fun playNext() {
        if (playlist.isEmpty()) return
        if (playMode == PLAY_MODE_RANDOM) {
            // Random mode may pick the song that is already playing.
            play(playlist.randomOrNull() ?: return)
        } else {
            //根据歌曲路径的下标，找出下一首
            val current = currentMusic.value
            val currentIndex = if (current != null) {
                playlist.indexOfFirst { it.path == current.path }
            } else {
                -1
            }
            // A current song that is missing from the playlist, or no current song at all, leads
            // to the first entry.
            val next = if (currentIndex == -1) {
                null
            } else {
                //获取下一首的位置
                val nextIndex = if (currentIndex != playlist.size - 1) {
                    // Wraps at the end; for example, with three songs, index 2 moves to 0 and
                    // index 0 moves to 1.
                    currentIndex + 1
                } else {
                    0
                }
                playlist[nextIndex]
            }
            if (next != null) {
                play(next)
            } else {
                playlist.firstOrNull()?.let { play(it) }
            }
        }
    }

    /**
     * 切换播放/暂停状态
     */
    fun togglePlayPause() {
        if (playlist.isEmpty()) return

        // A null state or any value other than -1, 0 and 1 matches no branch, and the call does
        // nothing.
        when (playState.value) {
            -1 -> {
                // 无播放，开始播放当前歌曲或第一首
                val currentSong = currentMusic.value ?: playlist.firstOrNull()
                currentSong?.let { play(it) }
            }

            1 -> {
                val ret = AgoraManager.engine?.pauseAudioMixing() ?: -1 //暂停混音音乐文件
                // The state changes only when the engine call did not return -1, so a failed pause
                // leaves it at 1.
                if (ret != -1) {
                    playState.value = 0
                }
            }

            0 -> {
                val ret = AgoraManager.engine?.resumeAudioMixing() ?: -1 //恢复播放混音音乐文件
                if (ret != -1) {
                    playState.value = 1
                }
            }
        }
    }

    /**
     * 设置音量
     * @param volume 音量
     */
    @JvmStatic fun setVolume(volume: Int) {
        // Updating the LiveData lets the fragment's volume observer follow changes, whoever calls
        // this method.
        volumeLive.value = volume
        PreferenceStore.putInt(volume, "ROOM_MUSIC_VOLUME")
        AgoraManager.engine?.adjustAudioMixingVolume(volume) //调整混音音乐文件的播放音量
    }

    /**
     * 停止播放
     */
    fun stop() {
        // If stopping fails or the engine is null, the state stays as it was.
        val ret = AgoraManager.engine?.stopAudioMixing() ?: -1
        if (ret != -1) {
            playState.value = -1
        }
    }
}
