/*
 * Turns a result of status code, list and text into a callback taking a list and a flag that is
 * true once the list holds at least 20 items. The value of kind decides how failures and null
 * lists are handled.
 */
package app.quanofen

class PageLoadCallback(
    val callback: (List<*>?, Boolean) -> Any?,
    val kind: Int
) : (Int, List<*>?, String) -> Unit {
    override fun invoke(p1: Int, p2: List<*>?, p3: String) {
        when (kind) {
            0 -> {
                // Only kind 0 checks the status. A code other than 200, or a null or empty list,
                // gives an empty list and false. Kind 2 passes a null list through unchanged.
                if (p1 == 200 && !p2.isNullOrEmpty()) {
                    callback(p2, p2.size >= 20)
                } else {
                    callback(ArrayList<Any>(), false)
                }
            }
            1 -> {
                callback(p2 ?: ArrayList<Any>(), (p2?.size ?: 0) >= 20)
            }
            2 -> {
                callback(p2, (p2?.size ?: 0) >= 20)
            }
            3 -> {
                callback(p2 ?: ArrayList<Any>(), (p2?.size ?: 0) >= 20)
            }
            else -> {
                callback(p2 ?: ArrayList<Any>(), (p2?.size ?: 0) >= 20)
            }
        }
    }

}
