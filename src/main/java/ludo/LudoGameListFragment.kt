package ludo

import app.billing2.TaggedCallback
import app.like.ui.ListPageFragment
import app.request.setDefaultHandler
import com.nw.nawa.voice.R
import voice.room.adapter.LudoGameAdapter

/**
 * A page of Ludo games ([gameAdapter]; the LUDO popup, LudoDialog, shows its rows); a tap on a game in
 * another room asks to go to that room (TaggedCallback kind 15).
 */
class LudoGameListFragment : ListPageFragment() {
    val gameAdapter: LudoGameAdapter by lazy {
        LudoGameAdapter().apply { setDefaultHandler(TaggedCallback(15, this@LudoGameListFragment)) }
    }
    override val adapter: LudoGameAdapter get() = gameAdapter

    override fun titleRes(): Int = R.string.s2_ludo_games
}
