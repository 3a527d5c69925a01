package base

import app.ui.base.BaseActivity

/** Shows the app's loading dialog over a screen. */
object LoadingDialogHelper {
    @JvmStatic
    fun show(activity: BaseActivity) = BaseActivity.showLoadingDialog(activity)
}
