package app.room

import android.content.Context
import app.ui.listener.ListDialog
import com.nw.nawa.voice.R

/** The popup that lists the room_records page by page. */
class RoomRecordDialog(context: Context) : ListDialog(context) {
    override fun titleRes(): Int = R.string.s2_room_records
}
