package app.adapter

import app.adapterkit.ItemTypeResolver
import com.nw.nawa.voice.business.medal.entity.MedalTabEntity
import com.nw.nawa.voice.business.room.entity.RoomChatTabEntity

/**
 * Tells the view type of a row of a tab pager from its tab entity; [kind] picks the list.
 * 9: the room chat tabs (RoomChatTabEntity.tabId, 0 to 3). 12: the medal page tabs
 * (MedalTabEntity.tabId, 0 to 2).
 */
class TypeResolver(@JvmField val kind: Int) : ItemTypeResolver {
    override fun getItemTypeId(position: Int, list: List<*>): Int = when (kind) {
        9 -> (list[position] as RoomChatTabEntity).tabId
        12 -> (list[position] as MedalTabEntity).tabId
        else -> throw IllegalStateException("TypeResolver kind $kind tells no item type")
    }
}
