/*
 * Handles a click in one of three ways picked by kind, casting its three untyped slots to the
 * objects that branch needs, so callers must pass them in that order and type or onClick throws
 * ClassCastException. Kind 0 records the click in a shared flag and asks FighterBoxHelper for box
 * rewards. Kind 1 handles a tap on the splash: it ends the splash early and opens a room or a web
 * page. Every other kind posts a room event subscription request whose reply goes to
 * SubscriptionCallback.
 */
package app.pag

import android.view.View
import androidx.collection.arrayMapOf
import app.binding.SplashBinding
import app.binding.UserInfoBinding
import app.common.Logger2
import app.country.ActionHolder
import app.failure.FailureConsumer
import app.find.RoomActivityDelegate
import rxcallback.ResponseConsumer
import app.network.HttpManager
import net.rentarex.HttpRequestFactory
import prefs.PreferenceStore
import app.session.UserSession
import app.room.event.VoiceRoomFragment
import app.subscribe.SubscriptionCallback
import app.task.RequestSigner
import fragments.FragmentLookup
import app.util.AppUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import app.ui.base.BaseFragment
import com.nw.nawa.voice.business.find.entity.RoomFindActivityEntity
import com.nw.nawa.voice.business.main.MainActivity
import com.nw.nawa.voice.business.room.fighter.entity.FighterOpenMsgEntity
import com.nw.nawa.voice.database.entity.SplashDBEntity
import com.nw.nawa.voice.global.EventEnterRoom
import com.nw.nawa.voice.global.EventSplashDismiss
import kotlin.jvm.internal.Ref
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class ClickDispatcher(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Int,
) : View.OnClickListener {
    @OptIn(ExperimentalStdlibApi::class)
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                // The BooleanRef is shared with the code that built this listener, so setting
                // element here is visible to that code after the click.
                val clicked = first as Ref.BooleanRef
                val fragment = second as VoiceRoomFragment
                val dialog = third as FighterOpenMsgEntity
                clicked.element = true
                // Passing true sends receiveFlag true and makes PrizeResponseHandler also post
                // EventReleaseFighter on a 200 reply.
                FighterBoxHelper.queryBoxReward(
                    fragment, dialog.boxLevel, dialog.boxDate, true
                )
            }

            1 -> {
                val splashRef = first as Ref.ObjectRef<SplashDBEntity>
                val activity = second as MainActivity
                val binding = third as SplashBinding
                // The entity is read from the ObjectRef at click time, so a value stored after the
                // listener was built is the one used; null means nothing happens.
                val entity = splashRef.element
                if (entity != null) {
                    val uri = entity.skipUri
                    // Jump only when there is a target, the user is signed in and
                    // IS_SHOW_SET_PSW is unset (false if absent). Otherwise the splash is left to
                    // its scheduled dismissTask.
                    if (!uri.isNullOrEmpty() && UserSession.isSessionValid() &&
                        !PreferenceStore.getInstance().getBoolean("IS_SHOW_SET_PSW", false)
                    ) {
                        // The scheduled dismissTask is cancelled before the layout is hidden, so
                        // it does not run again after this jump.
                        activity.delayedTasks.cancel(activity.dismissTask)
                        binding.splashLayout.setVisibility(View.GONE)

                        // 结束splash
                        val event = EventSplashDismiss()
                        LiveEventBus.get(EventSplashDismiss::class.java).post(event)

                        // skipType 2 passes skipUri as an integer to EventEnterRoom, 3 opens
                        // skipUri as a web page, and any other value only ends the splash.
                        when (splashRef.element.skipType) {
                            2 -> {
                                // runCatching drops a skipUri that is not an integer, such as
                                // "abc", so no room event is posted; a null skipUri would be sent
                                // as 0.
                                runCatching {
                                    val skipUri = splashRef.element.skipUri
                                    val event = EventEnterRoom(
                                        skipUri?.toInt() ?: 0
                                    )
                                    LiveEventBus.get(EventEnterRoom::class.java).post(event)
                                }
                            }

                            3 -> {
                                // This local activity is the fragment at index 0 of the activity's
                                // fragment manager and shadows the outer MainActivity; the cast
                                // throws if that fragment is not a BaseFragment.
                                val activity = FragmentLookup.findAt(
                                    activity.supportFragmentManager,
                                    0
                                ) as BaseFragment
                                ActionHolder.showWebPage(
                                    activity,
                                    splashRef.element.skipUri,
                                    null,
                                )
                            }
                        }
                    }
                }
            }

            else -> {
                val eventBinder = first as RoomActivityDelegate
                val entity = second as RoomFindActivityEntity
                val binding = third as UserInfoBinding
                val owner = eventBinder.owner
                val id = entity.id
                // The current subscription state is sent as type 1 or 0 alongside eventId.
                val subFlag = if (entity.subFlag) 1 else 0
                val callback = SubscriptionCallback(entity, eventBinder, binding)
                val paramMap = arrayMapOf(
                    Pair("eventId", id),
                    Pair("type", subFlag),
                )
                HttpManager.prepare(false)
                // Signing runs before the map is encoded into the request, so a parameter put into
                // paramMap after this call would not have been passed to the signer.
                RequestSigner.sign(paramMap, HttpManager.commonParams, paramMap, "sn")
                Logger2.log(4, "HttpManager", "请求POST=/room/event/subscriptionEvent")
                val request = HttpRequestFactory.post("/room/event/subscriptionEvent")
                request.prepare()
                request.addAll(HttpManager.encodeParams(paramMap))
                // owner!! throws NullPointerException if the delegate has no owner; the reply is
                // requested as Any, and the success and failure consumers both wrap the same
                // callback.
                AppUtils.bindToDestroy(
                    request.toObservable(typeOf<Any>().javaType),
                    owner!!
                ).subscribe(
                    ResponseConsumer(1, callback),
                    FailureConsumer(24, callback)
                )
            }
        }
    }
}
