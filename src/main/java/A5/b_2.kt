package A5

/** Picks which app detail a library version reports ([a]: 17 target SDK, 18 min SDK, 19 device type, else installer). */
@Suppress("ClassName")
class b_2(@JvmField val a: Int)
