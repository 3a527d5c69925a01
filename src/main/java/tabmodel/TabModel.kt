package tabmodel

/** A tab whose id is its position (every tab reports 0). */
open class TabModel
