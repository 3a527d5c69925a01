package app.parcelable

import java.util.Date

/** A range of dates, either end open (null). */
class ListScreen(@JvmField var start: Date?, @JvmField var end: Date?)
