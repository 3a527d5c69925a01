/*
 * Shows an anniversary reward popup and claims the reward as soon as it opens. getViewBinding
 * checks for the five required views. setupDialog fills the background, title and close images
 * from ConfigHolder.anniversaryRes, attaches the shared adapter to a horizontal list and writes
 * the initial close label. It then sends a signed GET that is bound to the dialog's lifetime.
 * Success and failure both end in ResponseCallback, with the list or null. The timer field is
 * reset both at setup and at dismiss.
 */
package app.anniversary2

import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.anniversary.AnniversaryRewardPopupAdapter
import app.binding.CelebrateRewardBinding
import app.image.ImageLoader
import app.network.HttpManager
import app.task.RequestSigner
import app.timer.CountdownTimer
import app.tracking.click
import app.ui.base.BaseCenterPopup
import app.util.pair.Tuple2
import host.HostActivity
import app.collection.MapUtils
import com.nw.nawa.voice.R
import com.nw.nawa.voice.business.main.entity.AnniversaryRewardEntity
import app.common.Logger2
import app.util.ResourceUtils
import app.config.ConfigHolder
import app.taltenor.ResponseCallback
import net.rentarex.HttpRequestFactory
import app.lifecycle.bindToDestroy
import app.view.ViewFinder
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/**
 * 周年庆弹窗
 */
class CelebrateRewardDialog(activity: HostActivity) : BaseCenterPopup<CelebrateRewardBinding>(activity) {

    /**
     * setupDialog and onMDismissDialog both stop this timer and set it to null.
     */
    var disposable: CountdownTimer? = null
    /**
     * One adapter per dialog instance; each setupDialog attaches this same adapter to the list.
     */
    val rewardAdapter = AnniversaryRewardPopupAdapter()

    override fun getImplLayoutId(): Int = R.layout.dialog_celebrate_reward

    override fun getLogTag(): String = "CelebrateRewardDialog"

    /**
     * Same guarded lookup as the celebration popup, except that id holds R.id constants, so the
     * error message names the first missing view.
     */
    override fun getViewBinding(): CelebrateRewardBinding {
        // 逐个查找必需的子视图，缺失时抛出异常
        val rootView = popupImplView
        var id = R.id.iv_bg
        val ivBg = ViewFinder.findChildViewById(R.id.iv_bg, rootView) as ImageView?
        if (ivBg != null) {
            id = R.id.iv_close_2
            val ivClose = ViewFinder.findChildViewById(R.id.iv_close_2, rootView) as ImageView?
            if (ivClose != null) {
                id = R.id.iv_title
                val ivTitle = ViewFinder.findChildViewById(R.id.iv_title, rootView) as ImageView?
                if (ivTitle != null) {
                    id = R.id.rv_list_2
                    val rvList = ViewFinder.findChildViewById(R.id.rv_list_2, rootView) as RecyclerView?
                    if (rvList != null) {
                        id = R.id.tv_times
                        val tvTimes = ViewFinder.findChildViewById(R.id.tv_times, rootView) as TextView?
                        if (tvTimes != null) {
                            // The root is cast unchecked to ConstraintLayout.
                            return CelebrateRewardBinding(
                                rootView as ConstraintLayout, ivBg, ivClose, ivTitle, rvList, tvTimes
                            )
                        }
                    }
                }
            }
        }
        val resourceName = rootView.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * The opt-in is required because typeOf(...).javaType below is experimental standard-library
     * API.
     */
    @OptIn(ExperimentalStdlibApi::class)
    override fun setupDialog() {
        super.setupDialog()
        val vb = mViewBinding ?: return
        // 从全局缓存获取活动配置

        vb.apply {
            // The config is read once, so the images and the request's actId come from the same
            // snapshot.
            val anniversaryConfig = ConfigHolder.anniversaryRes

            // 若缓存命中，立即填充并展示
            anniversaryConfig?.let { config ->
                ImageLoader.loadScaledImage(config.giftBgImageUrl, ivBg)
                ImageLoader.loadScaledImage(config.titleImage, ivTitle)
                ImageLoader.loadScaledImage(config.buttonSpriteUrl, ivClose)
            }

            // 关闭按钮点击
            tvTimes.click { dismiss() }

            // 配置奖励列表
            rvList.layoutManager = LinearLayoutManager(rvList.context, LinearLayoutManager.HORIZONTAL, false)
            // The list is attached before the request starts, so the adapter is already in place
            // when a result arrives.
            rvList.adapter = rewardAdapter
            // A null itemAnimator turns off change animations; setHasFixedSize tells the
            // RecyclerView that adapter updates do not change its own size.
            rvList.itemAnimator = null
            rvList.setHasFixedSize(true)

            // 重置倒计时并显示初始文案
            disposable?.stop()
            disposable = null
            // "${5}s" evaluates to "5s", which is formatted into the countdown string resource.
            tvTimes.text = ResourceUtils.getString(R.string.anniversary_reward_close_countdown, "${5}s")


            // --- 自动申领接口调用 ---
            val onResult: (MutableList<AnniversaryRewardEntity>?) -> Unit = { list ->
                ResponseCallback(2, this@CelebrateRewardDialog).invoke(200, list, "")
            }
            // actId falls back to 0 when no config is cached, so the request is still sent.
            val params = MapUtils.paramsOf(Tuple2("actId", anniversaryConfig?.id ?: 0))
            HttpManager.prepare(false)
            // Signing happens on params before encodeParams serialises them.
            RequestSigner.sign(params, HttpManager.commonParams, params, "sn")
            Logger2.log(4, "HttpManager", "请求GET=/hd/reward/receiveReward")
            val request = HttpRequestFactory.get("/hd/reward/receiveReward")
            request.prepare()
            val data = HttpManager.encodeParams(params)
            // All request parameters travel together, encoded, in the single "data" field.
            request.param.add(data, "data")
            // javaType supplies the full generic list type for parsing. bindToDestroy ties the
            // subscription to the dialog's lifetime. On error, onResult receives null, so
            // ResponseCallback always gets code 200 and then either the list or null.
            request.toObservable(
                typeOf<MutableList<AnniversaryRewardEntity>>().javaType
            ).bindToDestroy(this@CelebrateRewardDialog).subscribe(
                { result: Any? -> @Suppress("UNCHECKED_CAST") onResult(result as MutableList<AnniversaryRewardEntity>?) },
                { _: Throwable -> onResult(null) }
            )
        }
    }

    /** The countdown ended: the dialog closes. */
    fun onFinish() = dismiss()

    /**
     * The timer is stopped before the base class handles the dismiss.
     */
    override fun onMDismissDialog() {
        disposable?.stop()
        disposable = null
        super.onMDismissDialog()
    }
}
