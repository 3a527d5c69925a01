package app.util.range

/**
 * The days of one month that a date range covers, as 0-based day indices (-1: none): the first and
 * last covered day, and the range's own start and end day when they fall in the month.
 */
class MonthRange {
    @JvmField var firstIndex: Int? = null
    @JvmField var startIndex: Int? = null
    @JvmField var lastIndex: Int? = null
    @JvmField var endIndex: Int? = null
}
