package app.session2

import Ud.c_2
import app.installation.Subscriber

/**
 * Pairs the mutex with a subscriber; subscriber stays null until set later.
 */
internal data class Dependency(
    val mutex: c_2,
    var subscriber: Subscriber? = null
)
