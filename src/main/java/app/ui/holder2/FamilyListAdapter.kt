package app.ui.holder2

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.image.ImageLoader
import app.util.ResourceUtils
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.nw.nawa.voice.R
import com.nw.nawa.voice.business.family.adapter.payload.PayloadFamilyJoinStatus
import com.nw.nawa.voice.business.family.entity.FamilyEntity

/**
 * The families of the family list: cover, name, member count and the join button, which reads
 * "cancel" while the user's application to that family is pending (join status 2).
 */
class FamilyListAdapter : BaseQuickAdapter<FamilyEntity, QuickViewHolder>() {
    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder =
        QuickViewHolder(R.layout.item_family_list, parent)

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: FamilyEntity?) {
        item ?: return
        ImageLoader.loadCornerImageDefault(item.frontCover, holder.getView<ImageView>(R.id.iv_cover), 10f)
        holder.getView<TextView>(R.id.tv_nickname).text = item.familyTitle.orEmpty()
        holder.getView<TextView>(R.id.tv_number).text = item.memberNum.toString()
        bindJoin(holder, item.joinFamilyStatus == 2)
    }

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: FamilyEntity?, payloads: List<Any>) {
        val status = payloads.firstOrNull { it is PayloadFamilyJoinStatus } as PayloadFamilyJoinStatus?
        if (status == null) onBindViewHolder(holder, position, item) else bindJoin(holder, status.hasApplying)
    }

    private fun bindJoin(holder: QuickViewHolder, applying: Boolean) {
        holder.getView<TextView>(R.id.tv_join).text =
            ResourceUtils.getString(if (applying) R.string.cancel else R.string.join)
    }
}
