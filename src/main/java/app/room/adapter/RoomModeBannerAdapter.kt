package app.room.adapter

import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.image.ImageLoader
import app.util.ResourceUtils
import com.nw.nawa.voice.R
import com.nw.nawa.voice.business.room.room_setting.entity.RoomBackgroundEntity

/**
 * The backgrounds of one room theme in the room mode popup's banner (RoomModeAdapter): each page
 * shows a background's picture; for theme 2 it also tells the seat count [micCount].
 */
class RoomModeBannerAdapter(val themeId: Int) : RecyclerView.Adapter<RoomModeBannerAdapter.PageHolder>() {

    /** Seats the chosen mic rule gives; only theme 2 shows it. */
    var micCount: Int = 0

    private val pages = ArrayList<RoomBackgroundEntity>()

    class PageHolder(val root: FrameLayout, val picture: ImageView, val seats: TextView) : RecyclerView.ViewHolder(root)

    /** The pages to show (the banner hands them over in create/refreshData). */
    fun setData(list: List<RoomBackgroundEntity>?) {
        pages.clear()
        if (list != null) pages.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = pages.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageHolder {
        val root = FrameLayout(parent.context)
        root.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        val picture = ImageView(parent.context)
        picture.scaleType = ImageView.ScaleType.CENTER_CROP
        root.addView(picture, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        val seats = TextView(parent.context)
        seats.setTextColor(ResourceUtils.getColor(R.color.white))
        root.addView(seats, FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL))
        return PageHolder(root, picture, seats)
    }

    override fun onBindViewHolder(holder: PageHolder, position: Int) {
        val page = pages[position]
        ImageLoader.loadScaledImage(page.picUrl, holder.picture)
        holder.seats.visibility = if (themeId == 2) android.view.View.VISIBLE else android.view.View.GONE
        holder.seats.text = ResourceUtils.getString(R.string.room_mode_seat_count, micCount)
    }
}
