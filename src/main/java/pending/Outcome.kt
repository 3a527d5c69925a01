package pending

/** The result code of a pending request: 0 success, a negative value a failure (-3: none came). */
data class Outcome(val code: Int)
