/*
 * Handles taps on the profile header, chosen by eventType. On one's own profile the header action
 * offers a background change or album pick when the level allows, and otherwise a confirm dialog;
 * on other profiles it opens a report dialog. The counters open the fans, visitors or likes pages
 * for the session user, hide the matching red dot and post status code 1, 2 or 3 on the bus. On
 * another user's profile the like counter instead sends a signed POST to the like endpoint, and
 * ProfileResultCallback with mode 0 handles the reply.
 */
@file:OptIn(ExperimentalStdlibApi::class)

package app.factory

import app.binding.ProfileBinding
import app.event.dispatch.PopupHelper
import app.dialog.DialogUtils
import app.dialog.UserReportDialog
import app.dialog.UploadBackgroundDialog
import app.dispatch.SwitchAction
import app.fans.FansListTab
import app.like.ui.LikeFragment
import app.list.events.VisitorFragment
import app.network.HttpManager
import app.session.UserSession
import app.task.RequestSigner

import net.rentarex.HttpRequestFactory
import android.view.View
import com.jeremyliao.liveeventbus.LiveEventBus
import com.nw.nawa.voice.business.profile.event.EventUpdateRepointStatus
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import app.util.ResourceUtils
import app.common.Logger2
import app.collection.MapUtils

class ProfileClickListener(
    private val fragment: UserProfileFragment,
    private val binding: ProfileBinding,
    private val eventType: Int
) : View.OnClickListener {
    /**
     * Secondary constructor for the header action: it takes binding first and fixes eventType to
     * 0.
     */
    constructor(binding: ProfileBinding, fragment: UserProfileFragment) : this(fragment, binding, 0)

    override fun onClick(v: View) {
        when (eventType) {
            0 -> {
                // Tag 1 marks the user's own profile
                if (binding.navigationIcon.tag == 1) {
                    // Only levels above 5 get the upload dialog; lower levels get the confirm
                    // dialog instead.
                    if (UserSession.getUserLevel() > 5) {
                        val boolean =
                            !UserSession.currentUser?.backgroundUrl.isNullOrEmpty()
                        // isSelected records whether the current user already has a background
                        // URL. Confirm runs SwitchAction 7, and cancel runs ProfileSupplier mode
                        // 0, which opens the album picker.
                        val changeAction = SwitchAction(7, fragment, binding)
                        val pickAction = ProfileSupplier(fragment, 0)
                        // The !! throws NullPointerException when no top activity is found.
                        val activity = ResourceUtils.getTopActivity()!!
                        val popup = UploadBackgroundDialog(activity)
                        popup.isSelected = boolean
                        popup.onConfirm = changeAction
                        popup.onCancel = pickAction
                        PopupHelper.showPopupDefault(activity, popup, 12)
                    } else {
                        DialogUtils.showConfirm(
                            content = ResourceUtils.getString(2131952977, null),
                            confirmText = ResourceUtils.getString(2131952094, null),
                            onConfirm = ProfileDeferredAction(binding, 0)
                        )
                    }
                } else {
                    val userId = fragment.userId
                    val activity = ResourceUtils.getTopActivity()!!
                    val popup = UserReportDialog(activity)
                    popup.reportReason = ""
                    popup.userId = userId
                    PopupHelper.showPopupCenterInside(activity, popup)
                }
            }
            1 -> {
                if (UserSession.isSelf(fragment.userId)) {
                    fragment.start(FansListTab())
                    // The dot is hidden here at once. The posted code (1 fans, 2 visitors, 3 likes
                    // in these branches) tells bus subscribers which counter was opened.
                    binding.fansRedDot.visibility = View.GONE
                    LiveEventBus.get(EventUpdateRepointStatus::class.java).post(EventUpdateRepointStatus(1))
                }
            }
            2 -> {
                if (UserSession.isSelf(fragment.userId)) {
                    fragment.start(VisitorFragment())
                    binding.visitorRedDot.visibility = View.GONE
                    LiveEventBus.get(EventUpdateRepointStatus::class.java).post(EventUpdateRepointStatus(2))
                }
            }
            else -> {
                if (UserSession.isSelf(fragment.userId)) {
                    fragment.start(LikeFragment())
                    binding.likeRedDot.visibility = View.GONE
                    LiveEventBus.get(EventUpdateRepointStatus::class.java).post(EventUpdateRepointStatus(3))
                } else {
                    val userId = fragment.userId
                    val callback = ProfileResultCallback(fragment, 0)
                    val url = "/user/like"
                    val params = MapUtils.paramsOf("targetUid" to userId)
                    HttpManager.prepare(false)
                    // sign gets the params map as both source and destination, with the key sn,
                    // before encoding, so the encoded body includes whatever it adds.
                    RequestSigner.sign(params, HttpManager.commonParams, params, "sn")
                    Logger2.log(4, "HttpManager", "请求POST=$url")
                    val postRequest = HttpRequestFactory.post(url)
                    postRequest.prepare()
                    postRequest.addAll(HttpManager.encodeParams(params))
                    // Success and failure go through the same callback. Failure passes code -1, no
                    // data and the error message, or an empty string when there is none.
                    AppUtils.client(postRequest.toObservable(typeOf<Any>().javaType), fragment).subscribe(
                        { response: ResponseNoData<Any> ->
                            callback(response.code, response.data, response.msg)
                        },
                        { error: Throwable ->
                            callback(-1, null, error.message.orEmpty())
                        }
                    )
                }
            }
        }
    }
}
