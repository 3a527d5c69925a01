/*
 * Applies a list result to a screen, with one branch per label. Label 0 copies badge images into
 * locked-item entries and submits them to one of the delegate's two grids. Labels 1, 2 and any
 * other page a list into a BaseBindingAdapter inside a FamilyTabBinding. The constructor fixes the
 * targets and the flag, and invoke receives only the result list as p1. In the paging branches,
 * has-more is worked out from the page size: 20 or more items keep load-more on.
 */
package app.medal

import app.profile.adapter.CarRoomAdapter
import app.profile.adapter.GalleryAdapter
import app.binding.FamilyTabBinding
import app.medal.ui.LockedMedalAdapter
import app.medal.ui.LockedMedalListAdapter
import com.nw.nawa.voice.business.medal.entity.BadgeMedalEntity
import com.nw.nawa.voice.business.medal.entity.LockFiledEntity

class RefreshResultHandler(
    val label: Int,
    val arg0: Any,
    val arg1: Any,
    val flag: Boolean
) : (Any?) -> Any {

    /**
     * The returned Unit carries nothing; only the changes to entries, adapters and the refresh
     * layout matter.
     */
    override fun invoke(p1: Any?): Any {
        when (label) {
            // 未点亮的条目使用同位置勋章的图片, 再提交给对应的列表
            //   arg0=lockedList, arg1=delegate, flag=是否为 rvMedal 的列表
            0 -> run {
                arg0 as List<LockFiledEntity>
                arg1 as MedalTabDelegate
                val list = p1 as List<BadgeMedalEntity?>

                // Items are matched by position. If entry 2 of the locked list has status 0, it
                // takes the picUrl of entry 2 of p1. When p1 is shorter or that slot is null,
                // picUrl becomes null. Entries are changed in place, so the submitted list carries
                // the new urls.
                for ((index, item) in arg0.withIndex()) {
                    val status =
                        (item as LockFiledEntity).filedStatus

                    if (status == 0) {
                        item.picUrl = list.getOrNull(index)?.picUrl
                    }
                }

                // flag true targets medalAdapter, the three-column grid, and false targets
                // badgeAdapter.
                if (flag) {
                    (arg1.medalAdapter.value as LockedMedalListAdapter)
                        .submitList(
                            arg0
                        )
                } else {
                    (arg1.badgeAdapter.value as LockedMedalAdapter)
                        .submitList(
                            arg0
                        )
                }
            }
            // 分页回调: flag 为 true 时刷新, 否则追加; 不足 20 条时关闭加载更多
            //   arg0=binding(FamilyTabBinding), arg1=adapter
            1 -> run {
                arg0 as FamilyTabBinding
                @Suppress("UNCHECKED_CAST")
                val familyAdapter = arg1 as app.adapter.BaseBindingAdapter

                val familyList = p1 as List<Any>
                // A page of 20 items keeps load-more on, while a page of 19 turns it off.
                val hasMore = familyList.size >= 20

                if (flag) {
                    familyAdapter.submitList(familyList)

                    // setNoMoreData(false) clears the no-more footer on refresh, so a list that
                    // ran out earlier can page again.
                    arg0.refreshLayout.setNoMoreData(false)
                    arg0.refreshLayout.finishRefresh()
                    arg0.refreshLayout.setEnableLoadMore(hasMore)
                } else {
                    // An empty page appends nothing, but the load-more state is still ended and
                    // updated.
                    if (familyList.isNotEmpty()) {
                        familyAdapter.addAll(familyList)
                    }
                    arg0.refreshLayout.finishLoadMore()
                    arg0.refreshLayout.setEnableLoadMore(hasMore)
                }
            }
            2 -> run {
                arg0 as FamilyTabBinding
                // arg1 is first checked as a CarRoomAdapter and then used through
                // BaseBindingAdapter. The paging rules match label 1.
                arg1 as CarRoomAdapter
                @Suppress("UNCHECKED_CAST")
                val carRoomAdapter = arg1 as app.adapter.BaseBindingAdapter

                val carRoomList = p1 as List<Any>
                val hasMore = carRoomList.size >= 20

                if (flag) {
                    carRoomAdapter.submitList(carRoomList)

                    arg0.refreshLayout.setNoMoreData(false)
                    arg0.refreshLayout.finishRefresh()
                    arg0.refreshLayout.setEnableLoadMore(hasMore)
                } else {
                    if (carRoomList.isNotEmpty()) {
                        carRoomAdapter.addAll(carRoomList)
                    }
                    arg0.refreshLayout.finishLoadMore()
                    arg0.refreshLayout.setEnableLoadMore(hasMore)
                }
            }
            else -> run {
                arg0 as FamilyTabBinding
                // Same two-step cast for GalleryAdapter, with the same 20-item has-more rule.
                arg1 as GalleryAdapter
                @Suppress("UNCHECKED_CAST")
                val galleryAdapter = arg1 as app.adapter.BaseBindingAdapter

                val galleryList = p1 as List<Any>
                val hasMore = galleryList.size >= 20

                if (flag) {
                    galleryAdapter.submitList(galleryList)

                    arg0.refreshLayout.setNoMoreData(false)
                    arg0.refreshLayout.finishRefresh()
                    arg0.refreshLayout.setEnableLoadMore(hasMore)
                } else {
                    if (galleryList.isNotEmpty()) {
                        galleryAdapter.addAll(galleryList)
                    }
                    arg0.refreshLayout.finishLoadMore()
                    arg0.refreshLayout.setEnableLoadMore(hasMore)
                }
            }
        }
        return Unit
    }
}
