package app.util2

import android.view.View
import app.tracking.ViewUtils

/** Child-view lookup under its compiled name; hands on to ViewUtils. */
object i_2 {
    /** The view with [id] at or under [root], or null. */
    @JvmStatic fun c(id: Int, root: View?): View? = ViewUtils.findChildViewById(id, root)
}
