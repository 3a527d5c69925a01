package components

/** A dependency looked up by its [type], told apart from others of that type by [qualifier]. */
data class DependencyType(val qualifier: Class<*>, val type: Class<*>)
