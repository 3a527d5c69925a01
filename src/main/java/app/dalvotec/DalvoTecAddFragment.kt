/*
 * Drives the page where a user names and uploads a custom room background. createBinding inflates
 * the layout and checks every required view. onViewCreated fills the price text, watches the input
 * and sets the first button look. bindListeners attaches the back, pick and submit handlers.
 * bgName and bgFile are the shared state: BgClickListener reads them to allow submission, and
 * updateSubmitButton reads them to choose between a grey and a gradient look.
 */
package app.dalvotec

import app.binding.DalvoTecAddBinding
import app.dialog.preview.ViewClickDispatcher
import app.room.callback.RoomStateManager
import app.share.TextChangeWatcher
import app.ui.base.BindingFragment
import app.view.ViewFinder
import app.tracking.ViewUtils
import com.nw.nawa.voice.R
import app.util.ResourceUtils
import app.view.ViewHelper
import com.noober.background.drawable.DrawableCreator
import com.noober.background.view.BLEditText
import com.noober.background.view.BLImageView
import com.noober.background.view.BLTextView
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import java.io.File

// 房间背景图上传页面
@SuppressLint("SetTextI18n")
class DalvoTecAddFragment : BindingFragment<DalvoTecAddBinding>() {
    /**
     * An empty value means no name yet. Together with bgFile it gates both submission and the
     * submit button's style.
     */
    var bgName: String = ""
    /**
     * Null until a picture is assigned from outside this class. A non-null file is one of the two
     * conditions for an enabled submit button.
     */
    var bgFile: File? = null

    override fun getLogTag(): String = "DalvoTecAddF"

    // 逐个查找布局中的视图，缺失时抛出异常
    override fun createBinding(inflater: LayoutInflater): DalvoTecAddBinding {
        // The layout is inflated without a parent, so its root is not attached here and is later
        // cast to ConstraintLayout.
        val view = inflater.inflate(2131558681, null, false)
        // id is updated before each lookup, so when a check fails the exception names the first
        // missing view.
        var id = 2131362133
        val input = ViewFinder.findChildViewById(R.id.dalvo_add_input, view) as BLEditText?
        if (input != null) {
            id = 2131362283
            val pickButton = ViewFinder.findChildViewById(R.id.dalvo_add_pick_button, view) as BLImageView?
            if (pickButton != null) {
                id = 2131362284
                val bgImage = ViewFinder.findChildViewById(R.id.dalvo_add_bg_image, view) as ImageView?
                if (bgImage != null) {
                    id = 2131362329
                    val backButton = ViewFinder.findChildViewById(R.id.iv_back, view) as ImageView?
                    if (backButton != null) {
                        id = 2131362376
                        // iv_page_bg, iv_coin, tv_name and tv_title are only checked for presence
                        // and never enter the binding.
                        if ((ViewFinder.findChildViewById(R.id.iv_page_bg, view) as ImageView?) != null) {
                            id = 2131362420
                            if ((ViewFinder.findChildViewById(R.id.iv_coin, view) as ImageView?) != null) {
                                id = 2131363523
                                // tv_days becomes coinText, which onViewCreated fills with the
                                // price and duration.
                                val coinText = ViewFinder.findChildViewById(R.id.tv_days, view) as TextView?
                                if (coinText != null) {
                                    id = 2131363581
                                    if ((ViewFinder.findChildViewById(R.id.tv_name, view) as TextView?) != null) {
                                        id = 2131363832
                                        if ((ViewFinder.findChildViewById(R.id.tv_title, view) as TextView?) != null) {
                                            id = 2131363863
                                            val submitButton = ViewFinder.findChildViewById(R.id.dalvo_add_submit_button, view) as BLTextView?
                                            if (submitButton != null) {
                                                // Seven views reach the binding. The root must be a
                                                // ConstraintLayout or the cast throws.
                                                return DalvoTecAddBinding(
                                                    view as ConstraintLayout, input, pickButton, bgImage,
                                                    backButton, coinText, submitButton
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns id into its package:type/name form for the message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    // 更新提交按钮样式
    fun updateSubmitButton() {
        // Does nothing while the binding is null.
        val binding = binding ?: return
        val btn = binding.submitButton
        // An empty name or a missing file gives the grey look. For example, a typed name with no
        // picture yet stays grey.
        if (bgName.isEmpty() == true || bgFile == null) {
            btn.setTextColor(ResourceUtils.getColor(R.color.color_C8C6CE))
            btn.background = DrawableCreator.Builder()
                .setShape(DrawableCreator.Shape.Rectangle)
                .setCornersRadius(ResourceUtils.dp2px(30f))
                .setSolidColor(ResourceUtils.getColor(R.color.color_2B2A32))
                .build()
        } else {
            btn.setTextColor(ResourceUtils.getColor(R.color.white))
            // Angle 0 runs the gradient horizontally between color_0B65DD and color_63C0FE. The
            // corners keep the same 30dp radius as the grey look.
            btn.background = DrawableCreator.Builder()
                .setShape(DrawableCreator.Shape.Rectangle)
                .setCornersRadius(ResourceUtils.dp2px(30f))
                .setGradientAngle(0)
                .setGradientColor(
                    ResourceUtils.getColor(R.color.color_0B65DD),
                    ResourceUtils.getColor(R.color.color_63C0FE)
                )
                .build()
        }
    }

    override fun bindListeners() {
        val binding = binding ?: return
        // The back button goes through ViewClickDispatcher of kind 22, not through a
        // BgClickListener.
        ViewUtils.setClickListener(binding.backButton, null, ViewClickDispatcher(22,this), 3)

        // Kinds 0 and 1 match the two branches of BgClickListener: pick an image, then submit.
        ViewUtils.setClickListener(binding.pickButton, null, BgClickListener(this,binding,0), 3)
        ViewUtils.setClickListener(binding.submitButton, null, BgClickListener(this,binding,1), 3)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return

        adjustTopMargin(binding.backButton, 10f)

        ViewHelper.addPressEffect(binding.backButton)

        // Shows the coin price, a slash, then room_bg_hint filled with the day count. With coin
        // 100 and day 7 this reads "100/" followed by the hint with 7. If roomSettingConfig is
        // null, both parts print the text null. After this, the input gets a TextChangeWatcher of
        // kind 2 and the button gets its first look.
        binding.coinText.text =
            "${RoomStateManager.roomSettingConfig?.dalvoTecCoin}/${ResourceUtils.getString(R.string.room_bg_hint, RoomStateManager.roomSettingConfig?.dalvoTecDay.toString())}"

        // 设置输入框监听
        binding.input.addTextChangedListener(TextChangeWatcher(this, 2))

        // 初始化提交按钮
        updateSubmitButton()
    }
}
