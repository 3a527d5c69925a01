/*
 * Bundles a kind code with three captured values. When it is invoked as a no-argument function, it
 * casts those values to the types that kind needs and runs one action: emitting a room message or
 * room broadcast over the app state's socket client, removing a user from a room black list,
 * applying to join a family, filling two cache texts, or giving a mall item to a user. The three
 * constructor values change meaning with each kind, so a caller must pass them in the order and
 * types the chosen branch casts to, or invoke throws ClassCastException. Any kind of 6 or above
 * takes the mall branch.
 */
package app.room.socket

import app.action.LambdaDispatcher
import app.api.ApiCallback
import app.api.CameraSessionCallback
import app.binding.RoomBlackListBinding
import databinding.FragmentClearCacheBinding
import im.nim.LazyFactory
import app.chat.CaseDispatchLambda
import app.chat.ResultHandler
import app.family.ui.FamilyDetailFragment
import app.family.ui.FamilyJoinStatusCallback
import app.family.ui.FamilyListFragment
import app.json.JsonUtils
import app.common.Logger2
import app.mall.mine.MallSecondFragment
import app.medal.MedalLoadCallback
import app.net.FamilyApi
import app.network.HttpManager
import app.room.callback.RoomStateManager
import app.room.callback.VoiceRoomManager
import app.room.ui3.RoomBlackListFragment
import app.task.RequestSigner
import app.text.CommonUtils
import app.ui2.AltResultCallback
import app.ui2.CallbackAdapter
import app.collection.MapUtils
import params.ParamMap
import app.util.pair.Tuple2
import com.nw.nawa.voice.business.family.entity.FamilyEntity
import com.nw.nawa.voice.business.profile.entity.UserInfoEntity
import com.nw.nawa.voice.manager.socketio.entity.BroadcastEntity
import kotlin.jvm.internal.Ref
import net.rentarex.HttpRequestFactory

/**
 * `this$0`, `$level` and `$extra` are held as Any? and cast only inside invoke, so wrong types
 * fail when the task runs, not when it is built.
 */
class NamedTask(private val `this$0`: Any?, private val `$level`: Any?, private val `$extra`: Any?, private val `kind`: Int) : Function0<Unit> {
    // Runs the action selected by kind on the captured values.
    override fun invoke() {
        when (kind) {
            0 -> {
                val state = `this$0` as AppState
                val level = `$level` as Map<*, *>
                val extra = `$extra` as String
                // When the state reports that it is not connected, nothing is logged or emitted,
                // and the message is dropped.
                if (state.isConnected()) {
                    val json = JsonUtils.toJson2(level)
                    // The userInRoomReport event logs at level 3, while every other event logs at
                    // level 4.
                    if (extra == "userInRoomReport") {
                        Logger2.log(3, "SocketIOManager", "doSendMsg event=$extra,data=$json")
                    } else {
                        Logger2.log(4, "SocketIOManager", "doSendMsg event=$extra,data=$json")
                    }
                    val client = state.socketClient
                    // socketClient is nullable, so a missing client skips the emit without error
                    // even after the connected check passed.
                    if (client != null) {
                        client.emit(extra, json)
                    }
                }
            }

            1 -> {
                val state = `this$0` as AppState
                val extra = `$extra` as String
                if (state.isConnected()) {
                    Logger2.log(4, "SocketIOManager", RequestSigner.concat("doSendBroadcastMsg event=", extra, ""))
                    val client = state.socketClient
                    if (client != null) {
                        // The room owner uid, the event name from `$extra`, and `$level`
                        // serialised to JSON are wrapped in a BroadcastEntity, which is serialised
                        // again. The payload therefore travels as a JSON string inside the JSON
                        // message. It is always emitted on sendRoomBroadcast, not on the event
                        // name.
                        client.emit("sendRoomBroadcast", JsonUtils.toJson2(BroadcastEntity(RoomStateManager.getRoomOwnerUid(), extra, JsonUtils.toJson2(`$level`))))
                    }
                }
            }

            2 -> {
                val level = `this$0` as RoomBlackListFragment
                val extra = `$level` as UserInfoEntity
                val value = `$extra` as RoomBlackListBinding
                // The user's uid is sent to setRoomBlack with false, and the result is handled by
                // a MedalLoadCallback built from the fragment, binding, user and 1.
                VoiceRoomManager.setRoomBlack(level.getViewLifecycleOwner(), extra.uid, false, MedalLoadCallback(level, value, extra, 1))
            }

            3 -> {
                val level = `this$0` as FamilyDetailFragment
                val extra = `$level` as FamilyEntity
                val value = `$extra` as FamilyListFragment
                // The follow-up action is built before the request and passed with the fragment to
                // ResultHandler, which receives the apply-or-cancel result. Loading is shown
                // before the call starts.
                val action = CaseDispatchLambda(extra, level, value, 11)
                level.showLoading(true)
                FamilyApi.applyOrCancelJoin(level.getViewLifecycleOwner(), extra.familyId, true, ResultHandler(level, action))
            }

            4 -> {
                val level = `this$0` as FamilyListFragment
                val extra = `$level` as FamilyEntity
                val value = `$extra` as FamilyJoinStatusCallback
                level.showLoading(true)
                // Loading is turned on and the join status reset before applyJoin runs, so the
                // reset happens before any join result can be delivered to the status callback.
                level.resetJoinStatus()
                level.applyJoin(extra, true, value)
            }

            5 -> {
                val level = `this$0` as FragmentClearCacheBinding
                val extra = `$level` as Ref.ObjectRef<*>
                val value = `$extra` as Ref.ObjectRef<*>
                // Both Ref holders are read when the task runs, not when it is built, so the texts
                // show whatever the outer code stored last. A null element clears the text.
                level.cacheSizeText.setText(extra.element as CharSequence?)
                level.temporaryStorageText.setText(value.element as CharSequence?)
            }

            else -> {
                val level = `this$0` as MallSecondFragment
                val extra = `$level` as Ref.IntRef
                val value = `$extra` as UserInfoEntity
                val viewLifecycleOwner = level.getViewLifecycleOwner()
                val fatherPage = level.fatherPage
                // itemId is read from the IntRef at invoke time, so any write to that ref before
                // the task runs changes which item is given.
                val itemId = extra.element
                val uid = value.uid
                // Every item branch shares these success and failure handlers; only the third
                // AltResultCallback argument differs between branches.
                val onSuccess = LambdaDispatcher(22, level)
                val onFailure = LazyFactory(12)
                // The father page decides which kind of item is given to the target user.
                when (fatherPage) {
                    0 -> {
                        // Each branch repeats the same steps. It puts the item id under a
                        // branch-specific key plus targetUid, prepares HttpManager, signs the
                        // params with HttpManager.commonParams under the name sn, logs, then posts
                        // and subscribes tied to the view lifecycle. For example, fatherPage 0
                        // with itemId 7 and uid 42 posts carId=7 and targetUid=42 to
                        // /giftCar/give.
                        val params = MapUtils.paramsOf(*arrayOf<Tuple2<*, *>>(Tuple2("carId", itemId), Tuple2("targetUid", uid)))
                        val callback = AltResultCallback(onSuccess, onFailure, 0)
                        HttpManager.prepare(false)
                        RequestSigner.sign(params, HttpManager.commonParams, params, "sn")
                        Logger2.log(4, "HttpManager", "请求POST=/giftCar/give")
                        val request = HttpRequestFactory.post("/giftCar/give")
                        // The response type is Object, so the body is not mapped to an entity. The
                        // subscription is bound to viewLifecycleOwner.
                        CommonUtils.subscribeWithLifecycle(request, params, Object::class.java, false, viewLifecycleOwner)
                            .subscribe(ApiCallback(15, callback), CameraSessionCallback(14, callback))
                    }

                    1 -> {
                        val params = MapUtils.paramsOf(*arrayOf<Tuple2<*, *>>(Tuple2("headwearId", itemId), Tuple2("targetUid", uid)))
                        val callback = AltResultCallback(onSuccess, onFailure, 1)
                        HttpManager.prepare(false)
                        RequestSigner.sign(params, HttpManager.commonParams, params, "sn")
                        Logger2.log(4, "HttpManager", "请求POST=/headwear/give")
                        val request = HttpRequestFactory.post("/headwear/give")
                        CommonUtils.subscribeWithLifecycle(request, params, Object::class.java, false, viewLifecycleOwner)
                            .subscribe(CallbackAdapter(5, callback), ApiCallback(16, callback))
                    }

                    2 -> {
                        val params = MapUtils.paramsOf(*arrayOf<Tuple2<*, *>>(Tuple2("chatBubbleId", itemId), Tuple2("targetUid", uid)))
                        val callback = AltResultCallback(onSuccess, onFailure, 2)
                        HttpManager.prepare(false)
                        RequestSigner.sign(params, HttpManager.commonParams, params, "sn")
                        Logger2.log(4, "HttpManager", "请求POST=/chatBubble/give")
                        val request = HttpRequestFactory.post("/chatBubble/give")
                        CommonUtils.subscribeWithLifecycle(request, params, Object::class.java, false, viewLifecycleOwner)
                            .subscribe(CameraSessionCallback(15, callback), CallbackAdapter(6, callback))
                    }

                    3 -> {
                        val params = MapUtils.paramsOf(*arrayOf<Tuple2<*, *>>(Tuple2("soundWaveId", itemId), Tuple2("targetUid", uid)))
                        val callback = AltResultCallback(onSuccess, onFailure, 3)
                        HttpManager.prepare(false)
                        RequestSigner.sign(params, HttpManager.commonParams, params, "sn")
                        Logger2.log(4, "HttpManager", "请求POST=/soundWave/give")
                        val request = HttpRequestFactory.post("/soundWave/give")
                        CommonUtils.subscribeWithLifecycle(request, params, Object::class.java, false, viewLifecycleOwner)
                            .subscribe(ApiCallback(17, callback), CameraSessionCallback(16, callback))
                    }

                    5 -> {
                        val params = MapUtils.paramsOf(*arrayOf<Tuple2<*, *>>(Tuple2("floatingScreenId", itemId), Tuple2("targetUid", uid)))
                        // fatherPage 5 uses callback index 4 and fatherPage 6 uses index 5,
                        // because no branch handles fatherPage 4. Any page value not listed sends
                        // no request and calls neither handler.
                        val callback = AltResultCallback(onSuccess, onFailure, 4)
                        HttpManager.prepare(false)
                        RequestSigner.sign(params, HttpManager.commonParams, params, "sn")
                        Logger2.log(4, "HttpManager", "请求POST=/floatingScreen/give")
                        val request = HttpRequestFactory.post("/floatingScreen/give")
                        CommonUtils.subscribeWithLifecycle(request, params, Object::class.java, false, viewLifecycleOwner)
                            .subscribe(CallbackAdapter(7, callback), ApiCallback(14, callback))
                    }

                    6 -> {
                        val params = MapUtils.paramsOf(*arrayOf<Tuple2<*, *>>(Tuple2("entranceEffectId", itemId), Tuple2("targetUid", uid)))
                        val callback = AltResultCallback(onSuccess, onFailure, 5)
                        HttpManager.prepare(false)
                        RequestSigner.sign(params, HttpManager.commonParams, params, "sn")
                        Logger2.log(4, "HttpManager", "请求POST=/entranceEffect/give")
                        val request = HttpRequestFactory.post("/entranceEffect/give")
                        CommonUtils.subscribeWithLifecycle(request, params, Object::class.java, false, viewLifecycleOwner)
                            .subscribe(CameraSessionCallback(13, callback), CallbackAdapter(4, callback))
                    }
                }
            }
        }
    }

}
