package ludo

import android.view.View
import app.billing2.TaggedCallback
import app.like.ui.ListPageFragment
import app.request.setDefaultHandler
import com.nw.nawa.voice.R
import voice.room.adapter.LudoGameAdapter

/**
 * A page of Ludo games ([gameAdapter]); a tap on a game in another room asks to go to that room
 * (TaggedCallback kind 15).
 */
class LudoGameListFragment : ListPageFragment() {
    val gameAdapter: LudoGameAdapter by lazy { LudoGameAdapter() }
    override val adapter: LudoGameAdapter get() = gameAdapter

    override fun titleRes(): Int = R.string.s2_ludo_games

    override fun onViewCreated(view: View, savedInstanceState: android.os.Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        gameAdapter.setDefaultHandler(TaggedCallback(15, this))
    }
}
