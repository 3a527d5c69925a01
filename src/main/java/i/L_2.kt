package i

import android.view.View

/** An animated container: [d] is the view whose parent redraws on every frame. */
@Suppress("ClassName")
class L_2(@JvmField val d: View)
