package fonts

import androidx.core.provider.FontRequest

/** A downloadable-font query: the provider's [authority] and [packageName], the [query], the provider's certificates. */
class FontQuery(
    @JvmField val authority: String,
    @JvmField val packageName: String,
    @JvmField val query: String,
    @JvmField val certificates: List<List<ByteArray>>
) {
    /** The same query as AndroidX's FontRequest. */
    fun toFontRequest(): FontRequest = FontRequest(authority, packageName, query, certificates)
}
