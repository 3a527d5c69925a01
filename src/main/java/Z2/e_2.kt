package Z2

/** Makes transports that send events to a back end, under its compiled name. */
@Suppress("ClassName")
interface e_2
