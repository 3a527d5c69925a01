/*
 * A centered popup that shows an SVIP reward: its prize image, the remaining count and a title
 * message. setupDialog wires the close and confirm buttons first, then fills the views from
 * reward. For "vip" prizes the title is formatted locally. For other prize types the title waits
 * for a signed GET request to return the prize name. getViewBinding looks up every required child
 * view in a fixed order and throws on the first one that is missing. reward is read inside
 * setupDialog, while dialogHelper is read only when confirm is clicked.
 */
package app.svip3

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.SVipRewardBinding
import app.common.Logger2
import app.util.ResourceUtils
import app.image.ImageLoader
import app.luckywheel.ActionTask
import app.network.HttpManager
import app.collection.MapUtils
import app.task.RequestSigner
import app.tracking.ViewUtils
import app.ui.base.BaseCenterPopup
import app.util.AppUtils
import app.view.ViewFinder
import com.nw.nawa.voice.R
import com.nw.nawa.voice.business.svip.entity.SVipRewardEntity
import net.rentarex.HttpRequestFactory

class SVipRewardChangeDialog(context: Context) : BaseCenterPopup<SVipRewardBinding>(context) {
    companion object {
        const val ZERO_INDEX = 0
    }

    /**
     * Invoked on confirm, just before the dialog is dismissed. When it is null, confirm only
     * dismisses.
     */
    @JvmField internal var dialogHelper: ActionTask? = null

    var reward:SVipRewardEntity? = null

    override fun getLogTag(): String {
        return "SVipRewardChangeDialog"
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_svip_reward
    }

    override fun setupDialog() {
        super.setupDialog()

        mViewBinding?.apply {
            ViewUtils.setClickListener(closeButton) {
                dismiss()
            }

            ViewUtils.setClickListener(confirmButton, 1500L, {
                dialogHelper?.invoke()
                dismiss()
            })

            // The buttons are wired before this check, so the dialog can still be closed when
            // there is no reward.
            if (reward == null) {
                return
            }


            reward?.apply {

                ImageLoader.loadScaledImage(prizeUrl, prizeImage)

                leftCountText.text = leftCount.toString()

                if (prizeType == "vip") {
                    rewardText.text = ResourceUtils.getString(R.string.svip_reward_change_title_text_vip, prizePoint.toString(), prizeName.toString(), quantity.toString())
                } else {
                    // 非 VIP 奖励需要向服务端查询奖品名称
                    val onPrizeName: (String?) -> Unit = { prizeValue ->
                        rewardText.text = ResourceUtils.getString(R.string.svip_reward_change_title_text, prizeValue.toString(), prizeName.toString(), quantity.toString())
                    }
                    val params = MapUtils.paramsOf("prizeId" to prizeId, "prizeType" to prizeType)
                    val onResult: (String?) -> Unit = { onPrizeName(it) }
                    HttpManager.prepare(false)
                    // Signing runs before encodeParams, so the encoded data reflects params as
                    // they are after sign has processed them.
                    RequestSigner.sign(params, HttpManager.commonParams, params, "sn")
                    Logger2.log(4, "HttpManager", "\u8bf7\u6c42GET=/user/svip/getPrizeName")
                    val request = HttpRequestFactory.get("/user/svip/getPrizeName")
                    request.prepare()
                    val data = HttpManager.encodeParams(params)
                    // The observable is wrapped by bindToDestroy together with this dialog. A
                    // success is cast to String? and passed on, and any error is passed on as
                    // null.
                    AppUtils.bindToDestroy(
                        request.toObservable(RequestSigner.createParser(request.param, "data", data, String::class.java, false)),
                        this@SVipRewardChangeDialog
                    ).subscribe({ it: Any? -> onResult(it as String?) }, { _: Any? -> onResult(null) })
                }

            }

        }
    }

    override fun getViewBinding(): SVipRewardBinding {
        val root = getPopupImplView()
        // 记录当前查找的 id，用于缺失时报错
        var id = 2131362613
        val prizeImage = ViewFinder.findChildViewById<ImageView>(R.id.iv_reward, root)
        if (prizeImage != null) {
            id = 2131362614
            // This view and svip_reward_view must exist, but neither is kept in the binding.
            if (ViewFinder.findChildViewById<ImageView>(R.id.app_3ca24b92535f9f97_view_2, root) != null) {
                id = 2131363488
                val closeButton = ViewFinder.findChildViewById<TextView>(R.id.tv_cancel, root)
                if (closeButton != null) {
                    id = 2131363505
                    val confirmButton = ViewFinder.findChildViewById<TextView>(R.id.tv_confirm, root)
                    if (confirmButton != null) {
                        id = 2131363689
                        val leftCountText = ViewFinder.findChildViewById<TextView>(R.id.svip_reward_tv_balance, root)
                        if (leftCountText != null) {
                            id = 2131363803
                            if (ViewFinder.findChildViewById<TextView>(R.id.svip_reward_view, root) != null) {
                                id = 2131363832
                                val rewardText = ViewFinder.findChildViewById<TextView>(R.id.tv_title, root)
                                if (rewardText != null) {
                                    // The root is cast to ConstraintLayout, so a root of any other
                                    // type throws ClassCastException.
                                    return SVipRewardBinding(root as ConstraintLayout, prizeImage, closeButton, confirmButton, leftCountText, rewardText)
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if tv_confirm is missing, id still holds the value set just before that
        // lookup. getResourceName turns that value into the name shown in the message.
        val requiredView = "Missing required view with ID: "
        val resourceName = root.resources.getResourceName(id)
        throw NullPointerException(requiredView.plus(resourceName))
    }
}
