package app.measurement

/** Formats the hour a time wheel shows (the value arrives boxed, as the wheel hands it on). */
interface HourFormatter {
    fun formatHour(hour: Any?): String
}
