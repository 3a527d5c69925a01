package measurement

/** A request to the measurement service: the event's name and its parameters. */
class MeasurementRequest(@JvmField val name: String, @JvmField val params: Map<String, Any?>)
