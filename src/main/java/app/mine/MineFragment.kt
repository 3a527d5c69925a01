package app.mine

import app.like.ui.ListPageFragment
import app.main.MainFragment
import com.nw.nawa.voice.R

/** The "me" tab of the main page: the user's own entries (profile, wallet, settings). */
class MineFragment : ListPageFragment() {
    /** The main page that holds this tab. */
    val mainFragment: MainFragment
        @JvmName("mainFragmentOf") get() = parentFragment as MainFragment

    /** The same page, under the name the menu's click handlers call. */
    fun getMainFragment(): MainFragment = mainFragment

    /** The signed-in user's shown id (appNoStr), kept for the copy-id menu entry. */
    var text: String = ""

    override fun titleRes(): Int = R.string.s2_mine
}
