package app.mine

import app.like.ui.ListPageFragment
import app.main.MainFragment
import com.nw.nawa.voice.R

/** The "me" tab of the main page: the user's own entries (profile, wallet, settings). */
class MineFragment : ListPageFragment() {
    /** The main page that holds this tab. */
    val mainFragment: MainFragment
        get() = parentFragment as MainFragment

    override fun titleRes(): Int = R.string.s2_mine
}
