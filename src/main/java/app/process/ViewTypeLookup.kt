package app.process

import app.adapterkit.ItemTypeResolver
import com.nw.nawa.voice.business.room.entity.RoomChatItemUIEntity

/** The view type of a row of a multi-type list; kind 8: a room chat message, by its ui type. */
class ViewTypeLookup(private val kind: Int) : ItemTypeResolver {
    override fun getItemTypeId(position: Int, list: List<*>): Int =
        (list[position] as RoomChatItemUIEntity).uiType
}
