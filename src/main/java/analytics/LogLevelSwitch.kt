package analytics

/**
 * For each log priority position (EnumOrdinals.ordinalOf: verbose, debug, info, warning, error),
 * the logger channel it goes to: 1 debug, 2 error, 3 warning, 4 verbose, 0 info.
 */
object LogLevelSwitch {
    @JvmField
    val mapping = intArrayOf(4, 1, 0, 3, 2)
}
