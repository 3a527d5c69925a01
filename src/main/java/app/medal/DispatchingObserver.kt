/*
 * Routes change notifications to one of several screens, picked by the kind given at construction,
 * with target, holder and value cast to the types that kind expects. Kind 0 reacts to a medal-item
 * selection by requesting that medal's detail for the signed-in user and passing the parsed result
 * to a MedalLoadCallback that shares this binding, adapter and event. Kind 1 forwards the holder
 * to TaskTabDelegate.updateVisibility. Kind 3 shows or hides a chat screen's follow view when the
 * follow state of the chat partner changes. Kinds 2, 4, 5, 6 and any other kind switch a home list
 * between horizontal and grid layouts while keeping the first visible item in place.
 */
package app.medal

import app.binding.HomeTabBinding
import app.binding.HomeRoomListBinding
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import app.binding.CountdownBinding
import app.binding.HomeListBinding
import app.binding.MultiTypeBinding
import app.binding.RoomBlackListBinding
import app.chat2.ChatFragment
import app.config.ConfigHolder
import app.dispatch2.DalvoTecItemBinding
import app.home.HomeTabFragment
import app.home2.HomeNewFragment
import app.home2.NewCountryFragment
import app.home3.CountryHomeFragment
import app.home3.HotHomeFragment
import app.net.ErrorHandler
import net.rentarex.HttpRequestFactory
import app.lifecycle.LifecycleBinder
import app.collection.MapUtils
import app.session.UserSession
import app.task.RequestSigner
import app.network.HttpManager
import app.net.SuccessHandler
import app.room.level.TaskTabDelegate
import com.chad.library.adapter4.layoutmanager.QuickGridLayoutManager
import com.nw.nawa.voice.business.home.entity.HomeUIEntity
import com.nw.nawa.voice.business.home.event.EventUpdateHomeListUI
import com.nw.nawa.voice.business.main.entity.ConfigEntity
import com.nw.nawa.voice.business.main.entity.SimpleOfficialUser
import com.nw.nawa.voice.business.medal.EventChangeMedalItemSelect
import com.nw.nawa.voice.business.medal.entity.MedalDetailEntity
import com.nw.nawa.voice.business.profile.event.EventFollowStateChange
import app.common.Logger2

/**
 * Shared observer for several screens; [kind] selects which target/holder pair is handled.
 */
class DispatchingObserver<T : Any>(
    val kind: Int,
    val target: Any,
    val holder: Any
) : Observer<T> {
    /**
     * None of the casts are checked against kind, so pairing a kind with the wrong target, holder
     * or value type throws ClassCastException on the first change rather than at construction.
     */
    override fun onChanged(value: T) {
        when (kind) {
            0 -> {
                holder as MedalTabAdapter
                value as EventChangeMedalItemSelect
                target as MultiTypeBinding
                // Only the tab whose id equals the pager's current page does any work; for
                // example, an event with tabId 1 while page 0 is showing is ignored, and no
                // request is sent.
                if (value.tabId == (target.seventhChild as ViewPager2).currentItem) {
                    val owner = holder.fragment
                    val uid = UserSession.getUid()
                    val medalId = value.itemData.medalId
                    // Callback kind 0 writes the response into this same binding and adapter and
                    // reads the event's item data for its fallback banner page.
                    val callback = MedalLoadCallback(target, holder, value, 0)
                    // The request parameters are the current user's uid under queryUid and the
                    // selected medal's id under medalId.
                    val params = MapUtils.paramsOf(
                        *arrayOf(
                            Pair("queryUid", uid),
                            Pair("medalId", medalId)
                        )
                    )
                    // The manager is prepared before the common parameters are read for signing in
                    // the next step.
                    HttpManager.prepare(false)
                    // Signing runs before encodeParams, so the body built below comes from params
                    // as they stand after this call.
                    RequestSigner.sign(params, HttpManager.commonParams, params, "sn")
                    Logger2.log(4, "HttpManager", "\u8bf7\u6c42GET=/medal/getOne")
                    val request = HttpRequestFactory.get("/medal/getOne")
                    request.prepare()
                    val body = HttpManager.encodeParams(params)
                    // The request observable is tied to the adapter's fragment through
                    // LifecycleBinder, and the response's data field is parsed as
                    // MedalDetailEntity; success and failure both reach the same callback through
                    // their handlers.
                    LifecycleBinder.bind(
                        request.toObservable(
                            RequestSigner.createParser(
                                request.param,
                                "data",
                                body,
                                MedalDetailEntity::class.java,
                                false
                            )
                        ),
                        owner
                    ).subscribe(SuccessHandler(12, callback), ErrorHandler(18, callback))
                }
            }
            // The emitted value is not read here, so any change re-runs the visibility update for
            // the holder.
            1 -> {
                holder as DalvoTecItemBinding
                (target as TaskTabDelegate).updateVisibility(holder)
            }
            2 -> {
                holder as HomeTabBinding
                value as EventUpdateHomeListUI
                target as HomeTabFragment
                val lst = target.adapter
                (lst.items as List<HomeUIEntity>).forEach {
                    // Only entries already of uiType 2 or 4 are rewritten, to 4 for horizontal and
                    // 2 for grid; other types are left as they are. For example, with isHorizontal
                    // true a 2 becomes 4 and a 4 stays 4.
                    if (it.uiType == 2 || it.uiType == 4) {
                        it.uiType = if (value.isHorizontal) 4 else 2
                    }
                }
                val layoutM = holder.recycler
                // Starts at 0, so when the current layout manager matches neither check the list
                // is scrolled back to the top.
                var pos = 0
                if (layoutM.layoutManager is LinearLayoutManager) {
                    pos = (layoutM.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                } else if (layoutM.layoutManager is GridLayoutManager) {
                    pos = (layoutM.layoutManager as GridLayoutManager).findFirstVisibleItemPosition()
                }
                // The fragment's existing manager instances are reused; the position was read
                // before this swap because afterwards the query would go to the newly attached
                // manager.
                layoutM.layoutManager =
                    if (value.isHorizontal) target.linearLayoutManager as LinearLayoutManager
                    else
                        target.gridLayoutManager as QuickGridLayoutManager
                // The items were changed in place, and the same list is submitted again after the
                // layout manager has been swapped.
                lst.submitList(lst.items)
                // Restores the earlier first visible item; for example, if item 7 was at the top
                // of the grid, the horizontal list starts at item 7.
                layoutM.scrollToPosition(pos)
            }
            3 -> {
                holder as CountdownBinding
                value as EventFollowStateChange
                (target as ChatFragment).apply {
                    // Events about any other user leave the follow view as it is.
                    if (value.targetUid == userId) {
                        val followView = holder.followView
                        // The view shows only when the user is not followed and their uid is not
                        // in the config's sysMsgUserList; following always hides it. A null config
                        // or list counts as no match, so an unfollowed ordinary user gets VISIBLE.
                        var visibility = View.VISIBLE
                        if (!value.isFollow) {
                            val uid = userId
                            val config: ConfigEntity? = ConfigHolder.config
                            // official system accounts never show the follow view
                            val officialUser = config?.sysMsgUserList?.firstOrNull { user: SimpleOfficialUser ->
                                user.uid == uid
                            }
                            if (officialUser != null) {
                                visibility = View.GONE
                            }
                        } else {
                            visibility = View.GONE
                        }
                        followView.visibility = visibility
                    }
                }
            }
            // Same layout toggle as kind 2, for HomeNewFragment and its HomeRoomListBinding.
            4 -> {
                holder as HomeRoomListBinding
                value as EventUpdateHomeListUI
                target as HomeNewFragment
                val lst = target.getAdapter()
                (lst.items as List<HomeUIEntity>).forEach {
                    if (it.uiType == 2 || it.uiType == 4) {
                        it.uiType = if (value.isHorizontal) 4 else 2
                    }
                }
                val layoutM = holder.recyclerView
                var pos = 0
                if (layoutM.layoutManager is LinearLayoutManager) {
                    pos = (layoutM.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                } else if (layoutM.layoutManager is GridLayoutManager) {
                    pos = (layoutM.layoutManager as GridLayoutManager).findFirstVisibleItemPosition()
                }
                // The managers come from lazy holders, and only the branch that is taken reads its
                // holder's value.
                layoutM.layoutManager =
                    if (value.isHorizontal) target.linearLayoutManagerLazy.value as LinearLayoutManager
                    else
                        target.gridLayoutManagerLazy.value as QuickGridLayoutManager
                target.getAdapter().submitList(target.getAdapter().items)
                layoutM.scrollToPosition(pos)
            }
            // Same toggle again, for NewCountryFragment, with lazily held managers as in kind 4.
            5 -> {
                holder as HomeRoomListBinding
                value as EventUpdateHomeListUI
                target as NewCountryFragment
                val lst = target.getAdapter()
                (lst.items as List<HomeUIEntity>).forEach {
                    if (it.uiType == 2 || it.uiType == 4) {
                        it.uiType = if (value.isHorizontal) 4 else 2
                    }
                }
                val layoutM = holder.recyclerView
                var pos = 0
                if (layoutM.layoutManager is LinearLayoutManager) {
                    pos = (layoutM.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                } else if (layoutM.layoutManager is GridLayoutManager) {
                    pos = (layoutM.layoutManager as GridLayoutManager).findFirstVisibleItemPosition()
                }
                layoutM.layoutManager =
                    if (value.isHorizontal) target.linearLayoutManagerLazy.value as LinearLayoutManager
                    else
                        target.gridLayoutManagerLazy.value as QuickGridLayoutManager
                target.getAdapter().submitList(target.getAdapter().items)
                layoutM.scrollToPosition(pos)
            }
            // Same toggle, for CountryHomeFragment and its homeAdapter, with plain manager fields
            // as in kind 2.
            6 -> {
                holder as HomeListBinding
                value as EventUpdateHomeListUI
                target as CountryHomeFragment
                val lst = target.homeAdapter
                (lst.items as List<HomeUIEntity>).forEach {
                    if (it.uiType == 2 || it.uiType == 4) {
                        it.uiType = if (value.isHorizontal) 4 else 2
                    }
                }
                val layoutM = holder.recyclerView
                var pos = 0
                if (layoutM.layoutManager is LinearLayoutManager) {
                    pos = (layoutM.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                } else if (layoutM.layoutManager is GridLayoutManager) {
                    pos = (layoutM.layoutManager as GridLayoutManager).findFirstVisibleItemPosition()
                }
                layoutM.layoutManager =
                    if (value.isHorizontal) target.linearLayoutManager as LinearLayoutManager
                    else
                        target.gridLayoutManager as QuickGridLayoutManager
                target.homeAdapter.submitList(target.homeAdapter.items)
                layoutM.scrollToPosition(pos)
            }
            else -> {
                // Any kind not listed above, negative values included, ends up here and is treated
                // as HotHomeFragment.
                holder as HomeListBinding
                value as EventUpdateHomeListUI
                target as HotHomeFragment
                val lst = target.homeAdapter
                (lst.items as List<HomeUIEntity>).forEach {
                    if (it.uiType == 2 || it.uiType == 4) {
                        it.uiType = if (value.isHorizontal) 4 else 2
                    }
                }
                val layoutM = holder.recyclerView
                var pos = 0
                if (layoutM.layoutManager is LinearLayoutManager) {
                    pos = (layoutM.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                } else if (layoutM.layoutManager is GridLayoutManager) {
                    pos = (layoutM.layoutManager as GridLayoutManager).findFirstVisibleItemPosition()
                }
                layoutM.layoutManager =
                    if (value.isHorizontal) target.linearLayoutManager as LinearLayoutManager
                    else
                        target.gridLayoutManager as QuickGridLayoutManager
                target.homeAdapter.submitList(target.homeAdapter.items)
                layoutM.scrollToPosition(pos)
            }
        }
    }
}
