package animviews

import android.view.View
import app.tracking.ViewUtils

/** Sets up an animation view: its click handler ([flags] as ViewUtils.setOnClick takes them). */
object AnimViews {
    @JvmStatic
    fun configure(view: View?, interval: Long?, onClick: (View) -> Any?, flags: Int) =
        ViewUtils.setClickListener(view, interval, onClick, flags)
}
