// Stand-in for the Facebook SDK's app-event internals (not served here), which
// app/room/background2/BackgroundTask runs as merged tasks: the SDK's context: the
// application and its Facebook app id (the manifest's com.facebook.sdk.ApplicationId, empty when absent).
package sdk

import android.content.Context
import android.content.pm.PackageManager
import app.util.ResourceUtils

object SdkContext {
    @JvmStatic
    fun getApplicationContext(): Context = ResourceUtils.getApp()

    @JvmStatic
    fun getApplicationId(): String {
        val app = ResourceUtils.getApp()
        val info = app.packageManager.getApplicationInfo(app.packageName, PackageManager.GET_META_DATA)
        return info.metaData?.getString("com.facebook.sdk.ApplicationId") ?: ""
    }
}
