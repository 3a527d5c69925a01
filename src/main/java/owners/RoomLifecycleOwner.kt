package owners

/** The screen whose lifecycle the room's observers follow. */
typealias RoomLifecycleOwner = androidx.lifecycle.LifecycleOwner
