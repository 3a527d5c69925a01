package app.net

import com.nw.nawa.voice.R
import com.nw.nawa.voice.business.family.entity.FamilyEntity

/**
 * The signed-in user's family (guild) and the family state that several screens share. family,
 * currentFamily and familyEntity are the same value.
 */
object CurrentFamily {
    @JvmField var family: FamilyEntity? = null

    @JvmStatic
    var currentFamily: FamilyEntity?
        get() = family
        set(value) { family = value }

    @JvmStatic
    var familyEntity: FamilyEntity?
        get() = family
        set(value) { family = value }

    /** Ids of the family chat teams whose removal was already handled. */
    @JvmField val removedIds: MutableSet<String> = HashSet()

    /** True while the user's leaving the family waits for the team removal to arrive. */
    @JvmField var pendingLeave: Boolean = false

    /** True when the family must be loaded again. */
    @JvmField var needsReload: Boolean = true

    /** True once the family settings were changed, so that the family screens reload. */
    @JvmField var changed: Boolean = false

    private val icons = intArrayOf(
        R.drawable.family_level_icon_0, R.drawable.family_level_icon_1, R.drawable.family_level_icon_2,
        R.drawable.family_level_icon_3, R.drawable.family_level_icon_4, R.drawable.family_level_icon_5
    )
    private val badges = intArrayOf(
        R.drawable.family_level_badge_0, R.drawable.family_level_badge_1, R.drawable.family_level_badge_2,
        R.drawable.family_level_badge_3, R.drawable.family_level_badge_4, R.drawable.family_level_badge_5
    )

    /** Icon of a family level; levels past the last share its icon, a missing level shows 0's. */
    @JvmStatic
    fun levelIcon(level: Int?): Int = icons[(level ?: 0).coerceIn(0, icons.size - 1)]

    @JvmStatic
    fun levelBadge(level: Int?): Int = badges[(level ?: 0).coerceIn(0, badges.size - 1)]

}
