package app.gift3

import android.view.View
import anim2.AnimPlayerHelper
import app.binding.GiftViewHolder
import app.room2.EntranceEffectPlayer
import callback.ResultCallback

/**
 * Steps of a room entrance effect (EntranceEffectPlayer). The VAP entrance (first constructor)
 * runs once the user's avatar has loaded: the mp4 plays over the entrance view. The SVGA entrance
 * (second constructor), and the VAP one when its mp4 ends, run when the animation is over: the
 * entrance view hides and the next queued entrance plays.
 */
class EnterEffectCallback private constructor(
    private val kind: Int,
    private val player: EntranceEffectPlayer,
    private val holder: GiftViewHolder,
    private val url: String?,
    private val nick: String?
) : ResultCallback {

    constructor(holder: GiftViewHolder, mp4Url: String, nick: String?, player: EntranceEffectPlayer) :
        this(0, player, holder, mp4Url, nick)

    constructor(player: EntranceEffectPlayer, holder: GiftViewHolder, avatar: String?, nick: String?) :
        this(1, player, holder, avatar, nick)

    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> AnimPlayerHelper.play(holder.animView, url, 1, EnterEffectCallback(player, holder, null, nick))
            else -> {
                (player.mContainer as View?)?.visibility = View.GONE
                player.playNext()
            }
        }
        return Unit
    }
}
