package toast

/** App-wide toast settings: the text colour resource and the display mode. */
object ToastConfig {
    @JvmStatic
    @Volatile
    var textColorRes: Int = 0

    @JvmStatic
    @Volatile
    var mode: Int = 0
}
