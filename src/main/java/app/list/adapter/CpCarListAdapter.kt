package app.list.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BaseBindingAdapter
import app.image.ImageLoader
import com.nw.nawa.voice.R
import com.nw.nawa.voice.manager.socketio.entity.CpCarEnterRoom

/**
 * The rows of the user's CP cars in the mall (MallMineCpFragment): the car picture and the two
 * users' avatars and nicknames, each row inflated from [layoutId]. A tap on the row's
 * R.id.layout_no_data view plays the car (the fragment's child-click listener).
 */
class CpCarListAdapter(private val layoutId: Int) : BaseBindingAdapter() {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(layoutId, parent, false)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, item: Any?) {
        val car = item as CpCarEnterRoom? ?: return
        val row = holder.itemView
        ImageLoader.loadScaledImage(car.picUrl, row.findViewById<ImageView>(R.id.iv_pic))
        ImageLoader.loadAvatar(car.leftUser?.avatar, row.findViewById<ImageView>(R.id.iv_left_avatar))
        ImageLoader.loadAvatar(car.rightUser?.avatar, row.findViewById<ImageView>(R.id.iv_right_avatar))
        row.findViewById<TextView>(R.id.tv_left_nick)?.text = car.leftUser?.nick.orEmpty()
        row.findViewById<TextView>(R.id.tv_right_nick)?.text = car.rightUser?.nick.orEmpty()
    }
}
