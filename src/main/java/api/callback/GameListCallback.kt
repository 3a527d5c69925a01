package api.callback

import android.view.View

/** The room's game entry, which the room's game list shows or hides (EventObserver kind 26). */
open class GameListCallback(@JvmField var entryView: View?)
