package app.ui.holder2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BaseBindingAdapter
import app.image.loadImage
import com.nw.nawa.voice.R
import com.nw.nawa.voice.business.family.entity.FamilyMemberEntity

/**
 * Family members with one action each (the managers list: remove the role; the muted list: lift
 * the mute): avatar, nickname and the action button (iv_delete).
 */
class FamilyMuteAdapter : BaseBindingAdapter() {

    class MemberHolder(view: View) : RecyclerView.ViewHolder(view) {
        val avatar: ImageView = view.requireViewById(R.id.family_mute_avatar)
        val nick: TextView = view.requireViewById(R.id.family_mute_nick)
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        MemberHolder(LayoutInflater.from(context).inflate(R.layout.item_family_mute, parent, false))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, item: Any?) {
        val h = holder as MemberHolder
        val member = item as FamilyMemberEntity? ?: return
        h.avatar.loadImage(member.avatar, member.vipLevel)
        h.nick.text = member.nick
    }
}
