package anim2

import android.view.View
import app.gift.GiftAnimHelper
import app.report.ErrorReporter
import callback.ResultCallback
import com.tencent.qgame.animplayer.AnimView
import com.tencent.qgame.animplayer.util.ScaleType
import java.io.File

/**
 * Plays VAP (mp4) animations on an [AnimView]: a remote address (or a local path not fetched yet)
 * is first made local through [GiftAnimHelper], then [AnimPlayTask] sets the loop count, scale mode and listener and starts it.
 */
object AnimPlayerHelper {

    /**
     * Plays the animation at [url] [loopCount] times (0 or less: once) and tells [onComplete] when
     * it ends. [flags] is kept for the callers that pass the options mask; it changes nothing.
     */
    @JvmStatic
    @JvmOverloads
    fun play(view: View?, url: String?, loopCount: Int, onComplete: ResultCallback? = null, flags: Int = 0) {
        val anim = view as? AnimView
        if (anim == null || url.isNullOrEmpty()) return
        // A local path that ErrorReporter.toLocalPath gave out is fetched from its URL to that path.
        val source = ErrorReporter.sourceOf(url)
        val local = if (File(url).isFile || source != null) url else GiftAnimHelper.getLocalPath(url)
        val task = AnimPlayTask(anim, local, loopCount.coerceAtLeast(1), ScaleType.CENTER_CROP, onComplete)
        // A file that can't be had ends the animation at once, so the caller's queue goes on.
        if (File(url).isFile) task.invoke() else GiftAnimHelper.download(anim, source ?: url, local, task, onComplete)
    }

    /** The same as [play]. */
    @JvmStatic
    @JvmOverloads
    fun playVapAnimation(view: View?, url: String?, loopCount: Int, onComplete: ResultCallback? = null, flags: Int = 0) =
        play(view, url, loopCount, onComplete, flags)

    /** Plays the local mp4 file at [path] [loop] times with the given scale mode. */
    @JvmStatic
    @JvmOverloads
    fun loadAnimLocalMp4(
        view: View?,
        path: String?,
        loop: Int,
        scaleType: ScaleType = ScaleType.CENTER_CROP,
        onResult: ResultCallback? = null
    ) {
        val anim = view as? AnimView
        if (anim == null || path.isNullOrEmpty()) return
        AnimPlayTask(anim, path, loop.coerceAtLeast(1), scaleType, onResult).invoke()
    }
}
