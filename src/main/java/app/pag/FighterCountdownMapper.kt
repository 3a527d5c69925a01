package app.pag

import app.click.AvatarItemBinding
import app.room.event.VoiceRoomFragment
import com.nw.nawa.voice.business.room.fighter.entity.FighterOpenMsgEntity
import kotlin.jvm.internal.Ref

/**
 * The fighter box countdown's mapper (VoiceRoomFragment.showNextFighterBox): each tick goes on
 * unchanged. The ticks end at 20; a box whose open button was not clicked by then ([opened] is the
 * ref the button's ClickDispatcher sets) is opened for the user, without receiving its reward.
 */
class FighterCountdownMapper(
    @JvmField val opened: Ref.BooleanRef,
    @JvmField val entity: FighterOpenMsgEntity,
    @JvmField val fragment: VoiceRoomFragment,
    @JvmField val panel: AvatarItemBinding,
) : (Any?) -> Any? {
    override fun invoke(tick: Any?): Any? {
        if (tick == 20L && !opened.element) {
            opened.element = true
            FighterBoxHelper.queryBoxReward(fragment, entity.boxLevel, entity.boxDate, false)
        }
        return tick
    }
}
