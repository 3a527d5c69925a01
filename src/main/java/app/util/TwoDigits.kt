package app.util

/** The number with at least two digits: 7 gives "07", 12 gives "12". */
fun Int.twoDigits(): String = if (this in 0..9) "0$this" else toString()
