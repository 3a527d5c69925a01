package app

/** The fighter items loaded so far, by item type. */
object FighterUtil {
    @JvmField
    val ITEM_MAP = HashMap<Int, Any>()
}
