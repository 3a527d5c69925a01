package app.ui.holder2

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BaseBindingAdapter
import app.image.ImageLoader
import app.util.ResourceUtils
import com.nw.nawa.voice.business.family.entity.FamilyMemberUserInfo

/** The family settings page's row of member avatars (FamilyMemberUserInfo), round, 36 dp each. */
class OptionAdapter : BaseBindingAdapter() {
    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val size = ResourceUtils.dp2px(36f)
        val avatar = ImageView(context)
        avatar.layoutParams = RecyclerView.LayoutParams(size, size).apply { marginEnd = ResourceUtils.dp2px(6f) }
        return object : RecyclerView.ViewHolder(avatar) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, item: Any?) {
        ImageLoader.loadDefaultRoundAvatar(holder.itemView as ImageView, null, (item as? FamilyMemberUserInfo)?.avatar)
    }
}
