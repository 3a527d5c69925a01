/*
 * Holds one timed call: its name, two thread flags, and its start and end times, with the end
 * defaulting to 0.
 */
package app.model

data class CostTimesModel(
    val name: String?,
    val callOnMainThread: Boolean,
    val waitOnMainThread: Boolean,
    val startTime: Long,
    var endTime: Long = 0
) {
    /**
     * Prints all five fields in declaration order.
     */
    override fun toString(): String {
        return "CostTimesModel(${"name=" + name + ", " + "callOnMainThread=" + callOnMainThread + ", " + "waitOnMainThread=" + waitOnMainThread + ", " + "startTime=" + startTime + ", " + "endTime=" + endTime})"
    }
}
