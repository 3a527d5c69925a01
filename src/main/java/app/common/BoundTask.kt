package app.common

import app.binding.MultiTypeBinding
import com.zhpan.bannerview.BannerViewPager

/**
 * A task posted to a view once its data is set; [kind] picks what it does.
 * Kind 3 (MedalLoadCallback): a medal without levels shows its single banner page.
 */
class BoundTask(private val kind: Int, private val target: Any) : Runnable {
    override fun run() {
        when (kind) {
            3 -> ((target as MultiTypeBinding).secondChild as BannerViewPager<*>).setCurrentItem(0, false)
        }
    }
}
