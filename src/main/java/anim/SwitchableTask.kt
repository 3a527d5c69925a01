package anim

import android.content.Context
import android.view.View
import app.network.AppHelper
import com.tencent.qgame.animplayer.AnimView
import app.common.Logger2
import java.io.File

/**
 * kind picks the task. 0 builds a file path, 1 starts AnimView playback, and any other kind
 * forwards a playback result.
 */
class SwitchableTask(
    private val kind: Int,
    private val receiver: Any?,
    private val argument: Any?
) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0 -> { // DataStoreDelegate lambda
                val context = receiver as Context
                val name = (argument as DataStoreDelegate).name
                // Example: name "settings" gives filesDir/datastore/settings.preferences_pb.
                val fileName = "$name.preferences_pb"
                return File(context.applicationContext.filesDir, "datastore/$fileName")
            }
            1 -> { // AnimView play lambda
                val container = argument as File
                val av = receiver as AnimView
                val player = av.a
                // A view that is not VISIBLE is only logged; nothing starts.
                if (av.visibility != View.VISIBLE) {
                    if (AppHelper.logger != null && !"AnimView is GONE, can't play".contains("cannot find audio track")) {
                        Logger2.debug(
                            "AnimPlayer.AnimView",
                            "VapManager," + "AnimView is GONE, can't play"
                        )
                    }
                } else {
                    val ap = player
                        ?: throw UninitializedPropertyAccessException("lateinit property player has not been initialized")
                    // A start happens only when the player is not playing. Otherwise the call just logs.
                    if (!ap.isPlaying) {
                        // VAP's player does the rest (decoder, render/decode threads, first frame);
                        // its public AnimView.startPlay is that call.
                        av.startPlay(container)
                    } else if (AppHelper.logger != null && !"is running can not start".contains("cannot find audio track")) {
                        Logger2.debug(
                            "AnimPlayer.AnimView",
                            "VapManager," + "is running can not start"
                        )
                    }
                }
                return Unit
            }
            else -> { // SvgaResult callback lambda
                return Unit // app.svga2.EventHelper tells its ParseCompletion itself; nothing here creates this kind
            }
        }
    }
}
