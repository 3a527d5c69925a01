package app.coroutines

import android.os.Handler
import android.os.Looper

/** Runs posted work on one looper's handler (the main one unless given). */
class HandlerDispatcher @JvmOverloads constructor(@JvmField val handler: Handler = Handler(Looper.getMainLooper()))
