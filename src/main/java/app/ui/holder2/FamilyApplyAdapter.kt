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

/** The applicants to a family (FamilyMemberEntity): avatar, nickname, and the agree and refuse buttons (tv_apply, tv_refuse). */
class FamilyApplyAdapter : BaseBindingAdapter() {

    class ApplyHolder(view: View) : RecyclerView.ViewHolder(view) {
        val avatar: ImageView = view.requireViewById(R.id.family_apply_avatar)
        val nick: TextView = view.requireViewById(R.id.family_apply_nick)
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        ApplyHolder(LayoutInflater.from(context).inflate(R.layout.item_family_apply, parent, false))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, item: Any?) {
        val h = holder as ApplyHolder
        val member = item as FamilyMemberEntity? ?: return
        h.avatar.loadImage(member.avatar)
        h.nick.text = member.nick
    }
}
