package app.util2

import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/** A short form of the number, rounded down: 950, 1.2K, 3.45M, 2.1B (two decimals above 10,000). */
fun Number.formatCompactNumber(): String {
    val value = toDouble()
    val suffixes = arrayOf("", "K", "M", "B")
    val divisors = doubleArrayOf(1.0, 1e3, 1e6, 1e9)
    var bucket = 3
    while (bucket > 0 && kotlin.math.abs(value) < divisors[bucket]) bucket--
    val format = DecimalFormat(if (value > 10000.0) "0.##" else "0.#", DecimalFormatSymbols.getInstance(Locale.ENGLISH))
    format.roundingMode = RoundingMode.DOWN
    return format.format(value / divisors[bucket]) + suffixes[bucket]
}
