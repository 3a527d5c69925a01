/*
 * Binds history entries to expandable rows, each holding a nested, paged list of child entries
 * inside a SmartRefreshLayout. onBindItem fills the header and attaches a fresh ChildItemAdapter
 * with a CameraZoomHelper as its load-more listener. For expanded rows it shows the cached
 * children from childrenByPacketId, or the empty view. An ExpandPayload rebinds only the expand
 * state and, when opening, fetches the current page through ValnoToApi.fetchDetail; onLoadMore
 * then fetches the following pages. Each fetch reports to a ListLoadCallback that receives this
 * binder, the adapter, and the list and empty views.
 */
package app.valnoto.history

import app.binding.ValnoToHistoryBinding
import app.binding.VariantBinding
import app.taltenor.ValnoToHistoryDialog
import app.valnoto.ValnoToApi
import app.image.ImageLoader
import app.text.CommonUtils
import app.util2.AppUtils
import app.util.ResourceUtils
import base.BaseBindingAdapter
import params.ParamMap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.noober.background.view.BLFrameLayout
import com.nw.nawa.voice.business.room.lucky_bag.entity.ValnoToHistoryEntity
import com.nw.nawa.voice.weight.NestedRecyclerViewY
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import payload.ExpandPayload

/**
 * host is the dialog passed to every detail fetch, both from this binder and from onLoadMore.
 */
class ValnoToHistoryItemBinder(val host: ValnoToHistoryDialog) : BaseBindingAdapter<ValnoToHistoryBinding, ValnoToHistoryEntity>() {

    /**
     * Children per red packet id. onBindItem only reads it and shows the empty view when an id has
     * no list or an empty one.
     */
    val childrenByPacketId = ParamMap<String, List<ValnoToHistoryEntity>>(0)

    /**
     * Same lookup pattern as the gift binder: id tracks the view being checked, so the exception
     * names the first missing one. The empty-state view is bound with VariantBinding, and two of
     * the checked views are not kept.
     */
    override fun onCreateBinding(inflater: LayoutInflater, parent: ViewGroup): ValnoToHistoryBinding {
        val view = inflater.inflate(2131558790, parent, false)
        var id = 2131362172
        val llChild = AppUtils.findViewByIdRecursive(2131362172, view) as BLFrameLayout?
        if (llChild != null) {
            id = 2131362293
            val imgExpand = AppUtils.findViewByIdRecursive(2131362293, view) as ImageView?
            if (imgExpand != null) {
                id = 2131362337
                if ((AppUtils.findViewByIdRecursive(2131362337, view) as ImageView?) != null) {
                    id = 2131362497
                    val imgIcon = AppUtils.findViewByIdRecursive(2131362497, view) as ImageView?
                    if (imgIcon != null) {
                        id = 2131362799
                        val emptyView = AppUtils.findViewByIdRecursive(2131362799, view) as View?
                        if (emptyView != null) {
                            val layoutEmpty = VariantBinding.bind(emptyView)
                            id = 2131363213
                            val rvList = AppUtils.findViewByIdRecursive(2131363213, view) as NestedRecyclerViewY?
                            if (rvList != null) {
                                id = 2131363341
                                val refreshLayout = AppUtils.findViewByIdRecursive(2131363341, view) as SmartRefreshLayout?
                                if (refreshLayout != null) {
                                    id = 2131363509
                                    val tvValue = AppUtils.findViewByIdRecursive(2131363509, view) as TextView?
                                    if (tvValue != null) {
                                        id = 2131363581
                                        val tvId = AppUtils.findViewByIdRecursive(2131363581, view) as TextView?
                                        if (tvId != null) {
                                            id = 2131363788
                                            if ((AppUtils.findViewByIdRecursive(2131363788, view) as TextView?) != null) {
                                                id = 2131363809
                                                val tvDesc = AppUtils.findViewByIdRecursive(2131363809, view) as TextView?
                                                if (tvDesc != null) {
                                                    return ValnoToHistoryBinding(
                                                        view as ConstraintLayout,
                                                        llChild,
                                                        imgExpand,
                                                        imgIcon,
                                                        layoutEmpty,
                                                        rvList,
                                                        refreshLayout,
                                                        tvValue,
                                                        tvId,
                                                        tvDesc
                                                    )
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onBindItem(binding: ValnoToHistoryBinding, position: Int, item: ValnoToHistoryEntity) {
        binding.tvId.text = item.roomAppNoStr.toString()
        // Type 1 shows the fixed drawable with amount. Other types load giftUrl and show num,
        // unlike the gift binder, which uses gold and giftNum.
        if (item.type == 1) {
            binding.tvDesc.text = ResourceUtils.getString(2131952744, null)
            binding.imgIcon.setImageResource(2131231608)
            binding.tvValue.text = item.amount.toString()
        } else {
            binding.tvDesc.text = ResourceUtils.getString(2131952747, null)
            ImageLoader.loadScaledImage(item.giftUrl, binding.imgIcon)
            CommonUtils.setTextWithNumber(item.num, binding.tvValue, "x")
        }

        // A new child adapter and listener are made on every bind, so load-more results go to the
        // adapter currently attached to this row's list.
        val innerAdapter = ChildItemAdapter()
        // Refresh is off, and the listener's onRefresh is empty, so only load-more is used.
        binding.refreshLayout.setEnableRefresh(false)
        binding.refreshLayout.setOnRefreshLoadMoreListener(CameraZoomHelper(item, this, innerAdapter, binding))
        binding.rvList.layoutManager = LinearLayoutManager(binding.rvList.context)
        binding.rvList.adapter = innerAdapter
        binding.rvList.itemAnimator = null
        binding.rvList.setHasFixedSize(true)

        // rotationX 180 flips the expand arrow on open rows and 0 resets it; both are set because
        // recycled views keep the previous row's state.
        if (item.isExpand) {
            binding.imgExpand.rotationX = 180f
            binding.llChild.visibility = View.VISIBLE

            val list = childrenByPacketId.get(item.redPacketId)
            // isNullOrEmpty treats a missing entry and an empty list the same way: both hide the
            // list and show the empty view.
            if (!list.isNullOrEmpty()) {
                binding.refreshLayout.visibility = View.VISIBLE
                binding.layoutEmpty.root.visibility = View.GONE
                innerAdapter.submitList(list)
            } else {
                binding.refreshLayout.visibility = View.GONE
                binding.layoutEmpty.root.visibility = View.VISIBLE
            }
        } else {
            binding.imgExpand.rotationX = 0f
            binding.llChild.visibility = View.GONE
        }
    }


    /**
     * Payloads other than ExpandPayload are ignored. Opening requests item.pageNo as it stands,
     * not the next page, because onLoadMore does the incrementing. Closing only hides the child
     * container and leaves childrenByPacketId untouched.
     */
    override fun onBindPayload(binding: ValnoToHistoryBinding, position: Int, item: ValnoToHistoryEntity, payload: Any) {
            if (payload is ExpandPayload) {
                // as? gives null when the list holds some other adapter, and that null is passed
                // on to the callback.
                val innerAdapter = binding.rvList.adapter as? ChildItemAdapter
                if (item.isExpand) {
                    binding.imgExpand.rotationX = 180f
                    binding.llChild.visibility = View.VISIBLE

                    val redPacketId = item.redPacketId.orEmpty()
                    val pageNo = item.pageNo
                    val emptyView = binding.layoutEmpty.root
                    ValnoToApi.fetchDetail(host, redPacketId, pageNo, ListLoadCallback(pageNo, binding.refreshLayout, emptyView, innerAdapter, this, redPacketId, 1))
                } else {
                    binding.imgExpand.rotationX = 0f
                    binding.llChild.visibility = View.GONE
                }
            }
        }
}
