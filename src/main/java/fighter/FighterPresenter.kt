package fighter

import com.nw.nawa.voice.business.room.fighter.entity.FighterPlanEntity

/**
 * Keeps the room's latest fighter plan (boxes, level and energy) for the views that show it.
 * FighterResultHolder hands each EventReqFighterResult to refreshPlan.
 */
class FighterPresenter {
    var plan: FighterPlanEntity? = null
        private set

    fun refreshPlan(plan: FighterPlanEntity) {
        this.plan = plan
    }
}
