/*
 * Two behaviours, picked by kind. Kind 0 ends an upload: it closes the activity's loading dialog,
 * then on status 200 pushes MainFragment through the TransactionRunner and resets the session, or
 * else toasts the message. Any other kind takes a photo picker result, shows a loading dialog and
 * uploads the first picked file with type 6, and MainActivityResultCallback kind 1 handles the
 * answer.
 */
package app.main

import app.util.ToastUtils
import app.function.BinaryOperation
import app.factory.UserProfileApi
import stack.TransactionRunner
import app.fragment.StackPushCallback
import app.ui.base.BaseActivity
import com.luck.picture.lib.manager.photo.PhotoBean
import com.nw.nawa.voice.business.main.MainActivity

class MainActivityPhotoCallback(
    val activity: MainActivity,
    val kind: Int,
) : BinaryOperation {
    override fun invoke(
        a: Any?,
        b: Any?,
    ): Any =
        when (kind) {
            0 -> {
                val isSuccess: Boolean = (a as Int) == 200
                val errorMsg: String = b as String
                activity.loadingDialog?.dismiss()
                activity.loadingDialog = null
                if (isSuccess) {
                    val binding = activity.fragmentHelper
                    // guard and owner are cast to TransactionRunner and BaseActivity; any other
                    // type there throws ClassCastException.
                    val stackManager = binding.guard as TransactionRunner
                    val name = MainFragment::class.java.name
                    val supportFragmentManager = (binding.owner as BaseActivity).supportFragmentManager
                    stackManager.execute(
                        supportFragmentManager,
                        StackPushCallback(stackManager, supportFragmentManager, name),
                    )
                    activity.resetSession()
                } else {
                    ToastUtils.show(errorMsg)
                }
                Unit
            }
            else -> {
                val selectResultList: List<*> = a as List<*>
                val list: List<*> = b as List<*>
                // An empty selection does nothing, so no loading dialog is shown. Only the first
                // picked photo is uploaded, and the second list is not used.
                if (selectResultList.isNotEmpty()) {
                    BaseActivity.showLoadingDialog(activity)
                    val bean: PhotoBean = selectResultList[0] as PhotoBean
                    UserProfileApi.uploadFile(
                        activity,
                        bean.file,
                        6,
                        MainActivityResultCallback(activity, 1),
                    )
                }
                Unit
            }
        }
}
