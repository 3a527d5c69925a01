package viewtasks

import androidx.viewpager2.widget.ViewPager2

/**
 * Work posted to a page's pager once its adapter is attached; [kind] picks it. 6 (the rank reward
 * pages) and 7 (the reward and rule pages) open the first page without a scroll.
 */
class ViewTask(private val pager: ViewPager2, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            6, 7 -> pager.setCurrentItem(0, false)
            else -> throw IllegalStateException("ViewTask: unknown kind $kind")
        }
    }
}
