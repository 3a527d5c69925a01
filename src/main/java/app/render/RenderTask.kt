package app.render

import app.binding.apply.RoomGiftOverlay

/**
 * Builds a renderer's value when first used. Kind 0 gathers the model sources its owner (a kind 12
 * [RoomGiftOverlay]) was made with, in their order.
 */
class RenderTask(@JvmField val kind: Int, @JvmField val owner: Any) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> (owner as RoomGiftOverlay).let { listOfNotNull(it.root, it.holder, it.header, it.queue) }
        else -> throw IllegalStateException("RenderTask kind $kind")
    }
}
