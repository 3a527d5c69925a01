/*
 * Routes the result of a paged load, or of a photo pick, to the screen that requested it. Each
 * instance holds an owner, a refresh flag and a kind. invoke casts the owner to the type that
 * belongs to that kind, data to a list, and extra to a hasMore Boolean. For paged kinds, refresh
 * marks the first page: the adapter's list is replaced and the pull-to-refresh is finished.
 * Otherwise the page is appended and load-more is finished, and hasMore decides whether load-more
 * stays enabled. For kinds 2 and 9, the flag instead decides whether a picked GIF is compressed
 * before upload.
 */
package app.ui.dialog

import android.net.Uri
import android.view.View
import androidx.lifecycle.LifecycleOwner
import app.topup.ResultDispatcher
import app.chat.ResultHandler
import app.factory.GifCompressCallback
import app.factory.UserProfileApi
import app.factory.UserProfileFragment
import app.family.ui.FamilyApplyListFragment
import app.family.ui.FamilyKickMemberListFragment
import app.family.ui.FamilyListFragment
import app.family.ui.FamilyMemberListFragment
import app.family.ui.FamilyShareFragment
import app.gif.GifCompressHelper
import app.gift.highlight.GiftHighlightFragment
import app.home2.HomeNewFragment
import app.home2.NewCountryFragment
import app.home3.CountryHomeFragment
import app.home3.HotHomeFragment
import app.popup2.FriendSendDialog
import app.room.RoomRecordDialog
import app.room.callback.RoomStateManager
import app.room.ui3.RoomEditFragment
import app.dalvotec.DalvoTecFragment
import app.dalvotec.DalvoTecHistoryFragment
import app.ui.list.BaseListFragment
import app.ui.listener.LudoDialog
import app.animation.LambdaDispatcher
import app.util.filterByUid
import com.luck.picture.lib.manager.photo.PhotoBean
import com.nw.nawa.voice.business.family.entity.FamilyEntity
import com.nw.nawa.voice.business.family.entity.FamilyMemberEntity
import com.nw.nawa.voice.business.room.room_setting.entity.RoomBackgroundEntity
import com.yalantis.ucrop.util.FileUtils

/**
 * Hands a loaded page (or picked photos) to the owner screen selected by [kind].
 */
class ListUpdateCallback(val owner: LifecycleOwner?, val refresh: Boolean, val kind: Int) :
    (Any?, Any?) -> Any? {

    /**
     * Implements the two-argument function type, so an instance can be passed wherever a (data,
     * extra) callback is expected. If owner is null or has a different type than its kind
     * requires, the cast throws. The same happens when extra is not a Boolean for the paged kinds.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        data: Any?,
        extra: Any?
    ): Any? {
        // Kinds 0, 1, 6, 17 and 18, and any number not listed, delegate the whole page to a method
        // on the owner. The other kinds update the owner's adapter and refresh layout right here.
        when (kind) {
            0 -> (owner as RelationGiftSelectDialog).onDataLoaded(
                this.refresh,
                data as List<Nothing>,
                extra as Boolean
            )

            1 -> (owner as RoomRecordDialog).updateRecords(
                this.refresh,
                data as List<Nothing>,
                extra as Boolean
            )

            // Photo-pick result: only the first picked photo is used, and an empty pick does
            // nothing, not even the loading indicator.
            2 -> {
                val fragment = owner as UserProfileFragment
                val lists = data as List<PhotoBean>
                if (lists.isNotEmpty()) {
                    fragment.showLoading(true)
                    val mimeType =
                        FileUtils.getMimeTypeFromMediaContentUri(
                            fragment.context,
                            Uri.fromFile(lists[0].file)
                        )
                    val b = FileUtils.isGif(mimeType)
                    // A GIF is compressed first only when refresh is true. With refresh false, a
                    // GIF is uploaded as it is, through the same path as any other image.
                    if (b && refresh) {
                        // 压缩gif
                        GifCompressHelper.compress(
                            lists[0].path,
                            GifCompressCallback(fragment, 0)
                        )
                    } else {
                        val file = lists[0].file
                        // Uploaded with type 7; the result goes to a ResultHandler that holds both
                        // the fragment and the file.
                        UserProfileApi.uploadFile(fragment, file, 7, ResultHandler(2, fragment, file))
                    }
                }
            }

            3 -> {
                val fragment = owner as GiftHighlightFragment
                val list = data as List<Nothing>
                val hasMore = extra as Boolean
                val binding = fragment.mViewBinding
                // A null binding means the fragment's view is gone. The page is then dropped and
                // the refresh layout is left as it was.
                if (binding != null) {
                    val refreshLayout = binding.refreshLayout
                    if (refresh) {
                        fragment.viewmodel.submitList(list)
                        refreshLayout.finishRefresh()
                    } else {
                        // An empty later page adds nothing but still finishes the load-more
                        // spinner.
                        if (list.isNotEmpty()) fragment.viewmodel.addAll(list)
                        refreshLayout.finishLoadMore()
                    }
                    // hasMore comes straight from the caller, so load-more can stay enabled even
                    // when this page was empty.
                    refreshLayout.setEnableLoadMore(hasMore)
                }
            }

            // Room background pages: the entry whose id matches the current room's bgId is marked
            // selected. When there is no room info, 0 is used as the id.
            4 -> {
                val fragment = owner as DalvoTecFragment
                val list = data as MutableList<RoomBackgroundEntity>
                val hasMore = extra as Boolean
                val binding = fragment.mViewBinding
                if (binding != null) {
                    val refreshLayout = binding.refreshLayout
                    if (refresh) {
                        list.find {
                            it.id == RoomStateManager.roomInfo?.bgId ?: 0
                        }?.apply {
                            isSelect = true
                        }
                        // A placeholder entry with type -1 is put at the head of the first page
                        // only. This needs the list to be mutable, and it shifts every real entry
                        // down by one position.
                        list.add(
                            0,
                            RoomBackgroundEntity(type = -1)
                        )
                        fragment.adapter.submitList(list)
                        refreshLayout.finishRefresh()
                    } else {
                        // A later page marks a match only if no item already shown is selected, so
                        // at most one item across pages is marked. Example: bgId 5 is missing from
                        // page 1, so nothing is marked there. Page 2 contains id 5, so that entry
                        // gets marked when it is appended.
                        var find = fragment.adapter.items.find {
                            (it as RoomBackgroundEntity).isSelect
                        }
                        if (find == null) {
                            list.find {
                                it.id == RoomStateManager.roomInfo?.bgId ?: 0
                            }?.apply {
                                isSelect = true
                            }
                        }
                        if (list.isNotEmpty()) fragment.adapter.addAll(list)
                        refreshLayout.finishLoadMore()
                    }
                    refreshLayout.setEnableLoadMore(hasMore)
                }
            }

            5 -> {
                val fragment = owner as DalvoTecHistoryFragment
                val list = data as List<RoomBackgroundEntity>
                val hasMore = extra as Boolean
                val binding = fragment.mViewBinding
                if (binding != null) {
                    val refreshLayout = binding.srl
                    if (refresh) {
                        fragment.adapter.submitList(list)
                        refreshLayout.finishRefresh()
                    } else {
                        if (list.isNotEmpty()) fragment.adapter.addAll(list)
                        refreshLayout.finishLoadMore()
                    }
                    refreshLayout.setEnableLoadMore(hasMore)
                }
            }

            // Kinds 6 and 17 go to the same generic list handler as unlisted kinds.
            6, 17 -> {
                (owner as BaseListFragment).onDataLoaded(
                    this.refresh,
                    data as List<Nothing>,
                    extra as Boolean
                )
            }

            // Same first-page and later-page flow as the other paged kinds. The difference is that
            // a later page is run through filterByUid against the items already in the adapter,
            // and only its result is appended.
            7 -> {
                val fragment = owner as HomeNewFragment
                val list = data as List<Nothing>
                val hasMore = extra as Boolean
                val binding = fragment.mViewBinding
                if (binding != null) {
                    val refreshLayout = binding.refreshLayout
                    if (refresh) {
                        fragment.getAdapter().submitList(list)
                        refreshLayout.finishRefresh()
                        refreshLayout.setEnableLoadMore(hasMore)
                    } else {
                        // Nothing is appended when the filtered result is empty, but the load-more
                        // spinner is still finished.
                        val filter = filterByUid(fragment.getAdapter().items, list)
                        if (filter.isNotEmpty()) fragment.getAdapter().addAll(filter)

                        refreshLayout.finishLoadMore()
                        refreshLayout.setEnableLoadMore(hasMore)
                    }
                }
            }

            8 -> {
                val fragment = owner as NewCountryFragment
                val list = data as List<Nothing>
                val hasMore = extra as Boolean
                val binding = fragment.mViewBinding
                if (binding != null) {
                    val refreshLayout = binding.refreshLayout
                    if (refresh) {
                        fragment.getAdapter().submitList(list)
                        refreshLayout.finishRefresh()
                    } else {
                        val filter = filterByUid(fragment.getAdapter().items, list)
                        if (filter.isNotEmpty()) fragment.getAdapter().addAll(filter)
                        refreshLayout.finishLoadMore()
                    }
                    refreshLayout.setEnableLoadMore(hasMore)
                }
            }

            // Same photo-pick flow as kind 2, but for the room edit screen, with a different
            // compress callback and upload type 5.
            9 -> {
                val fragment = owner as RoomEditFragment
                val list = data as List<PhotoBean>
                if (list.isNotEmpty()) {
                    fragment.showLoading(true)
                    val mimeType =
                        FileUtils.getMimeTypeFromMediaContentUri(
                            fragment.context,
                            Uri.fromFile(list[0].file)
                        )
                    val b = FileUtils.isGif(mimeType)
                    if (b && refresh) {
                        // 压缩gif
                        GifCompressHelper.compress(
                            list[0].path,
                            ResultDispatcher(20, fragment)
                        )
                    } else {
                        val file = list[0].file
                        // The upload is tied to the fragment's view lifecycle rather than to the
                        // fragment itself. Reading viewLifecycleOwner requires the fragment's view
                        // to exist.
                        val viewLifecycleOwner = fragment.viewLifecycleOwner
                        UserProfileApi.uploadFile(
                            viewLifecycleOwner,
                            file,
                            5,
                            LambdaDispatcher(fragment, refresh, 5)
                        )
                    }
                }
            }

            10 -> {
                val fragment = owner as CountryHomeFragment
                val list = data as List<Nothing>
                val hasMore = extra as Boolean
                val binding = fragment.mViewBinding
                if (binding != null) {
                    val refreshLayout = binding.refreshLayout
                    if (refresh) {
                        fragment.homeAdapter.submitList(list)
                        refreshLayout.finishRefresh()
                    } else {
                        val filter = filterByUid(fragment.homeAdapter.items, list)
                        if (filter.isNotEmpty()) fragment.homeAdapter.addAll(filter)
                        refreshLayout.finishLoadMore()
                    }
                    refreshLayout.setEnableLoadMore(hasMore)
                }
            }

            11 -> {
                val fragment = owner as HotHomeFragment
                val list = data as List<Nothing>
                val hasMore = extra as Boolean
                val binding = fragment.mViewBinding
                if (binding != null) {
                    val refreshLayout = binding.refreshLayout
                    if (refresh) {
                        fragment.homeAdapter.submitList(list)
                        refreshLayout.finishRefresh()
                        refreshLayout.setEnableLoadMore(hasMore)
                    } else {
                        val filter = filterByUid(fragment.homeAdapter.items, list)
                        if (filter.isNotEmpty()) fragment.homeAdapter.addAll(filter)
                        refreshLayout.finishLoadMore()
                        refreshLayout.setEnableLoadMore(hasMore)
                    }
                }
            }

            // The member adapter is read before the binding check. Its items are changed only
            // while the binding is present.
            12 -> {
                val fragment = owner as FamilyApplyListFragment
                val list = data as List<Nothing>
                val hasMore = extra as Boolean
                val binding = fragment.mViewBinding
                val adapter = fragment.memberAdapter
                if (binding != null) {
                    val refreshLayout = binding.refreshLayout
                    if (refresh) {
                        adapter.submitList(list)
                        refreshLayout.finishRefresh()
                    } else {
                        if (list.isNotEmpty()) adapter.addAll(list)
                        refreshLayout.finishLoadMore()
                    }
                    refreshLayout.setEnableLoadMore(hasMore)
                }
            }

            13 -> {
                val fragment = owner as FamilyKickMemberListFragment
                val list = data as List<FamilyMemberEntity>
                val hasMore = extra as Boolean
                // Rows are hidden according to fragment.total. With memberTypes [1, 2, 3], a total
                // of 1 leaves [2, 3], a total of 2 leaves [3], and any other value leaves all
                // three.
                val filter = when (fragment.total) {
                    1 -> {
                        list.filterNot {
                            it.memberType == 1
                        }
                    }

                    2 -> {
                        list.filterNot {
                            it.memberType == 1 || it.memberType == 2
                        }
                    }

                    else -> {
                        list
                    }
                }
                val binding = fragment.mViewBinding
                if (binding != null) {
                    val refreshLayout = binding.refreshLayout
                    if (refresh) {
                        fragment.adapter.submitList(filter)
                        refreshLayout.finishRefresh()
                    } else {
                        // A page whose rows were all filtered out appends nothing, yet load-more
                        // still follows the unfiltered hasMore.
                        if (filter.isNotEmpty()) fragment.adapter.addAll(filter)
                        refreshLayout.finishLoadMore()
                    }
                    refreshLayout.setEnableLoadMore(hasMore)
                }
            }

            14 -> {
                val fragment = owner as FamilyListFragment
                val list = data as List<FamilyEntity>
                val hasMore = extra as Boolean
                // The family matching joinedEntity's familyId gets joinFamilyStatus 2. This change
                // is made to the list even when the binding is null and the page is not shown.
                list.find {
                    it.familyId == fragment.joinedEntity?.familyId
                }?.apply {
                    joinFamilyStatus = 2
                }

                val binding = fragment.mViewBinding
                if (binding != null) {
                    val refreshLayout = binding.refreshLayout
                    if (refresh) {
                        fragment.adapter.submitList(list)
                        refreshLayout.finishRefresh()
                    } else {
                        if (list.isNotEmpty()) fragment.adapter.addAll(list)
                        refreshLayout.finishLoadMore()
                    }
                    refreshLayout.setEnableLoadMore(hasMore)
                }
            }

            15 -> {
                val fragment = owner as FamilyMemberListFragment
                val list = data as List<FamilyMemberEntity>
                val hasMore = extra as Boolean
                val binding = fragment.mViewBinding
                if (binding != null) {
                    val refreshLayout = binding.refreshLayout
                    if (refresh) {
                        fragment.adapter.submitList(list)
                        refreshLayout.finishRefresh()
                    } else {
                        if (list.isNotEmpty()) fragment.adapter.addAll(list)
                        refreshLayout.finishLoadMore()
                    }
                    refreshLayout.setEnableLoadMore(hasMore)
                }
            }

            // Also resets the no-more-data state on a first page, so that load-more works again
            // after an earlier last page.
            16 -> {
                val fragment = owner as FamilyShareFragment
                val list = data as List<Nothing>
                val hasMore = extra as Boolean
                val binding = fragment.mViewBinding
                val adapter = fragment.shareAdapter
                if (binding != null) {
                    val refreshLayout = binding.refreshLayout
                    if (refresh) {
                        adapter.submitList(list)
                        refreshLayout.finishRefresh()
                        // The no-more-data state is reset only on refresh.
                        refreshLayout.setNoMoreData(false)
                    } else {
                        if (list.isNotEmpty()) adapter.addAll(list)
                        refreshLayout.finishLoadMore()
                    }
                    refreshLayout.setEnableLoadMore(hasMore)
                }
            }

            18 -> {
                (owner as FriendSendDialog).applyFriendList(
                    this.refresh,
                    data as List<Nothing>,
                    extra as Boolean
                )
            }

            // Ludo list: an empty first page switches to the empty view instead of showing an
            // empty list.
            19 -> {
                val dialog = owner as LudoDialog
                val list = data as List<Nothing>
                val hasMore = extra as Boolean
                val binding = dialog.mViewBinding
                val adapter = dialog.adapter
                if (binding != null) {
                    val empty = binding.emptyView
                    val refreshLayout = binding.refreshLayout
                    if (refresh) {
                        // A non-empty first page brings the list back and hides the empty view,
                        // which undoes an earlier empty result.
                        if (list.isNotEmpty()) {
                            refreshLayout.visibility = View.VISIBLE
                            empty.visibility = View.GONE
                            adapter.submitList(list)
                            refreshLayout.finishRefresh()
                        } else {
                            // On this branch submitList and finishRefresh are not called, so the
                            // adapter keeps the items it had before.
                            refreshLayout.visibility = View.GONE
                            empty.visibility = View.VISIBLE
                        }
                    } else {
                        if (list.isNotEmpty()) adapter.addAll(list)
                        refreshLayout.finishLoadMore()
                    }
                    refreshLayout.setEnableLoadMore(hasMore)
                }
            }

            else -> {
                (owner as BaseListFragment).onDataLoaded(
                    this.refresh,
                    data as List<Nothing>,
                    extra as Boolean
                )
            }
        }
        // Always returns Unit; callers get no result back.
        return Unit
    }
}
