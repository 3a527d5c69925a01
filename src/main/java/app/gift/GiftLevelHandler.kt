/*
 * Applies one ResultCallback result to a GiftLevelPanel, with the constructor's kind deciding
 * which type p1 is cast to and which panel fields are written. Kinds 0 and 2 copy relation level
 * values and avatars from a GiftCpFirstEntity and then call updateProgressBar. Kind 2 also accepts
 * a null result. Kinds 1 and 3 hand off to panel loaders, kind 4 forwards an upgrade, kind 5 fills
 * the exp fields and then calls refreshProgress, and every other kind binds a RelationEntity. The
 * relationId that kinds 0 and 2 store in GiftManager is shared state that GiftLevelObserver kind 3
 * reads to filter exp updates.
 */
package app.gift

import android.widget.ImageView
import app.animation.GiftManager
import app.binding.apply.RoomGiftOverlay
import app.image.ImageLoader
import callback.ResultCallback
import com.nw.nawa.voice.business.gift.level.entity.GiftCpFirstEntity
import com.nw.nawa.voice.business.gift.level.entity.GiftCpSelectEntity
import com.nw.nawa.voice.business.gift.level.entity.GiftLevelWealthEntity
import com.nw.nawa.voice.business.gift.level.entity.RelationEntity
import com.nw.nawa.voice.business.gift.level.entity.SimpleRelationUser
import com.nw.nawa.voice.business.gift.level.entity.UpgradeLevelEntity
import app.session.UserSession

// kind selects which panel update this callback performs
class GiftLevelHandler(
    private val panel: GiftLevelPanel,
    private val kind: Int
) : ResultCallback {
    /**
     * Casts are unchecked, so a result whose type does not match the branch for this kind throws.
     * Every branch returns Unit.
     */
    override fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> {
                val entity = p1 as GiftCpFirstEntity
                val leftAvatar = entity.leftUser?.avatar
                val rightAvatar = entity.rightUser?.avatar
                panel.setAvatars(leftAvatar, rightAvatar)
                // Stored globally so that later EventUpdateCpExp updates are applied only when
                // their relationId matches this pair.
                GiftManager.relationId = entity.relationId
                panel.goldCurrent = entity.curLevelValue
                panel.goldMax = entity.nextLevelNeedValue
                panel.level = entity.curRelationLevel
                panel.myLevel = entity.nextRelationLevel
                // Runs once, after goldCurrent, goldMax, level and myLevel have all been assigned,
                // so a single redraw covers the whole update.
                panel.updateProgressBar()
                return Unit
            }

            1 -> {
                val entity = p1 as GiftCpSelectEntity
                panel.loadRelationPanel(entity.relationId)
                return Unit
            }

            2 -> {
                // Unlike kind 0, a null result is valid here. relationId then falls back to 0,
                // which GiftLevelObserver treats as no pair selected.
                val entity = p1 as GiftCpFirstEntity?
                GiftManager.relationId = entity?.relationId ?: 0
                if (entity == null) {
                    // no CP yet: show own avatar with an empty progress
                    panel.setAvatars(UserSession.getAvatar(), null)
                    panel.goldCurrent = 0L
                    panel.goldMax = 0L
                    panel.level = 0
                    // With level 0 and myLevel 1, the empty bar reads as progress from level 0
                    // towards level 1.
                    panel.myLevel = 1
                    panel.updateProgressBar()
                } else {
                    panel.setAvatars(entity.leftUser?.avatar, entity.rightUser?.avatar)
                    panel.goldCurrent = entity.curLevelValue
                    panel.goldMax = entity.nextLevelNeedValue
                    panel.level = entity.curRelationLevel
                    panel.myLevel = entity.nextRelationLevel
                    panel.updateProgressBar()
                }
                return Unit
            }

            3 -> {
                val user = p1 as SimpleRelationUser
                // The user's relationId goes into GiftManager.panelState rather than
                // GiftManager.relationId, before loadSpecialRelation runs.
                GiftManager.panelState = user.relationId
                panel.loadSpecialRelation()
                return Unit
            }

            4 -> {
                panel.onLevelUpgraded(p1 as UpgradeLevelEntity)
                return Unit
            }

            5 -> {
                val entity = p1 as GiftLevelWealthEntity
                panel.expCurrent = entity.curLevelUserGoldNum
                panel.expMax = entity.rightGoldNum
                panel.isMaxLevel = entity.maxLevel
                // Assumes the binding slot is a RoomGiftOverlay; any other binding throws here.
                ImageLoader.loadImage(entity.levelPic, (panel.binding.binding as RoomGiftOverlay).queue as ImageView)
                // Called after expCurrent, expMax and isMaxLevel are set. The image load is only
                // started by then.
                panel.refreshProgress()
                return Unit
            }

            6 -> {
                val level = p1 as RelationEntity
                // panel.relationId receives the entity's relationType, not an id, before
                // bindRelation gets the whole entity.
                panel.relationId = level.relationType
                panel.bindRelation(level)
                return Unit
            }

            else -> {
                // Covers every kind other than 0 to 6, negatives included, and does the same as
                // kind 6.
                val level2 = p1 as RelationEntity
                panel.relationId = level2.relationType
                panel.bindRelation(level2)
                return Unit
            }
        }
    }

}
