package app.parcelable

import java.util.Date

/** A range of dates, either end open (null). */
class DateRange(@JvmField var start: Date?, @JvmField var end: Date?)
