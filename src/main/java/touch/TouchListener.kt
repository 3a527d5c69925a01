package touch

import android.view.MotionEvent

/** Told of each touch on an animation player's view (a plugin of the player); the answer says whether it used it. */
interface TouchListener {
    fun onTouchEvent(ev: MotionEvent): Boolean
}
