/*
 * Opens the Facebook app-link SharedPreferences in private mode through the application context.
 */
package app.util

import android.content.SharedPreferences
import callback.Callback
import sdk.AppInfo
object FacebookAppLinkPrefs : Callback {
    override fun invoke(): SharedPreferences =
        AppInfo.getApplicationContext().getSharedPreferences("com.facebook.sdk.APPLINK_INFO", 0)
}
