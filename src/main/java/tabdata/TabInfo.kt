package tabdata

/** A tab of a tab bar, known by its id. */
open class TabInfo(@JvmField val tabId: Int)
