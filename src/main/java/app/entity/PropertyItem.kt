package app.entity

/** An item of a property list, sorted by name when it is a [NamedProperty]. */
interface PropertyItem
