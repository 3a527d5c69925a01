/*
 * Binds the family member tab. A single `FamilyMemberAdapter` is shared by every bind and shown
 * with an empty-state layout. The refresh layout's listener is a `CameraResultWrapper` holding
 * this adapter and the binding, whose refresh and load-more callbacks call `loadMembers` with
 * `true` and `false`. Each bind also registers an item-click dispatcher and starts a first load
 * from the top. Pages of 20 members for the fragment's family id go to a `MedalRankResultHandler`
 * that receives the binding, the refresh flag and this adapter.
 */
package app.family

import app.binding.FamilyTabBinding
import app.family.ui.FamilyDetailFragment
import app.ui.holder2.FamilyMemberAdapter

import android.content.Context
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.nw.nawa.voice.business.family.entity.FamilyTabEntity

import app.adapter.BaseBindingAdapter
import app.adapter.AdapterDelegate
import app.adapter.ext.ItemClickHelper
import app.net.FamilyApi
import app.medal.MedalRankResultHandler
import com.nw.nawa.voice.R

class FamilyTabAdapter(val fragment: FamilyDetailFragment) : AdapterDelegate {
    /**
     * Created once per delegate, so every bind reuses the same member list.
     */
    val memberAdapter: FamilyMemberAdapter = FamilyMemberAdapter(false)


    override fun createViewHolder(context: Context, group: ViewGroup): RecyclerView.ViewHolder {
        return RefreshRecyclerHolder(group)
    }

    override fun bindViewHolder(viewHolder: RecyclerView.ViewHolder?, i: Int, o: Any?) {
        val holder = (viewHolder as RefreshRecyclerHolder?)
        val familyTabEntity = o as FamilyTabEntity?
        if (familyTabEntity == null) {
            return
        }

        val binding :FamilyTabBinding = holder!!.binding
        val recyclerView = binding!!.recyclerView
        recyclerView!!.layoutManager = LinearLayoutManager(recyclerView!!.context)

        val adapter = memberAdapter

        recyclerView!!.adapter = (adapter)
        recyclerView!!.itemAnimator = null
        recyclerView!!.setHasFixedSize(true)
        (adapter as BaseBindingAdapter).setEmptyViewEnable(true)
        val context = binding!!.rootLayout.context
        (adapter).setEmptyView(context, R.layout.layout_empty3_data)

        // The wrapper's `onRefresh` and `onLoadMore` cast `primary` to this class and `secondary`
        // to the binding, so the argument order must stay (this, binding).
        binding!!.refreshLayout.setOnRefreshLoadMoreListener(CameraResultWrapper(0, this, binding))
        ItemClickHelper.setOnItemClick(adapter as BaseBindingAdapter, com.netease.nimlib.dispatch.ActionDispatcher(15, this))
         this!!.loadMembers(true, binding)

    }

    /**
     * `refresh` true loads from the start and false loads the next page; the family id falls back
     * to 0, and a null binding throws.
     */
    fun loadMembers(refresh: Boolean, binding: FamilyTabBinding?) {

        FamilyApi.getFamilyMemberList(
            fragment,
            refresh,
            (fragment.familyEntity?.familyId)?:0,
            20,
            MedalRankResultHandler((binding!!), refresh, this,2)
        )

    }


}
