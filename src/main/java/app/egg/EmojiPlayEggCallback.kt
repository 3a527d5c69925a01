package app.egg

import app.binding.BackgroundBinding
import app.svga.reset
import callback.ResultCallback

/** Hears how loading a seat's emoji animation ended: a failed load (-1) clears the emoji view. */
class EmojiPlayEggCallback(private val binding: BackgroundBinding) : ResultCallback {
    override fun invoke(result: Any?): Any? {
        if (result == -1) binding.emojiSvga.reset()
        return null
    }
}
