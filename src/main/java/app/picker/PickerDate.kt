package app.picker

import java.util.Calendar

/** A date of the date picker: year, month (1 to 12) and day of month. */
class PickerDate {
    @JvmField
    var year: Int = 0

    @JvmField
    var month: Int = 0

    @JvmField
    var day: Int = 0

    /** Milliseconds of the start of this day in the default time zone. */
    fun toTimeInMillis(): Long = Calendar.getInstance().apply {
        clear()
        set(year, month - 1, day)
    }.timeInMillis

    override fun toString(): String = "%04d-%02d-%02d".format(year, month, day)

    companion object {
        @JvmStatic
        fun from(calendar: Calendar): PickerDate = PickerDate().apply {
            year = calendar.get(Calendar.YEAR)
            month = calendar.get(Calendar.MONTH) + 1
            day = calendar.get(Calendar.DAY_OF_MONTH)
        }
    }
}
