package app.ui.holder2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BaseBindingAdapter
import app.image.loadImage
import com.nw.nawa.voice.R
import com.nw.nawa.voice.business.family.entity.FamilyMemberEntity

/**
 * The members of a family: avatar and nickname. In [selectable] mode (picking members to remove)
 * each row also shows whether it is selected.
 */
class FamilyMemberAdapter(val selectable: Boolean = false) : BaseBindingAdapter() {

    class MemberHolder(view: View) : RecyclerView.ViewHolder(view) {
        val avatar: ImageView = view.requireViewById(R.id.s2_member_avatar)
        val nick: TextView = view.requireViewById(R.id.s2_member_nick)
        val select: CheckBox = view.requireViewById(R.id.s2_member_select)
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        MemberHolder(LayoutInflater.from(context).inflate(R.layout.item_s2_member, parent, false))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, item: Any?) {
        val h = holder as MemberHolder
        val member = item as FamilyMemberEntity? ?: return
        h.avatar.loadImage(member.avatar, member.vipLevel)
        h.nick.text = member.nick
        h.select.visibility = if (selectable) View.VISIBLE else View.GONE
        h.select.isChecked = member.isSelect
    }

    /** The members picked in selectable mode. */
    fun selectedMembers(): List<FamilyMemberEntity> = items.filterIsInstance<FamilyMemberEntity>().filter { it.isSelect }
}
