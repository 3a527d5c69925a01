package y

/** A request for a surface to show camera frames on. */
@Suppress("ClassName")
class m0
