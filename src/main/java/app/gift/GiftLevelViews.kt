package app.gift

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import app.binding.AgencyGiftHolder
import app.binding.BadgeBinding2
import app.binding.apply.RoomGiftOverlay
import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar
import databinding.SpecialRelationBinding
import levelview.LevelItemBinding

/*
 * The gift board's left panel, a RoomGiftOverlay that GiftBoardDialog.getViewBinding fills through
 * the general constructor (kind 6), read under the names GiftLevelPanel uses. Slots: root the outer
 * container, holder the type-32 panel, header the type-24 relation level, queue the type-23 custom
 * level, flag the type-28 agency level, binding the experience panel, extra the type-26 relation.
 */

/** The experience panel (a kind-7 RoomGiftOverlay): bar, progress text and next-level hint. */
class ExperiencePanelViews(panel: RoomGiftOverlay) {
    val root = panel.root as View
    val pbExp = panel.binding as RoundCornerProgressBar
    val tvProgress = panel.header as TextView
    val tvNextLevelHint = panel.extra as TextView
}

/** The type-24 relation level panel: both avatars, the gold bar and the level texts. */
class RelationLevelViews(panel: BadgeBinding2) {
    val root: View = panel.rootView
    val ivAvatarGuard: ImageView = panel.image2436
    val ivAvatarMaster: ImageView = panel.image2527
    val pbProgress: ProgressBar = panel.progressBar3143
    val tvNextLevel: TextView = panel.text3515
    val tvPercentage: TextView = panel.text3598
    val tvTopLevel: TextView = panel.text3601
}

/** The type-23 custom level panel: level badge, bar and value text. */
class CustomLevelViews(panel: LevelItemBinding) {
    val root: View = panel.rootView
    val tvLevel: TextView = panel.tvLevel
    val pbValue: RoundCornerProgressBar = panel.progressBar
    val tvValue: TextView = panel.tvProgress
}

/** The type-28 agency gift level panel: current and next level pictures, bar and texts. */
class AgencyLevelViews(panel: BadgeBinding2) {
    val root: View = panel.rootView
    val ivImage: ImageView = panel.image2501
    val ivNextImage: ImageView = panel.image2503
    val pbProgress: RoundCornerProgressBar = panel.roundCornerProgressBar3127
    val tvGiftLevel: TextView = panel.text3564
    val tvNextLevel: TextView = panel.text3567
    val tvProgressText: TextView = panel.text3664
    val tvEffectText: TextView = panel.text3798
}

/** The type-26 relation panel: rank icon and number, both avatars, relation level and value. */
class RelationViews(panel: SpecialRelationBinding) {
    val root: View = panel.root
    val ivRankIcon: ImageView = panel.ivLeftFrame
    val ivRelationLevel: ImageView = panel.ivRightFrame
    val ivAvatarFirst: ImageView = panel.ivLeftAvatar
    val ivAvatarSecond: ImageView = panel.ivRightAvatar
    val tvGiftValue: TextView = panel.tvTitle
    val tvRankNo: TextView = panel.tvReceiver
}

val RoomGiftOverlay.flGiftLevel: View get() = root as View
val RoomGiftOverlay.level2: AgencyGiftHolder get() = holder as AgencyGiftHolder
val RoomGiftOverlay.levelProgress: RelationLevelViews get() = RelationLevelViews(header as BadgeBinding2)
val RoomGiftOverlay.experience: CustomLevelViews get() = CustomLevelViews(queue as LevelItemBinding)
val RoomGiftOverlay.agencyFun: AgencyLevelViews get() = AgencyLevelViews(flag as BadgeBinding2)
val RoomGiftOverlay.celebration: ExperiencePanelViews get() = ExperiencePanelViews(binding as RoomGiftOverlay)
val RoomGiftOverlay.fun2: RelationViews get() = RelationViews(extra as SpecialRelationBinding)
