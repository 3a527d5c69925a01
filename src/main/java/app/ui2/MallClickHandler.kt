package app.ui2

import android.view.View

/** Clicks of the mall's title bar: 0 the back arrow closes the mall, 1 the action opens the user's own items. */
class MallClickHandler(val host: MallFragment, val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> host.pop()
            else -> host.start(MallMineFragment())
        }
    }
}
