// Stand-in for Google Sign-In's GoogleSignInClient (Google sign-in is not available here): it keeps
// the options of the sign-in it was made for; signing out clears the stored account at once.
package signin

import android.content.Context
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import errors.ApiErrorMapper
import tasks.CompleteListenerEntry
import tasks.TaskResult

class SignInClient(
    context: Context,
    @JvmField val api: SignInApis.Api,
    @JvmField val apiOptions: GoogleSignInOptions,
    @JvmField val errorMapper: ApiErrorMapper
) {
    @JvmField
    val context: Context = context.applicationContext ?: context

    /**
     * How sign-in is reached: 3 the fallback screen (no Play services), 4 Play services' screen,
     * others mark it unavailable. This machine has no Play services.
     */
    fun implementationType(): Int = 3

    /** Signs out: the stored account is cleared, and the task ends at once. */
    fun signOut(): SignOutTask {
        SignInStore.getInstance(context).account = null
        return SignOutTask().also { it.task.setResult(null) }
    }

    /** A sign-out's outcome, with the listeners queued on it. */
    class SignOutTask {
        @JvmField
        val task = TaskResult()

        @JvmField
        val listeners = Listeners()

        inner class Listeners {
            fun enqueue(entry: CompleteListenerEntry) {
                task.listenerQueue.add { entry.dispatch(it) }
            }
        }

        /** Tells the queued listeners when the sign-out has ended. */
        fun flushIfComplete() = task.notifyListeners()
    }
}
