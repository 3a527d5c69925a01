package app.find

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import app.banner.BannerAdapter
import app.banner.BannerViewHolder
import app.image.loadCornerImage
import com.nw.nawa.voice.R
import com.nw.nawa.voice.business.find.entity.RoomFindActivityEntity

/**
 * The room event pages of the discover banner: the event's picture and title, and whether the
 * user subscribed to it. [owner] is the screen whose lifecycle the subscribe requests follow.
 */
class RoomActivityDelegate(@JvmField val owner: LifecycleOwner? = null) : BannerAdapter() {
    override fun getLayoutId(): Int = R.layout.banner_s2_card

    override fun createViewHolder(parent: ViewGroup, itemView: View): BannerViewHolder = BannerCardHolder(itemView)

    override fun bindViewHolder(holder: BannerViewHolder, data: Any?, position: Int) {
        val card = holder as BannerCardHolder
        val event = data as RoomFindActivityEntity? ?: return
        loadCornerImage(event.eventImage, card.image)
        card.title.text = event.eventTitle
        card.subscribeBox.visibility = View.VISIBLE
        updateSubscribe(card.subscribeText, card.subscribeIcon, event.subFlag)
    }

    companion object {
        /** Shows "Subscribed" with its mark, or "Subscribe" without it. */
        @JvmStatic
        fun updateSubscribe(text: TextView, icon: ImageView, subscribed: Boolean) {
            text.setText(if (subscribed) R.string.s2_subscribed else R.string.s2_subscribe)
            icon.visibility = if (subscribed) View.VISIBLE else View.GONE
        }
    }
}
