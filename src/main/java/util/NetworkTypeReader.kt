package util

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app.util.ResourceUtils

/**
 * The kind of the active network: 0 ethernet, 1 Wi-Fi, 4 mobile, 6 other, 8 none (the numbering
 * the network listeners use).
 */
object NetworkTypeReader {
    const val ETHERNET = 0
    const val WIFI = 1
    const val MOBILE = 4
    const val UNKNOWN = 6
    const val NONE = 8

    @JvmStatic
    fun currentType(): Int {
        val manager = ResourceUtils.getApp().getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            ?: return NONE
        val caps = manager.getNetworkCapabilities(manager.activeNetwork) ?: return NONE
        return when {
            caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> ETHERNET
            caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> WIFI
            caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> MOBILE
            else -> UNKNOWN
        }
    }
}
