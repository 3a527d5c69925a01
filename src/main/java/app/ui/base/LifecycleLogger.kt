/*
 * Observes a draggable popup's lifecycle, logging each event under the popup's own tag. Resume and
 * pause are also forwarded to the popup's onResumed and onPaused hooks. BaseDragPopup.setupDialog
 * registers it.
 */
package app.ui.base

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.common.Logger2

/**
 * 记录弹窗生命周期日志
 */
class LifecycleLogger(val target: BaseDragPopup<*>) : DefaultLifecycleObserver {
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        Logger2.log(3, target.getLogTag(), "onCreate ${target.getLogTag()}")
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        Logger2.log(3, target.getLogTag(), "onStart ${target.getLogTag()}")
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        Logger2.log(3, target.getLogTag(), "onResume ${target.getLogTag()}")
        // The hook runs after the log line, so the log shows the resume before the popup's own
        // work.
        target.onResumed()
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        Logger2.log(3, target.getLogTag(), "onPause ${target.getLogTag()}")
        // The pause is logged before the popup's onPaused hook runs.
        target.onPaused()
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        Logger2.log(3, target.getLogTag(), "onStop ${target.getLogTag()}")
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        Logger2.log(3, target.getLogTag(), "onDestroy ${target.getLogTag()}")
    }
}
