package list

/** Takes each value of a list request (a result or an error). */
interface ListCallback : Qc.b_2<Any?>
