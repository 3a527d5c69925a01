package app.ui.listener

import app.binding.MusicListBinding
import app.session.UserSession
import callback.ResultCallback
import com.nw.nawa.voice.database.entity.MusicDBEntity
import com.nw.nawa.voice.manager.socketio.entity.TargetUserEntity

/**
 * One-argument functions under one class; the kind picks the work and [captured] is what it
 * closes over. Open so that other one-argument functions handed to the same callers can join it
 * with their own kinds. Kinds:
 * 3 (captured: the received-gift event) keeps only the current user among the gift's targets:
 *   true for every other target (app.room.callback.RoomEventHandler); 4 (captured: the sender) does
 *   the same for a combined gift (app.medal.IndexedSupplier);
 * 6 (captured: MusicListBinding) shows the music volume on its seek bar (MusicListFragment);
 * 7 (captured: a file path) is true for a playlist song with that path (ActionTask).
 */
open class MultiLambda1(
    val kind: Int,
    val captured: Any?
) : ResultCallback {

    override fun invoke(value: Any?): Any? = when (kind) {
        3, 4 -> (value as TargetUserEntity).uid != UserSession.getUid()
        6 -> {
            (captured as MusicListBinding).sbMusicVolume.progress = (value as Int?) ?: 0
            Unit
        }
        7 -> (value as MusicDBEntity).path == captured as String
        else -> throw IllegalArgumentException("MultiLambda1 kind $kind")
    }
}
