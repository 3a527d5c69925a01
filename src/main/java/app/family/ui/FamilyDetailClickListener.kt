/*
 * Handles clicks on the family detail page, choosing its work from the action index given at
 * construction rather than from the clicked view. It reads the fragment's familyEntity, binding
 * and view lifecycle owner, and any action that needs the family does nothing while familyEntity
 * is null. Paths that go to the network first call fragment.showLoading(true). They then hand the
 * result to callback objects that also receive the fragment, so the page is updated from there
 * rather than here.
 */
package app.family.ui

import android.view.View
import androidx.lifecycle.LifecycleOwner
import app.action.FamilyOwnerAction
import app.chat.CaseDispatchLambda
import app.chat.ResultHandler
import app.util.ResourceUtils
import app.common.dialog.ConfirmDialog
import app.factory.ErrorConsumer
import app.http.ResponseHandler
import util.ActivityStack
import app.navigation.Navigator
import app.net.FamilyApi
import app.network.HttpManager
import params.ParamMap
import app.room.socket.NamedTask
import app.lifecycle.LifecycleBinder
import app.task.RequestSigner
import com.jeremyliao.liveeventbus.LiveEventBus
import com.netease.yunxin.artemis.ArtemisTask.b_2
import com.nw.nawa.voice.business.family.entity.FamilyEntity
import com.nw.nawa.voice.global.EventGo2GroupChat
import net.rentarex.HttpRequestFactory
import app.common.Logger2

/**
 * Click listener for the views of FamilyDetailFragment, dispatched by action index.
 */
class FamilyDetailClickListener(
    private val fragment: FamilyDetailFragment,
    private val clickAction: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Indices 0 to 3 each have their own branch; any other index, such as the 4 used for the
        // join view, falls to the else branch.
        when (clickAction) {
            0 -> {
                fragment.popBack()
            }
            1 -> {
                // Run the owner action for this family's owner on the top activity
                fragment.familyEntity?.let { entity ->
                    val familyOwnerId: Int = entity.familyOwnerId
                    Navigator.launch(ActivityStack.topActivity(), FamilyOwnerAction(familyOwnerId, 2))
                }
            }
            2 -> {
                // Request /family/checkFamilyProhibit for this family
                fragment.familyEntity?.let { entity ->
                    fragment.showLoading(true)
                    // Captured here so the subscription below is bound to the fragment's view
                    // lifecycle rather than to the fragment itself.
                    val owner: LifecycleOwner = fragment.viewLifecycleOwner
                    val familyId: Int = entity.familyId
                    val callback = JoinFamilyCallback(fragment, entity)
                    val params = ParamMap.of(Pair("familyId", familyId))
                    val handler = ResponseHandler(22, callback)
                    HttpManager.prepare(false)
                    // Signing runs before encodeParams, so the encoded string is built from the
                    // map after RequestSigner has received it along with HttpManager.commonParams.
                    RequestSigner.sign(params, HttpManager.commonParams, params, "sn")
                    Logger2.log(4, "HttpManager", "\u8bf7\u6c42GET=/family/checkFamilyProhibit")
                    val request = HttpRequestFactory.get("/family/checkFamilyProhibit")
                    request.prepare()
                    val data: String = HttpManager.encodeParams(params)
                    // The success consumer and ErrorConsumer both wrap the same ResponseHandler,
                    // so success and failure both reach the one JoinFamilyCallback created above.
                    LifecycleBinder.bind(
                        request.toObservable(
                            RequestSigner.createParser(request.param, "data", data, Any::class.java, false)
                        ),
                        owner
                    ).subscribe(b_2(15, handler), ErrorConsumer(handler, 6))
                }
            }
            3 -> {
                // Detail button click - open the settings page with the family id
                fragment.familyEntity?.let { entity ->
                    val f: FamilySettingFragment = FamilySettingFragment()
                    // The settings page receives only the family id, through selectedIndex. It is
                    // set before startFragment so the value is in place when that page starts.
                    f.selectedIndex = entity.familyId
                    fragment.startFragment(f)
                }
            }
            else -> {
                // Join button click - handle based on joinFamilyStatus
                if (fragment.binding == null) return
                val entity: FamilyEntity = fragment.familyEntity ?: return
                // Statuses 0, 1 and 2 match the three looks that updateJoinButton applies; any
                // other value does nothing on click.
                when (entity.joinFamilyStatus) {
                    1 -> { // 进入家族 / 已加入
                        // A null group id or title becomes an empty string, so the event is still
                        // posted when either is missing.
                        val groupId: String = entity.imTid ?: ""
                        val groupName: String = entity.familyTitle ?: ""
                        val familyId: Int = entity.familyId
                        val familyOwnerId: Int = entity.familyOwnerId
                        val event: EventGo2GroupChat =
                            EventGo2GroupChat(groupId, groupName, familyId, familyOwnerId)
                        // The event is posted on the bus under its own class; whatever observes
                        // EventGo2GroupChat acts on it, and nothing here navigates directly.
                        LiveEventBus.get(EventGo2GroupChat::class.java).post(event)
                    }
                    0 -> { // 加入家族 / 申请加入
                        // The family list is looked up from the fragment stack. When it is absent,
                        // the confirmation check is skipped and the join request goes out
                        // directly.
                        val listFragment: FamilyListFragment? =
                            fragment.findFragment(FamilyListFragment::class.java) as FamilyListFragment?
                        if (listFragment != null) {
                            val joinedFamily: FamilyEntity? = listFragment.joinedEntity
                            // A joined family whose id is 0 counts as none, so only a real
                            // membership elsewhere brings up the dialog.
                            if (joinedFamily != null && joinedFamily.familyId != 0) {
                                // 已加入其他家族 - 弹出确认对话框
                                val title: String? = ResourceUtils.getString(2131952005, null)
                                val subtitle: String? = ResourceUtils.getString(2131952006, null)
                                // Both button texts are null, and the NamedTask carries the
                                // fragment, the target entity and the list fragment. The return
                                // below means no request is sent from here in this case.
                                ConfirmDialog.show(
                                    title,
                                    subtitle,
                                    null,
                                    null,
                                    NamedTask(fragment, entity, listFragment, 3)
                                )
                                return
                            }
                        }
                        // 否则直接申请加入
                        val joinAction = CaseDispatchLambda(entity, fragment, listFragment, 11)
                        fragment.showLoading(true)
                        // Passing true applies to join; the status-2 branch below sends false for
                        // the same family to cancel the application.
                        FamilyApi.applyOrCancelJoin(
                            fragment.viewLifecycleOwner,
                            entity.familyId,
                            true,
                            ResultHandler(fragment, joinAction)
                        )
                    }
                    2 -> { // 已申请 / 取消申请
                        val cb: JoinFamilyCallback = JoinFamilyCallback(entity, fragment)
                        fragment.showLoading(true)
                        FamilyApi.applyOrCancelJoin(
                            fragment.viewLifecycleOwner,
                            entity.familyId,
                            false,
                            ResultHandler(fragment, cb)
                        )
                    }
                }
            }
        }
    }
}
