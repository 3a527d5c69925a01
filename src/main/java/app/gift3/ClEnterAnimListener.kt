package app.gift3

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import app.binding.GiftViewHolder
import app.room2.EntranceEffectPlayer

/**
 * The slide of a room entrance strip (EntranceEffectPlayer's GIF entrance): when it has crossed
 * the screen the strip hides and the next queued entrance plays.
 */
class ClEnterAnimListener(
    private val holder: GiftViewHolder,
    private val player: EntranceEffectPlayer
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        holder.animLayout?.visibility = View.GONE
        (player.mContainer as View?)?.visibility = View.GONE
        player.playNext()
    }
}
