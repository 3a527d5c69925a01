package app.find

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.banner.BannerViewHolder
import com.nw.nawa.voice.R

/** A banner page of banner_s2_card: an image, a title and a subscribe mark. */
class BannerCardHolder(itemView: View) : BannerViewHolder(itemView) {
    val image: ImageView = itemView.requireViewById(R.id.s2_banner_image)
    val title: TextView = itemView.requireViewById(R.id.s2_banner_title)
    val subscribeBox: View = itemView.requireViewById(R.id.s2_banner_subscribe_box)
    val subscribeText: TextView = itemView.requireViewById(R.id.s2_banner_subscribe)
    val subscribeIcon: ImageView = itemView.requireViewById(R.id.s2_banner_subscribe_icon)
}
