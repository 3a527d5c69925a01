package app.chat.dialog

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.image.ImageLoader
import app.util.ResourceUtils
import com.nw.nawa.voice.business.profile.entity.UserInfoEntity

/**
 * The members GatherMemberDialog can gather onto mics (UserInfoEntity): avatar, nickname and a
 * mark that shows whether the member is picked (isSelect). A PayCheckSelect payload redraws only
 * the mark.
 */
class GatherMemberAdapter : k2.k<UserInfoEntity, GatherMemberAdapter.Holder>() {

    class Holder(row: LinearLayout, val avatar: ImageView, val nick: TextView, val mark: TextView) : RecyclerView.ViewHolder(row)

    override fun n(context: Context, parent: ViewGroup, viewType: Int): Holder {
        val pad = ResourceUtils.dp2px(12f)
        val row = LinearLayout(context)
        row.orientation = LinearLayout.HORIZONTAL
        row.gravity = Gravity.CENTER_VERTICAL
        row.setPadding(pad, pad / 2, pad, pad / 2)
        row.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val size = ResourceUtils.dp2px(40f)
        val avatar = ImageView(context)
        row.addView(avatar, LinearLayout.LayoutParams(size, size))
        val nick = TextView(context)
        nick.setPadding(pad, 0, pad, 0)
        row.addView(nick, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        val mark = TextView(context)
        mark.textSize = 18f
        row.addView(mark, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        return Holder(row, avatar, nick, mark)
    }

    override fun l(holder: Holder, position: Int, item: UserInfoEntity?) {
        item ?: return
        ImageLoader.loadDefaultRoundAvatar(holder.avatar, null, item.avatar)
        holder.nick.text = item.nick
        showMark(holder, item)
    }

    override fun m(holder: Holder, position: Int, item: UserInfoEntity?, payloads: List<Any?>) {
        if (item != null && payloads.any { it is com.nw.nawa.voice.business.search.entity.PayCheckSelect }) showMark(holder, item)
        else l(holder, position, item)
    }

    private fun showMark(holder: Holder, item: UserInfoEntity) {
        holder.mark.text = if (item.isSelect) "\u25CF" else "\u25CB"
        holder.mark.setTextColor(if (item.isSelect) Color.parseColor("#FF9A45FE") else Color.GRAY)
    }
}
