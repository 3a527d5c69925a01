/*
 * Shows the lucky wheel dialog. setupDialog sets up its views, event observers and button
 * listeners, then starts background music if music is enabled. It also fetches the list of fees
 * from the server into a two-column grid. Tapping a fee stores it in commissionFee, and the spin
 * button's LuckyWheelClickListener reads that value along with the rule button's tag. The music
 * button's selected state means music is stopped: playBgMusic clears it once the track starts and
 * stopBgMusic sets it. Closing the dialog stops the music unless resumeMusic is false.
 */
package app.luckywheel

import com.chad.library.adapter4.layoutmanager.QuickGridLayoutManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.nw.nawa.voice.global.EventForegroundChange
import com.nw.nawa.voice.global.EventLuckyWheelCreate
import app.binding.LuckyWheelTurntableBinding
import com.nw.nawa.voice.R
import app.tracking.ViewUtils
import app.ui.base.BaseCenterPopup
import app.agora.AgoraManager
import app.agora.AudioEffectTask
import app.json.AppDispatchers
import app.room.callback.RoomStateManager
import app.network.HttpManager
import app.lifecycle.bindLifecycle
import app.task.RequestSigner
import app.ext.setDebounceClickListener
import app.taltenor.ConfigConstants
import app.collection.MapUtils
import app.common.Logger2
import app.gift.GiftAnimHelper
import net.rentarex.HttpRequestFactory
import host.HostActivity
import android.widget.Toast
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/**
 * 描述：幸运转盘
 **/
class LuckyWheelTurntableDialog(hostActivity: HostActivity) : BaseCenterPopup<LuckyWheelTurntableBinding>(hostActivity) {

    /**
     * Read only in onDismissDialog; when false, closing the dialog leaves the music playing.
     */
    var resumeMusic = true
    val prizeAdapter = WheelPrizeAdapter()
    /**
     * Sent as commissionFee by the spin request; stays 0 until a fee is tapped.
     */
    var commissionFee: Int = 0

    override fun getImplLayoutId(): Int = R.layout.lucky_wheel_turntable

    override fun getViewBinding(): LuckyWheelTurntableBinding {
        return LuckyWheelTurntableBinding.bind(popupImplView)
    }

    override fun getLogTag(): String = "LuckyWheelTurntableDialog"

    @OptIn(ExperimentalStdlibApi::class)
    override fun setupDialog() {
        super.setupDialog()
        mViewBinding?.apply {
            // The tag starts as true (joining) with the matching "on" icon, and
            // LuckyWheelClickListener casts it to Boolean.
            ruleButton.tag = true
            ruleButton.setImageResource(R.drawable.icon_lucky_join_on)
            prizeList.layoutManager = QuickGridLayoutManager(prizeList.context, 2)
            prizeList.adapter = prizeAdapter
            prizeList.itemAnimator = null
            prizeList.setHasFixedSize(true)
            prizeAdapter.setOnItemClickListener { _, _, position ->
                commissionFee = prizeAdapter.items[position] as Int
            }
            // Selected means not playing, so the button starts out as the opposite of the music
            // setting.
            musicButton.isSelected = !AppConfig.isMusicPlaying()
        }

        mViewBinding?.apply {
            //监听res切换到前台后台
            ViewUtils.observeEvent(this@LuckyWheelTurntableDialog, EventForegroundChange::class.java, TurntableDialogObserver(this@LuckyWheelTurntableDialog, 0))
            ViewUtils.observeEvent(this@LuckyWheelTurntableDialog, EventLuckyWheelCreate::class.java, TurntableDialogObserver(this@LuckyWheelTurntableDialog, 1))

            closeButton.setDebounceClickListener {
                dismiss()
            }
            //播放音乐
            musicButton.setDebounceClickListener(listener = LuckyWheelClickListener(this, this@LuckyWheelTurntableDialog, 1))
            helpButton.setDebounceClickListener {
                //帮助中心
                ConfigConstants.gotoHelpWeb(HelpCenterEntity.LUCKY_WHEEL)
            }
            // Flips the join flag and its icon together, for example tag true becomes false with
            // icon_lucky_join.
            ruleButton.setOnClickListener {
                val isJoin = ruleButton.tag as Boolean
                if (isJoin) {
                    ruleButton.setImageResource(R.drawable.icon_lucky_join)
                } else {
                    ruleButton.setImageResource(R.drawable.icon_lucky_join_on)
                }
                ruleButton.tag = !isJoin
            }
            // Clicks closer together than 1500 ms are dropped, so one tap sends only one play
            // request.
            spinButton.setDebounceClickListener(1500, LuckyWheelClickListener(this, this@LuckyWheelTurntableDialog, 0))
        }

        if (AppConfig.isMusicPlaying()) {
            playBgMusic()
        }

        val onFeeList: (Array<Int>) -> Unit = { fees -> prizeAdapter.submitList(fees.toList()) }
        val params = MapUtils.paramsOf("roomUid" to RoomStateManager.getRoomOwnerUid())
        // On failure a toast shows the error's localized message, or its toString when there is no
        // message.
        val onResult: (Result<Array<Int>>) -> Unit = { result ->
            result.onSuccess(onFeeList).onFailure { e ->
                Toast.makeText(popupImplView.context, e.localizedMessage ?: e.toString(), Toast.LENGTH_SHORT).show()
            }
        }
        HttpManager.prepare(false)
        // The params are signed before they are encoded, as in the spin request.
        RequestSigner.sign(params, HttpManager.commonParams, params, "sn")
        Logger2.log(4, "HttpManager", "\u8bf7\u6c42GET=/turntable/feeList")
        val request = HttpRequestFactory.get("/turntable/feeList")
        request.prepare()
        val data = HttpManager.encodeParams(params)
        // Unlike the spin POST, the encoded params are added as one value under the key "data".
        request.param.add(data, "data")
        bindLifecycle(request.toObservable(typeOf<Array<Int>>().javaType), this)
            .subscribe({ value: Any -> @Suppress("UNCHECKED_CAST") onResult(Result.success(value as Array<Int>)) }, { e: Throwable -> onResult(Result.failure(e)) })

        // Fetches the app config only when none is loaded yet.
        if (AppConfig.config == null) {
            AppConfig.fetchConfig(this, null)
        }
    }

    override fun onDismissDialog() {
        if (resumeMusic) {
            stopBgMusic()
        }
        super.onDismissDialog()
    }

    /**
     * Resolves a local path for the track and downloads it there. Only when the download completes
     * does it start effect 100091 from that file and mark the button as playing.
     * DialogActionCallback code 1 is passed as the download's extra callback.
     */
    fun playBgMusic() {
        val local = GiftAnimHelper.getLocalPath("https://cdn.app.example/assert/music/lucky_wheel_bg_music.mp3")
        GiftAnimHelper.download(this, "https://cdn.app.example/assert/music/lucky_wheel_bg_music.mp3", local, object: DownloadStatus {
            override fun completed() {
                AgoraManager.startRecording(100091, 0, local)
                mViewBinding?.musicButton?.isSelected = false
            }
        }, DialogActionCallback(this, 1))
    }

    /**
     * Stops effect 100091 and marks the music button as stopped, whether or not the music was
     * playing.
     */
    fun stopBgMusic() {
        AppDispatchers.execute(AudioEffectTask(100091, 0))
        mViewBinding?.apply {
            musicButton.isSelected = true
        }
    }

}
