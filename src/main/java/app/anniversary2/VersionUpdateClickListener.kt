/*
 * Handles the buttons of AppVersionDialog. Id 0 only dismisses the dialog. Any other id opens the
 * app's store page unless the version entity's showType is 1, and then dismisses the dialog unless
 * showType is 3.
 */
package app.anniversary2

import android.content.Intent
import android.net.Uri
import android.view.View
import app.common.Logger2
import app.util.ResourceUtils

class VersionUpdateClickListener(
    val target: AppVersionDialog,
    val id: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (id != 0) {
            val versionEntity = target.versionEntity
            // showType 1 skips the store step, and a missing entity does not.
            if (versionEntity == null || versionEntity.showType != 1) {
                val context = target.context
                try {
                    val uri = Uri.parse(
                        "market://details?id=" + ResourceUtils.getApp().packageName
                    )
                    // The market URI is restricted to the Play Store package.
                    val intent = Intent("android.intent.action.VIEW", uri)
                    intent.setPackage("com.android.vending")
                    // NEW_TASK lets the activity start even when the dialog's context is not an
                    // Activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(intent)
                } catch (ex: Exception) {
                    Logger2.error(ex)
                    val uri = Uri.parse(
                        "https://play.google.com/store/apps/details?id=" +
                                ResourceUtils.getApp().packageName
                    )
                    val intent = Intent("android.intent.action.VIEW", uri)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(intent)
                }
            }
            val versionEntity1 = target.versionEntity
            // For example, showType 3 keeps the dialog open after the store opens, showType 1
            // dismisses it without opening the store, and a null entity opens the store and then
            // dismisses.
            if (versionEntity1 == null || versionEntity1.showType != 3) {
                target.dismiss()
            }
        } else {
            target.dismiss()
        }
    }
}
