package app.text

/** Placeholder keys of the image spans in styled text: the kind followed by the index ("MEDAL3"). */
object HashCombiner {
    @JvmStatic
    fun combine(index: Int, kind: String): String = kind + index
}
