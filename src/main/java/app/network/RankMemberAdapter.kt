package app.network

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BaseBindingAdapter
import app.image.ImageLoader
import app.text.CommonUtils
import app.ui.holder2.SimpleViewHolder
import com.nw.nawa.voice.business.family.entity.FamilyMemberEntity

/** The family member rank below the top three: rank, avatar, nick, id and score of each member. */
class RankMemberAdapter : BaseBindingAdapter() {
    override fun createViewHolder(context: Context, parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        SimpleViewHolder(parent)

    override fun bind(holder: RecyclerView.ViewHolder, position: Int, item: Any?) {
        val member = item as FamilyMemberEntity? ?: return
        val binding = (holder as SimpleViewHolder).binding
        binding.rank.text = member.rank.toString()
        ImageLoader.loadAvatar(member.avatar, binding.avatar, member.vipLevel)
        binding.nick.text = member.nick.toString()
        CommonUtils.setPrefixedText("ID:", member.appNoStr, binding.appNo as android.widget.TextView)
        binding.total.text = member.familyScoreStr.toString()
    }
}
