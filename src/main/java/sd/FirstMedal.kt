package sd

import com.nw.nawa.voice.business.medal.entity.BadgeMedalEntity

/** The medal a medal list shows first (its first item), or null for an empty list. */
fun List<Any?>.firstMedal(): BadgeMedalEntity? = firstOrNull() as BadgeMedalEntity?
