package app.dispatch3

import app.chat2.ChatFragment
import app.family.ui.FamilyDetailFragment
import app.home2.HomeNewFragment
import app.util.ToastUtils
import com.nw.nawa.voice.business.family.entity.FamilyEntity
import com.nw.nawa.voice.business.home.entity.RegionGroupResultEntity
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import region.RegionDialog

/**
 * One class for many small callbacks (R8 merged them); [kind] picks the branch and says what
 * [target] is.
 * As a request's result (invoke(code, data, msg)): kinds 0, 1, 2 and 25 to 28 hand a page of a
 * list (20 a page) to the target list callback as (list, hasMore), an empty last page after a
 * failure, whose message shows; 13 opens the family whose details arrived over the chat page;
 * 21 hands the room's send check to the input dialog (dispatch.LambdaDispatcher kind 21); 29 fills the
 * region dialog with the region groups.
 * As a request's success consumer (accept): 4 hands the value to the target result callback as a
 * 200 result. As a refresh listener: 3 reloads the new-user home rooms from the first page.
 * Other areas add their kinds to the switches.
 */
class LambdaDispatcher(@JvmField val kind: Int, @JvmField val target: Any?) :
    (Any?, Any?, Any?) -> Unit, Qc.b_2<Any?>, OnRefreshListener {

    /** invoke under the name that the senders use. */
    fun onResult(code: Any?, data: Any?, msg: Any?) = invoke(code, data, msg)

    override fun invoke(code: Any?, data: Any?, msg: Any?) {
        when (kind) {
            0, 1, 2, 25, 26, 27, 28 -> {
                @Suppress("UNCHECKED_CAST")
                val callback = target as (Any?, Any?) -> Any?
                if (code == 200) {
                    val list = data as List<*>? ?: emptyList<Any?>()
                    callback.invoke(list, list.size >= PAGE_SIZE)
                } else {
                    ToastUtils.show(msg?.toString())
                    callback.invoke(emptyList<Any?>(), false)
                }
            }
            13 -> {
                val fragment = target as ChatFragment
                fragment.dismissLoading()
                if (code == 200) {
                    fragment.startFragment(FamilyDetailFragment().apply { familyEntity = data as FamilyEntity? })
                } else {
                    ToastUtils.show(msg?.toString())
                }
            }
            // Kind 21 (RoomInputDialog, /room/stream/checkSendMsg): whether the room lets this user
            // send now; the handler of that answer (dispatch.LambdaDispatcher kind 21)
            // keeps it on the input dialog (target): the picture button opens the album or shows the reason.
            21 -> dispatch.LambdaDispatcher(21, target).invoke(code, data, msg ?: "")
            29 -> RegionDialog.populateRegionGroups(target as RegionDialog, data as RegionGroupResultEntity?, msg?.toString() ?: "")
            else -> throw IllegalStateException("LambdaDispatcher kind $kind takes no request result")
        }
    }

    override fun accept(value: Any?) {
        when (kind) {
            4 -> {
                @Suppress("UNCHECKED_CAST")
                (target as (Any?, Any?, Any?) -> Any?).invoke(200, value, "")
            }
            else -> throw IllegalStateException("LambdaDispatcher kind $kind is no consumer")
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        when (kind) {
            3 -> (target as HomeNewFragment).loadHomeRooms(true)
            else -> throw IllegalStateException("LambdaDispatcher kind $kind is no refresh listener")
        }
    }

    private companion object {
        /** The page size that the list requests ask for. */
        const val PAGE_SIZE = 20
    }
}
