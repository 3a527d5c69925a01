package config

import android.content.res.Resources
import storage.KvStorage
import java.util.Locale

/**
 * The app's languages: each tag with its Locale ([localeMap]), the system language, and the one
 * chosen (APP_LANGUAGE).
 */
object LanguageConfig {
    @JvmField
    val localeMap: Lazy<Map<String, Locale>> = lazy {
        mapOf(
            "en-US" to Locale("en", "US"),
            "ar-AE" to Locale("ar", "AE"),
            "pt-BR" to Locale("pt", "BR"),
            "es-ES" to Locale("es", "ES"),
            "tr-TR" to Locale("tr", "TR"),
            "id-ID" to Locale("in", "ID")
        )
    }

    /** The system's language and country, as "ar-AE". */
    @JvmStatic
    fun systemLanguage(): String {
        val locale = Resources.getSystem().configuration.locales[0] ?: Locale.getDefault()
        return locale.language + "-" + locale.country
    }

    /** The supported tag for a language: by language code, English when unsupported. */
    @JvmStatic
    fun normalize(language: String): String {
        val code = language.substringBefore('-').lowercase(Locale.ROOT)
        return when (code) {
            "ar" -> "ar-AE"
            "pt" -> "pt-BR"
            "es" -> "es-ES"
            "tr" -> "tr-TR"
            "id", "in" -> "id-ID"
            else -> "en-US"
        }
    }

    /** The chosen language tag (APP_LANGUAGE), English when none is stored. */
    @JvmStatic
    fun currentLanguage(): String = KvStorage.getString("APP_LANGUAGE", "en-US").ifEmpty { "en-US" }
}
