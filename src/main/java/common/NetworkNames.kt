package common

import android.content.Context
import android.telephony.TelephonyManager
import app.util.ResourceUtils

/** The name of a network type: for mobile networks the operator, otherwise the transport. */
object NetworkNames {
    @JvmStatic
    fun typeName(type: Int): String = when (type) {
        0 -> "Ethernet"
        1 -> "Wi-Fi"
        4 -> runCatching {
            (ResourceUtils.getApp().getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).networkOperatorName
        }.getOrNull()?.ifEmpty { null } ?: "Mobile"
        8 -> "None"
        else -> "Unknown"
    }
}
