package app.anim

import anim2.AnimPlayerHelper
import callback.ResultCallback
import com.tencent.qgame.animplayer.AnimView

/** Plays the animation file at [url] once on this view; [onComplete] runs when it ends or fails. */
fun AnimView.loadFile(url: String, onComplete: (Any?) -> Unit) {
    AnimPlayerHelper.play(this, url, 1, object : ResultCallback {
        override fun invoke(result: Any?): Any? {
            onComplete(result)
            return null
        }
    })
}
