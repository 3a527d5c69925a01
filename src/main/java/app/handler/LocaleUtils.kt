/*
 * Supplies the language and country values the app works with: a stored app language preference,
 * the SIM country, the system locale's language, and a mapping from a free-form language string to
 * one of six fixed locale tags.
 */
package app.handler

import android.content.res.Resources
import android.telephony.TelephonyManager
import app.chat.dialog.ObjectFactory
import app.common.Logger2
import app.util.ResourceUtils
import prefs.PreferenceStore
import app.regex.StringUtils
import app.vap.LazyFactory
import java.util.Locale

object LocaleUtils {
    val lazyValue = LazyFactory.create(ObjectFactory(25))
    @JvmStatic
    fun getAppLanguage(): String {
        // Gives an empty string when no APP_LANGUAGE preference has been stored.
        return PreferenceStore.getString("APP_LANGUAGE", "")
    }

    fun getSimCountry(): String {
        // Any failure, such as a failed cast of the phone service, is logged and turned into an
        // empty string, so this never throws.
        return try {
            val systemService = ResourceUtils.getApp().getSystemService("phone") as TelephonyManager
            systemService.simCountryIso.lowercase(Locale.ROOT)
        } catch (e: Throwable) {
            Logger2.error(e)
            null
        } ?: ""
    }

    fun toLocaleTag(str: String): String {
        val locale = Locale.ROOT
        // The checks run in this order and the first match returns. A string that passes both the
        // "ar" and "es" checks maps to ar-AE.
        if (StringUtils.contains(str.lowercase(locale), "ar")) {
            return "ar-AE"
        }
        if (StringUtils.contains(str.lowercase(locale), "pt")) {
            return "pt-BR"
        }
        if (StringUtils.contains(str.lowercase(locale), "es")) {
            return "es-ES"
        }
        // A string that passes none of the checks falls back to en-US.
        return if (StringUtils.contains(str.lowercase(locale), "tr")) {
            "tr-TR"
        } else if (StringUtils.contains(str.lowercase(locale), "id") || StringUtils.contains(
                str.lowercase(locale),
                "in"
            )
        ) {
            "id-ID"
        } else {
            "en-US"
        }
    }

    fun getSystemLanguage(): String {
        // Reads the device-wide configuration rather than the app's own resources, and gives "en"
        // when the first locale is null.
        return Resources.getSystem().configuration.locales[0]?.language ?: "en"
    }
}
