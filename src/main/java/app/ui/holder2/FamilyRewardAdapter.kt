/*
 * Binds family reward rows. Each row gets a title string chosen by the reward level and a nested
 * horizontal list of prizes filled from that reward's prize list. The row holder is a
 * RecyclerViewHolder. Each bind creates a new TopThreeViewHolder adapter for the nested list,
 * which replaces the one set by any earlier bind of that row.
 */
package app.ui.holder2

import app.adapter.BaseBindingAdapter
import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.net.CurrentFamily
import com.nw.nawa.voice.R
import com.nw.nawa.voice.business.family.entity.FamilyEntity
import com.nw.nawa.voice.business.family.entity.FamilyRewardEntity
import app.util.ResourceUtils

/**
 * @desc 家族奖励adapter
 */
class FamilyRewardAdapter : BaseBindingAdapter() {
    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return RecyclerViewHolder(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, item: Any?) {
        val viewHolder = holder as RecyclerViewHolder
        // A null item returns without binding anything. A non-null item of another type makes the
        // cast throw.
        val rewardItem = item as FamilyRewardEntity? ?: return
        val binding = viewHolder.binding
        val currentFamily: FamilyEntity? = CurrentFamily.family
        (binding.titleText as TextView).text = ResourceUtils.getString(
            when (rewardItem.level) {
                1 -> R.string.family_reward_reach_daily_activity
                2 -> R.string.family_reward_reach_outstanding_audio
                3 -> R.string.family_reward_reach_hall_of_fame
                4 -> R.string.family_reward_reach_magic
                else -> R.string.family_reward_reach_party_theme
            },
            null
        )

        // A new nested adapter and layout manager are made on every bind, so a recycled row never
        // keeps the previous reward's prizes.
        val adapter = TopThreeViewHolder()
        (binding.prizeList as RecyclerView).apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            this.adapter = adapter
            // The nested list runs without item animations. setHasFixedSize tells RecyclerView
            // that content changes do not change its own size.
            itemAnimator = null
            setHasFixedSize(true)
        }

        // The prize list is handed over only after the adapter is attached to the nested list.
        adapter.submitList(rewardItem.prizeInfoList)
    }

}
