package room

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.room.socket.AppState

/** Ties the room page to the room socket and to its member list. */
object RoomSocketHelper {

    /**
     * The room page needs the room socket: [state] (the shared AppState when null) connects unless
     * its connection is live or pending.
     */
    @JvmStatic
    fun bindRoomEvents(owner: LifecycleOwner, state: AppState?) {
        (state ?: AppState.getInstance()).ensureConnected()
    }

    /**
     * Each time [owner] resumes, the room's online members are loaded again into RoomMemberCache;
     * [onResumed], when given, runs after that.
     */
    @JvmStatic
    fun observeMembers(owner: LifecycleOwner, onResumed: (() -> Unit)?) {
        owner.lifecycle.addObserver(LifecycleEventObserver { source, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                RoomMemberCache.load(source)
                onResumed?.invoke()
            }
        })
    }
}
