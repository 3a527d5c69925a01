package app.ui.holder2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BaseBindingAdapter
import app.image.ImageLoader
import com.nw.nawa.voice.R
import com.nw.nawa.voice.business.family.entity.FamilyRewardItemEntity

/** The prizes of one family reward level, in a row: each prize's picture and its days. */
class TopThreeViewHolder : BaseBindingAdapter() {

    /** One prize: its picture and the days it lasts. */
    class PrizeHolder(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = view.findViewById<ImageView>(R.id.family_prize_image)!!
        val days: TextView = view.findViewById<TextView>(R.id.family_prize_days)!!
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        PrizeHolder(LayoutInflater.from(context).inflate(R.layout.item_family_reward_prize, parent, false))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, item: Any?) {
        val prize = item as FamilyRewardItemEntity? ?: return
        val row = holder as PrizeHolder
        ImageLoader.loadScaledImage(prize.prizeImgUrl, row.image)
        row.days.text = row.itemView.context.getString(R.string.day_info, prize.day.toString())
    }
}
