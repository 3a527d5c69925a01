package P

import android.content.Context
import android.graphics.Color
import android.view.View

/** ScreenFlashView: a white full-screen view whose opacity a flash animation drives (kind 2). */
class n_2(context: Context) : View(context) {
    init {
        setBackgroundColor(Color.WHITE)
        alpha = 0f
    }
}
