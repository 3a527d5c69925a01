package attribution

import android.content.Context

/** The attribution tag of a context (API 30 and later). */
object AttributionCompat {
    @JvmStatic
    fun getAttributionTag(context: Context): String? = context.attributionTag

    @JvmStatic
    fun createAttributionContext(context: Context, tag: String?): Context = context.createAttributionContext(tag)
}
