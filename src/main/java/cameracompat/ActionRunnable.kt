package cameracompat

import android.view.View
import android.widget.FrameLayout
import app.binding.BadgeBinding2

/**
 * A small task by kind. Kind 3: the music panel (target, a BadgeBinding2) has faded out: its
 * container is hidden and made opaque again for the next time it shows.
 */
class ActionRunnable(private val kind: Int, private val target: Any?) : Runnable {
    override fun run() {
        when (kind) {
            3 -> {
                val container = (target as BadgeBinding2).container as FrameLayout
                container.visibility = View.GONE
                container.alpha = 1f
            }
            else -> throw IllegalStateException("ActionRunnable kind $kind")
        }
    }
}
