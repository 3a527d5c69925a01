/*
 * Handles the three kinds of click on the family creation page, chosen by action. Every branch
 * first hides the keyboard for both text fields. Action 0 then pops the page, and action 1 opens
 * the album with a square 1:1 crop whose result goes to a PickerResultCallback for the fragment.
 * Any other value only hides the keyboard, as when the background is tapped.
 */
package app.family.ui

import android.view.View
import app.binding.FamilyCreateBinding
import app.picker.PickerResultCallback
import com.luck.picture.lib.manager.photo.PhotosSelectManager

/**
 * 家族创建页点击分发监听。
 * @param fragment 当前创建页面。
 * @param binding 当前创建页面 Binding。
 * @param action 点击动作。
 * @作用 先收起两个输入框的键盘，再按动作返回上一页或打开相册。
 */
class FamilyCreateClickListener(
    private val fragment: FamilyCreateFragment,
    private val binding: FamilyCreateBinding,
    private val action: Int
) : View.OnClickListener {

    /**
     * 处理创建页点击事件。
     * @param view 点击事件触发的 View。
     */
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                fragment.hideKeyboard(binding.etName)
                fragment.hideKeyboard(binding.etIntroduce)
                fragment.popBack()
            }
            1 -> {
                fragment.hideKeyboard(binding.etName)
                fragment.hideKeyboard(binding.etIntroduce)
                PhotosSelectManager.openAlbum(
                    fragment.activity,
                    cropRatioX = 1.0F,
                    cropRatioY = 1.0F,
                    callback = PickerResultCallback(22, fragment)
                )
            }
            else -> {
                fragment.hideKeyboard(binding.etName)
                fragment.hideKeyboard(binding.etIntroduce)
            }
        }
    }
}
