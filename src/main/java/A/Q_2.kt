package A

/** A camera config whose options can be read, under its compiled name. */
@Suppress("ClassName")
interface Q_2
