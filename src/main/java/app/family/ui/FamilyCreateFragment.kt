/*
 * Hosts the family creation form and keeps the name, introduction and logo URL as mutable fields.
 * Length watchers are attached to the two inputs, and the upload callback writes logoUrl.
 * bindClicks routes the back, upload and background taps to FamilyCreateClickListener and the
 * submit tap to a FragmentClickListener. updateSubmitState enables the submit button only when all
 * three fields are filled.
 */
package app.family.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import app.binding.FamilyCreateBinding
import app.clicks.FragmentClickListener
import app.tracking.onClick
import app.ui.base.BindingFragment
import app.ui.style.applyStyle

@SuppressLint("SetTextI18n")
class FamilyCreateFragment : BindingFragment<FamilyCreateBinding>() {

    /**
     * Each field starts empty, and a value that is only whitespace counts as missing.
     */
    var name = ""
    var introduction = ""
    var logoUrl = ""

    companion object {
        private const val TAG = "FamilyCreateF"
    }

    override fun createBinding(inflater: LayoutInflater): FamilyCreateBinding =
        FamilyCreateBinding.inflate(inflater)

    override fun getLogTag(): String = TAG

    /**
     * 绑定家族创建页点击事件。
     * @作用 为返回、封面上传、提交和根布局配置点击，并刷新提交按钮状态。
     */
    override fun bindClicks() {
        binding?.let { b ->
            b.ivBack.onClick(FamilyCreateClickListener(this, b, 0))
            b.llUpload.onClick(FamilyCreateClickListener(this, b, 1))
            b.tvSubmit.onClick(FragmentClickListener(9, this))
            b.root.onClick(FamilyCreateClickListener(this, b, 2))
            // This is called here so the button starts disabled, since all three fields are empty
            // at first.
            updateSubmitState()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.let { b ->
            val back = b.ivBack
            back.applyStyle()
            b.ivHeader.applyStyle()
            adjustTopMargin(back, 10F)
        }
        binding?.let { b ->
            b.etName.addTextChangedListener(LengthLimitWatcher(this, b, 1))
        }
        binding?.let { b ->
            b.etIntroduce.addTextChangedListener(LengthLimitWatcher(this, b, 0))
        }
    }

    /**
     * 根据输入内容更新提交按钮可点击状态。
     * @作用 封面地址与两项输入去空白后都非空才允许提交。
     */
    fun updateSubmitState() {
        binding?.let { b ->
            val canSubmit = logoUrl.trim().isNotEmpty() && name.trim().isNotEmpty() && introduction.trim().isNotEmpty()
            b.tvSubmit?.run { alpha = if (canSubmit) 1F else 0.5F; isClickable = canSubmit }
        }
    }
}
