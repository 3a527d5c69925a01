// Stand-in for the Facebook SDK's app-event internals (not served here), which
// app/room/background2/BackgroundTask runs as merged tasks: the rules of the data filter.
package datafilter

object DataFilterRules {
    private val rules = ArrayList<String>()

    @JvmStatic
    fun getRules(): MutableList<String> = rules
}
