/*
 * Wraps one result of any type, which may be null.
 */
package app.model

data class ResultModel(
    val result: Any?
) {
    /**
     * Prints a null result as "null".
     */
    override fun toString(): String {
        return "ResultModel(${"result=" + result})"
    }
}
