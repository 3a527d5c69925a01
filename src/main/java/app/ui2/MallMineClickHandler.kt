package app.ui2

import android.view.View

/** Clicks of the title bar of the user's own items: 0 the back arrow closes the page, 1 the action opens the mall. */
class MallMineClickHandler(val host: MallMineFragment, val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> host.pop()
            else -> host.start(MallFragment())
        }
    }
}
