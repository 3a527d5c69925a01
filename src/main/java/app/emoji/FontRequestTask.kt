package app.emoji

import android.content.Context
import androidx.core.provider.FontRequest
import androidx.core.provider.FontsContractCompat
import androidx.emoji2.text.EmojiCompat

/**
 * Loads the emoji font that [request] names from its font provider, for [callback] (cleared by
 * finish, so a finished load reports nothing more).
 */
class FontRequestTask(
    @JvmField val context: Context,
    private val request: FontRequest,
    @JvmField var callback: EmojiCompat.MetadataRepoLoaderCallback?,
) {
    @JvmField
    val lock = Any()

    /** The provider's font; a failed or empty answer throws. */
    fun fetchFonts(): FontsContractCompat.FontInfo {
        val result = FontsContractCompat.fetchFonts(context, null, request)
        if (result.statusCode != FontsContractCompat.FontFamilyResult.STATUS_OK) {
            throw RuntimeException("fetchFonts failed (${result.statusCode})")
        }
        return result.fonts.firstOrNull() ?: throw RuntimeException("fetchFonts failed (empty result)")
    }

    fun finish() {
        synchronized(lock) { callback = null }
    }
}
