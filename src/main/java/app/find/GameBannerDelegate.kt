package app.find

import android.view.View
import android.view.ViewGroup
import app.banner.BannerAdapter
import app.banner.BannerViewHolder
import com.nw.nawa.voice.R
import com.nw.nawa.voice.business.find.entity.FindGameBannerList

/** The game pages of the discover banner: each shows the game's name over its top players. */
class GameBannerDelegate : BannerAdapter() {
    override fun getLayoutId(): Int = R.layout.banner_s2_card

    override fun createViewHolder(parent: ViewGroup, itemView: View): BannerViewHolder = BannerCardHolder(itemView)

    override fun bindViewHolder(holder: BannerViewHolder, data: Any?, position: Int) {
        val card = holder as BannerCardHolder
        val game = data as FindGameBannerList? ?: return
        card.title.text = game.gameName
        card.subscribeBox.visibility = View.GONE
        val top = game.ranks?.firstOrNull()
        card.image.contentDescription = top?.toString() ?: game.gameName
    }
}
