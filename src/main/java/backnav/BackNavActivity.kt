package backnav

import android.os.Build
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import app.backnav.BackDispatcher

/**
 * An activity whose back presses go through a BackDispatcher; on API 33+ the dispatcher is hooked
 * to the platform's back dispatcher once the activity is created.
 */
open class BackNavActivity : AppCompatActivity() {
    companion object {
        @JvmStatic
        fun `_access$addObserverForBackInvoker`(activity: BackNavActivity, dispatcher: BackDispatcher) {
            activity.lifecycle.addObserver(LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_CREATE && Build.VERSION.SDK_INT >= 33) {
                    dispatcher.dispatcher = activity.onBackInvokedDispatcher
                    dispatcher.updateOnBackInvokedCallback(dispatcher.hasEnabledCallbacks)
                }
            })
        }
    }
}
