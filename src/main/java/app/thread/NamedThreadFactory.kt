/*
 * Makes every thread with the same fixed name and daemon flag; the prefix is used unchanged.
 */
package app.thread

import java.util.concurrent.ThreadFactory

class NamedThreadFactory(private val `$prefix`: String, private val `$isDaemon`: Boolean) : ThreadFactory {
    override fun newThread(r: Runnable): Thread {
        val thread = Thread(r, `$prefix`)
        thread.isDaemon = `$isDaemon`
        return thread
    }

}
