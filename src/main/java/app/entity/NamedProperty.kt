package app.entity

/** A property item with a name. */
open class NamedProperty(@JvmField val name: String) : PropertyItem
