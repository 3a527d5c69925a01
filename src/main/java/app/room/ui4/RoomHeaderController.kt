package app.room.ui4

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.room.event.VoiceRoomFragment

/**
 * The header list of the room's content tab: RoomContentTabDelegate and RoomContentSimpleTabDelegate
 * bind it, and the room page drops its list and adapter in onDestroy.
 */
class RoomHeaderController(@JvmField val owner: VoiceRoomFragment) {

    @JvmField
    var recycler: RecyclerView? = null

    @JvmField
    var adapter: RecyclerView.Adapter<*>? = null

    /**
     * Shows [adapter] in [header], a horizontal list. [simple] is true for the simple tab's header,
     * which lays its items out the same way.
     */
    fun bindHeader(header: View, simple: Boolean) {
        val list = header as RecyclerView
        recycler = list
        if (list.layoutManager == null) {
            list.layoutManager = LinearLayoutManager(list.context, LinearLayoutManager.HORIZONTAL, false)
        }
        list.adapter = adapter
    }
}
