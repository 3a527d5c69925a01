package app.luckywheel

/** Topics of the help center that the games open. */
object HelpCenterEntity {
    /** The lucky wheel's rules. */
    const val LUCKY_WHEEL = 1
}
