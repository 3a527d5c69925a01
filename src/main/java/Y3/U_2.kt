package Y3

/** A focus and metering request: the points to focus on, as fractions of the view. */
@Suppress("ClassName")
class U_2(@JvmField val points: List<FloatArray>)
