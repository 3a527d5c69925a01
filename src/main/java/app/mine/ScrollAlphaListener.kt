/*
 * Fades profile header backgrounds in as the page scrolls, with the kind choosing which binding
 * and scale apply.
 */
package app.mine

import android.view.View
import app.binding.MineBinding
import app.binding.PagerBinding
import androidx.viewbinding.ViewBinding

/**
 * 页面滚动时按滚动距离改变头部的透明度
 */
class ScrollAlphaListener(val target: ViewBinding, val kind: Int): View.OnScrollChangeListener {

    override fun onScrollChange(v: View?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        when(kind) {
            0 -> {
                val binding = target as MineBinding
                val dy = scrollY.toFloat()
                // 设置透明度
                val alpha = dy * 0.01F
                binding.viewTitleBg.alpha = alpha
                binding.tvTitleNick.alpha = alpha
                if (alpha > 0) {
                    binding.viewTitleBg.visibility = View.VISIBLE
                    binding.tvTitleNick.visibility = View.VISIBLE
                } else {
                    binding.viewTitleBg.visibility = View.GONE
                    binding.tvTitleNick.visibility = View.GONE
                }
            }
            else -> {
                val binding = target as PagerBinding
                // 设置透明度
                val dy = scrollY.toFloat()
                // This uses a tenth of that rate, capped at 1: scrollY 250 gives 0.25, and
                // anything past 1000 stays at 1.
                var alpha = dy * 0.001F
                alpha = if (alpha > 1f) 1f else alpha
                binding.viewTopBg.alpha = alpha
                binding.viewTopBg.visibility = if (alpha > 0) View.VISIBLE else View.GONE
            }
        }
    }
}
