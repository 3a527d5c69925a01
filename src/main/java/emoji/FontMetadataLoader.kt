package emoji

import android.content.Context
import fonts.FontQuery

/** Where the emoji font's metadata comes from: the font provider that [query] names. */
class FontMetadataLoader(@JvmField val context: Context, @JvmField val query: FontQuery)
