package theme

import android.content.Context
import android.util.TypedValue

/** Reads attributes of a context's theme. */
object ThemeAttributes {
    /** The value of [attrId] in the theme, or null when the theme does not set it. */
    @JvmStatic
    fun resolve(context: Context, attrId: Int): TypedValue? {
        val value = TypedValue()
        return if (context.theme.resolveAttribute(attrId, value, true)) value else null
    }
}
