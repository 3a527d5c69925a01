package app.utils

import android.os.Handler
import android.os.Looper

/** The handler that runs the stores' callbacks on a looper (the main one). */
class AttentionCallback(looper: Looper) : Handler(looper)
