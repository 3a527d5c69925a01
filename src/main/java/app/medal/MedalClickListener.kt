/*
 * Handles a tap on a list item child in one of two ways, chosen by kind. Kind 0 reads the tapped
 * medal from a MedalBadgeAdapter and POSTs its id, a use type and a source type to /medal/use.
 * That call is bound to the sub-tab binder's lifecycle, and its response is routed to a
 * BadgeWearCallback. Any other kind reads the tapped user from a UserInfoAdapter and opens a
 * confirmation dialog that carries a ShareSendTask.
 */
package app.medal

import android.view.View
import app.adapter.BaseBindingAdapter
import app.adapter.ItemChildClickListener
import app.binding.RoomManagerListBinding
import params.ParamMap
import app.dialog.DialogUtils
import app.dispatch5.ResultCallback
import app.lifecycle.LifecycleBinder
import app.medal.ui.MedalBadgeAdapter
import app.room.adapter.UserInfoAdapter
import app.room.ui3.RoomManagerListFragment
import app.share.ShareSendTask
import app.svip.DispatchAdapter
import app.task.RequestSigner
import app.util.ResourceUtils
import com.nw.nawa.voice.R
import com.nw.nawa.voice.business.medal.entity.BadgeMedalEntity
import com.nw.nawa.voice.business.medal.entity.MedalSubTabEntity
import com.nw.nawa.voice.business.profile.entity.UserInfoEntity
import net.rentarex.HttpRequestFactory
import app.network.HttpManager
import app.common.Logger2

/**
 * The constructor values are untyped, and onItemChildClick casts adapter, payload and owner
 * according to kind, so a combination that does not match the kind fails with a ClassCastException
 * at click time.
 */
class MedalClickListener(
    val adapter: BaseBindingAdapter,
    val payload: Any,
    val owner: Any,
    val kind: Int
) : ItemChildClickListener {

    override fun onItemChildClick(recyclerView: BaseBindingAdapter, view: View, position: Int) {
        when (kind) {
            0 -> {
                val adapter = adapter as MedalBadgeAdapter
                val entity = payload as MedalSubTabEntity
                val binder = owner as MedalSubTabBinder
                // A null item skips the request, so the tap does nothing.
                val medalItemData = adapter.getItem(position) as BadgeMedalEntity?
                if (medalItemData != null) {
                    // Tab id 2 gives sourceType 1, and any other tab id gives 0 (tabId 3 gives 0).
                    // The boolean passed to BadgeWearCallback encodes the same choice.
                    val sourceType = if (entity.tabId == 2) 1 else 0
                    // isPurse 2 maps to use type 2, and every other value, such as 0 or 1, maps to
                    // 1.
                    val useType = if (medalItemData.isPurse == 2) 2 else 1
                    val lifecycleOwner = binder.lifecycleOwner
                    val medalId = medalItemData.medalId
                    val callback = BadgeWearCallback(medalItemData, adapter, position, sourceType != 0)
                    val params = ParamMap.of(
                        "type" to useType,
                        "medalId" to medalId,
                        "sourceType" to sourceType
                    )
                    // The prepare, sign, log, build, prepare, encode sequence matches the one in
                    // MedalTabAdapterDelegate.loadRank.
                    HttpManager.prepare(false)
                    RequestSigner.sign(params, RequestSigner.commonParams, params, "sn")
                    Logger2.log(4, "HttpManager", "\u8bf7\u6c42POST=/medal/use")
                    val request = HttpRequestFactory.post("/medal/use")
                    request.prepare()
                    request.addAll(HttpManager.encodeParams(params))
                    // Both the success and the error wrapper forward to the same callback, so
                    // BadgeWearCallback sees every outcome for this medal and position.
                    LifecycleBinder.bind(
                        request.toObservable(Any::class.java),
                        lifecycleOwner
                    ).subscribe(DispatchAdapter(16, callback), ResultCallback(22, callback))
                }
            }
            else -> {
                val adapter = adapter as UserInfoAdapter
                val fragment = payload as RoomManagerListFragment
                val binding = owner as RoomManagerListBinding
                // Unlike the badge branch, this indexes items directly, so a position out of range
                // throws, and the non-null cast rejects a null entry.
                val item = adapter.items[position] as UserInfoEntity
                val title = ResourceUtils.getString(2131953032, null)
                // The message embeds the user's nick, and the ShareSendTask receives the fragment,
                // that user, the binding, the adapter and the value 1.
                DialogUtils.showConfirm(
                    title,
                    ResourceUtils.getString(R.string.tips_remove_manager, arrayOf<Any?>(item.nick.toString())),
                    null,
                    null,
                    ShareSendTask(fragment, item, binding, adapter, 1),
                    60
                )
            }
        }
    }
}
