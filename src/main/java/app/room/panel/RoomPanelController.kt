package app.room.panel

import app.binding.apply.RoomGiftOverlay
import app.room.event.VoiceRoomFragment

/**
 * The room page's bottom bar under the name ServiceFactory builds it by. The bar itself is the
 * page's RoomGiftOverlay of kind 16 ([VoiceRoomFragment.bottomBar]): it keeps the popups it opened,
 * and RoomEventObserver and RoomActionHandler drive it.
 */
class RoomPanelController(@JvmField val fragment: VoiceRoomFragment) {
    /** The page's bottom bar, once the page has built its views. */
    val panel: RoomGiftOverlay?
        get() = fragment.bottomBar
}
