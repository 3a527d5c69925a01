// Stand-in for Play services' availability check (Google sign-in is not available here): it looks
// for the Play services package on the device; it cannot install or update it.
package playservices

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.pm.PackageManager

class PlayServicesChecker private constructor() {
    /** 0 when Play services of at least [minVersion] are installed and enabled, else the reason (1, 2 or 3). */
    fun checkAvailability(context: Context, minVersion: Int): Int {
        val info = try {
            context.packageManager.getPackageInfo(PACKAGE, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            return 1
        }
        if (info.applicationInfo?.enabled == false) return 3
        @Suppress("DEPRECATION")
        val version = if (android.os.Build.VERSION.SDK_INT >= 28) info.longVersionCode.toInt() else info.versionCode
        return if (version < minVersion) 2 else 0
    }

    /** Would send the user to install or update Play services; there is no store here. */
    fun makeAvailable(activity: Activity) {
    }

    /** A dialog that tells the user why sign-in cannot go on. */
    fun createErrorDialog(activity: Activity, code: Int, requestCode: Int, onCancel: DialogInterface.OnCancelListener?): Dialog? {
        if (activity.isFinishing) return null
        return AlertDialog.Builder(activity)
            .setMessage("Google Play services: " + StatusCodes.getErrorString(code))
            .setPositiveButton(android.R.string.ok, null)
            .setOnCancelListener(onCancel)
            .create()
    }

    companion object {
        private const val PACKAGE = "com.google.android.gms"

        @JvmField
        val instance = PlayServicesChecker()
    }
}
