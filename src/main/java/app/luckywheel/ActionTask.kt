/*
 * Executes one deferred action chosen by the kind code, holding its inputs in two untyped slots
 * that each branch casts back to the types it needs. Kinds 0 and 1 pass an audio path to
 * AgoraManager and clear a lucky-wheel music button. Kind 2 measures cache folders and writes
 * formatted sizes into two caller-owned Ref holders. Kinds 3 and 4 remove songs from music
 * fragments and the shared MusicPlayer playlist. Kinds 5 and 6 work on the SVIP page's auto-switch
 * task, player view and shared AudioPlayer, and every other kind posts a prize exchange request.
 */
package app.luckywheel

import app.binding.LuckyWheelDialogBinding
import app.binding.LuckyWheelTurntableBinding
import app.binding.SVipMainBinding
import app.common.Logger2
import app.tasks.AudioPlayerHolder
import app.task.RequestSigner
import app.agora.AgoraManager
import app.animation.PredicateDispatch
import app.action.LambdaDispatcher
import app.text.CommonUtils
import app.handler.CacheDirs
import app.music.scan.ScanMusicFragment
import app.music.scan.MusicListFragment
import app.music.scan.MusicPlayer
import app.network.HttpManager
import app.room.callback.ResponseDispatcher
import app.room.callback.RoomResultConsumer
import app.settings.ClearCacheFragment
import app.dispatch5.ResultCallback
import app.svip.SVipMusicCallback
import app.svip.SVipMainFragment
import app.ui.listener.MultiLambda1
import app.util.FileUtil
import app.util.ResourceUtils
import app.util.ToastUtils
import com.nw.nawa.voice.database.entity.MusicDBEntity
import com.nw.nawa.voice.business.room.music.event.EventUploadMusicSuccess
import com.nw.nawa.voice.business.svip.entity.SVipRewardEntity
import net.rentarex.HttpRequestFactory
import svip.SVipRewardFragment
import com.google.android.gms.internal.measurement.A_2
import com.jeremyliao.liveeventbus.LiveEventBus
import com.netease.nimlib.sdk.media.player.AudioPlayer

/**
 * Runs one of several actions picked by kind. target and argument are cast to the types that kind
 * expects, so a mismatched pair throws ClassCastException. Every branch returns Unit.
 */
internal class ActionTask(
    @JvmField val kind: Int,
    @JvmField val target: Any,
    @JvmField val argument: Any,
) : Cd.a_2 {

    /**
     * Builds a kind-2 task: when invoke runs, t1 is filled with the WebView cache size text and t2
     * with the summed image and video cache size text, both as ObjectRefs so the caller can read
     * them afterwards.
     */
    constructor(
        t1: kotlin.jvm.internal.Ref.ObjectRef<String>,
        t2: kotlin.jvm.internal.Ref.ObjectRef<String>,
        clearCacheFragment: ClearCacheFragment,
    ) : this(2, t1, t2)

    /**
     * Builds a kind-6 task with the slots swapped: the path goes into target and the fragment into
     * argument, which is the order branch 6 casts them in.
     */
    constructor(
        sVipMainFragment: SVipMainFragment,
        path: String,
    ) : this(6, path, sVipMainFragment)

    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                val luckyWheelEntity = target

                // Both Agora calls receive the same numeric id and the same path string.
                AgoraManager.playSoundEffect(
                    100091,
                    luckyWheelEntity as String
                )

                AgoraManager.startRecording(
                    100091,
                    -1,
                    luckyWheelEntity
                )

                // The binding may be null, in which case the safe calls skip the button reset
                // without throwing.
                val luckyWheelDialog = argument as LuckyWheelDialog
                (luckyWheelDialog.mViewBinding as LuckyWheelDialogBinding?)?.ivMusic?.isSelected = false
                Unit
            }
            1 -> {
                val audio = target

                // Same steps as kind 0, except the button reset goes through a
                // LuckyWheelTurntableDialog binding.
                AgoraManager.playSoundEffect(
                    100091,
                    audio as String
                )

                AgoraManager.startRecording(
                    100091,
                    -1,
                    audio
                )

                val luckyWheelTurntableDialog = argument as LuckyWheelTurntableDialog
                (luckyWheelTurntableDialog.mViewBinding as LuckyWheelTurntableBinding?)?.musicButton?.isSelected = false
                Unit
            }
            2 -> {
                @Suppress("UNCHECKED_CAST")
                val h5CacheSize = target as kotlin.jvm.internal.Ref.ObjectRef<String>
                @Suppress("UNCHECKED_CAST")
                val appCacheSize = argument as kotlin.jvm.internal.Ref.ObjectRef<String>

                val cacheRootPath = CacheDirs.cacheRoot
                val textViewCreateFile = FileUtil.fileOf(
                    "${cacheRootPath}/WebView"
                )

                // Size rule: FileUtil.sizeOf sums a directory, an existing plain file uses its
                // length, and anything else, including a null from fileOf, gives -1 as a not-found
                // marker.
                val textViewGetFolderSize = if (textViewCreateFile != null) {
                    if (textViewCreateFile.isDirectory) {
                        FileUtil.sizeOf(textViewCreateFile)
                    } else if (textViewCreateFile.exists() && textViewCreateFile.isFile) {
                        textViewCreateFile.length()
                    } else {
                        -1L
                    }
                } else {
                    -1L
                }

                // The -1 marker becomes an empty string, so the H5 text is blank rather than a
                // formatted negative size.
                h5CacheSize.element = if (textViewGetFolderSize != -1L) {
                    ResourceUtils.formatSize(
                        textViewGetFolderSize
                    )
                } else {
                    ""
                }

                val textViewCreateFile2 = FileUtil.fileOf(
                    "${cacheRootPath}/image_manager_disk_cache"
                )
                // Same rule as the WebView check, except that a null from fileOf yields 0 here
                // instead of -1; a returned file that is missing still gives -1.
                val textViewGetFolderSize2 = if (textViewCreateFile2 != null) {
                    if (textViewCreateFile2.isDirectory) {
                        FileUtil.sizeOf(textViewCreateFile2)
                    } else if (textViewCreateFile2.exists() && textViewCreateFile2.isFile) {
                        textViewCreateFile2.length()
                    } else {
                        -1L
                    }
                } else {
                    0L
                }

                val videoCachePath = CacheDirs.videoCachePath()
                val textViewCreateFile3 = FileUtil.fileOf(
                    videoCachePath
                )
                val textViewGetFolderSize3 = if (textViewCreateFile3 != null) {
                    if (textViewCreateFile3.isDirectory) {
                        FileUtil.sizeOf(textViewCreateFile3)
                    } else if (textViewCreateFile3.exists() && textViewCreateFile3.isFile) {
                        textViewCreateFile3.length()
                    } else {
                        -1L
                    }
                } else {
                    0L
                }

                // Negative markers are clamped to 0 before summing. For example, images at -1 and
                // videos at 2048 give formatSize(2048). The two logs below format the unclamped
                // values.
                appCacheSize.element = ResourceUtils.formatSize(
                    textViewGetFolderSize2.coerceAtLeast(0L) + textViewGetFolderSize3.coerceAtLeast(0L)
                )
                Logger2.log(
                    4,
                    "ClearCacheF",
                    "本地图片缓存大小：".plus(ResourceUtils.formatSize(textViewGetFolderSize2))
                )
                Logger2.log(
                    4,
                    "ClearCacheF",
                    "本地视频缓存大小：".plus(ResourceUtils.formatSize(textViewGetFolderSize3))
                )
                // A one-element array whose entry is the log message below.
                val strArr = arrayOfNulls<Any>(1)
                strArr[0] = "H5缓存大小：" + h5CacheSize.element + " , APP缓存大小：" + appCacheSize.element
                Logger2.log(
                    4,
                    "ClearCacheF",
                    strArr[0]
                )
                Unit
            }
            3 -> {
                val musicListFragment = target as MusicListFragment

                val musicDBEntity = argument as MusicDBEntity

                val musicListValue = musicListFragment.musicList
                // The entry is removed from the fragment's own list, and that same list instance
                // is then passed back for display.
                musicListValue.remove(musicDBEntity)
                musicListFragment.showMusicList(musicListValue)

                // A null path becomes an empty string, so the playlist predicate and the
                // current-track comparison both get a non-null key.
                val str = musicDBEntity.path ?: ""

                val playlist = MusicPlayer.playlist
                // removeIf returns true only when at least one playlist entry was dropped, and the
                // current-track check runs only in that case.
                val booleanValue = playlist.removeIf(PredicateDispatch(MultiLambda1(
                    7,
                    str
                ), 13))
                if (booleanValue) {
                    val liveData = MusicPlayer.currentMusic
                    // The player is stopped only if the removed path is the track now loaded.
                    // currentMusic is then given a value built from 0 and the trimmed playlist.
                    if (liveData.value?.path == str) {
                        MusicPlayer.stop()
                        liveData.value = sd.h_2.P(
                            0,
                            playlist
                        )
                    }
                }
                Unit
            }
            4 -> {
                val scanMusicFragment = target as ScanMusicFragment

                @Suppress("UNCHECKED_CAST")
                val arrayList = argument as ArrayList<Nothing>
                ToastUtils.show(2131952968)

                LiveEventBus.get(EventUploadMusicSuccess::class.java).post(EventUploadMusicSuccess())

                // The uploaded songs in argument are removed from allSongs, then the song list and
                // the selection state are refreshed in that order.
                val allSongs = scanMusicFragment.allSongs
                allSongs.removeAll(arrayList)
                scanMusicFragment.showAllSongs()
                scanMusicFragment.updateSelectionState()
                Unit
            }
            5 -> {
                val sVipMainFragment = target as SVipMainFragment

                val binding = argument as SVipMainBinding

                val handler = sVipMainFragment.handler
                // The pending auto-switch task is cancelled on the fragment's handler before the
                // player view is made visible.
                handler.cancel(sVipMainFragment.autoSwitchTask)
                val vipPlayer = binding.vipPlayer
                vipPlayer.setVisibility(0)
                Unit
            }
            6 -> {
                val filePath = target as String

                val sVipMainFragment2 = argument as SVipMainFragment

                val context = sVipMainFragment2.requireContext()

                // AudioPlayerHolder.player is shared. The first call creates it from the
                // fragment's context and the path, and later calls reuse it and only swap the data
                // source.
                val audioPlayer = AudioPlayerHolder.player
                if (audioPlayer == null) {
                    AudioPlayerHolder.player = AudioPlayer(context, filePath, null)
                } else {
                    audioPlayer.setDataSource(filePath)
                }

                val attentionCallback =
                    SVipMusicCallback(
                        sVipMainFragment2,
                        0
                    )
                val attentionCallback2 =
                    SVipMusicCallback(sVipMainFragment2, 1)

                // The play listener is replaced on every call, with two SVipMusicCallback
                // instances (flags 0 and 1) tied to this fragment.
                AudioPlayerHolder.player?.setOnPlayListener(
                    A_2(
                        17, attentionCallback, attentionCallback2
                    )
                )
                val audioPlayer2 = AudioPlayerHolder.player

                // start is skipped while the player is already playing, so a repeat call does not
                // restart playback.
                if (audioPlayer2 != null) {
                    if (!audioPlayer2.isPlaying) {
                        AudioPlayerHolder.player?.start(3)
                    }
                }
                Unit
            }
            else -> {
                // Any kind outside 0 to 6 lands here, and it expects a SVipRewardFragment and a
                // SVipRewardEntity.
                val sVipRewardFragment = target as SVipRewardFragment

                val sVipRewardEntity = argument as SVipRewardEntity

                val lifecycleOwner = sVipRewardFragment.viewLifecycleOwner
                val prizeId = sVipRewardEntity.prizeId

                val lambdaDispatcher = LambdaDispatcher(26, sVipRewardFragment)
                val params = V.i_2.b(Pair("prizeId", prizeId))

                // One ResponseDispatcher serves both outcomes. RoomResultConsumer wraps it for
                // results and ResultCallback wraps it for errors, and both lead to the
                // LambdaDispatcher bound to the fragment.
                val requestSuccess2 = ResponseDispatcher(
                    11,
                    lambdaDispatcher
                )

                val ioExceptionCallback = ResultCallback(
                    4,
                    requestSuccess2
                )

                // Order matters: HttpManager is prepared first, then params are signed under the
                // sn key together with commonParams, and only then are the signed params posted
                // with the view lifecycle owner.
                HttpManager.prepare(false)
                RequestSigner.sign(params, HttpManager.commonParams, params, "sn")
                Logger2.log(4, "HttpManager", "请求POST=/user/svip/exchangePrize")
                CommonUtils.subscribeWithLifecycle(
                    HttpRequestFactory.post("/user/svip/exchangePrize"),
                    params,
                    Any::class.java,
                    false,
                    lifecycleOwner
                ).t(
                    RoomResultConsumer(26, requestSuccess2),
                    ioExceptionCallback
                )
                Unit
            }
        }
    }
}
