// Stand-in for a Firebase Crashlytics internal under its compiled name (U4.m_2; Crashlytics is not
// available here): the work that writes one breadcrumb, with its elapsed time, to the log.
package U4

@Suppress("ClassName")
class m_2(
    private val controller: p_2.Controller,
    private val elapsed: Long,
    private val message: String,
) : Runnable {
    override fun run() {
        synchronized(controller.log) { controller.log.add("$elapsed $message") }
    }
}
