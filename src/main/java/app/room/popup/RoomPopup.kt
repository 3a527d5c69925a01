package app.room.popup

/** A room screen's bottom popup. */
typealias RoomPopup = app.ui.base.BaseDragPopup<*>
