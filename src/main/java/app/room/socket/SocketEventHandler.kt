/*
 * Turns incoming socket notifications into typed task objects and posts them for later handling,
 * with each handler instance bound to one event kind through the eventType given at construction.
 * call reads the first argument as a JSON string, parses it with the shared Gson instance into the
 * entity class chosen by eventType, and puts the entity in a RoomEventTask with a fixed integer
 * code (a SocketEventTask for eventTypes outside 0 to 28). It passes that task and 2 to W_2 and
 * hands the result to MainThreadPoster.post, after touching AppDispatchers.main. Branches 0 to 13
 * do this inline, while 14 to 28 call private methods that repeat the same steps. A parse
 * exception is logged, reported and the event dropped, while anything else thrown in the block is
 * caught by runCatching and reported with the socket event's name. Nothing is stored between
 * calls, so calls need no particular order.
 */
package app.room.socket

import androidx.core.view.W_2
import app.json.AppDispatchers
import app.json.JsonUtils
import app.text.CommonUtils
import com.nw.nawa.voice.business.room.entity.RoomGameRewardEntity
import com.nw.nawa.voice.business.room.entity.RoomInfoEntity
import com.nw.nawa.voice.business.room.fighter.entity.FighterOpenMsgEntity
import com.nw.nawa.voice.business.room.fighter.entity.FighterPrizeMsgEntity
import com.nw.nawa.voice.business.room.fighter.entity.FighterUpdateMsgEntity
import com.nw.nawa.voice.business.room.game.egg.entity.EggBannerEntity
import com.nw.nawa.voice.business.room.game.expand_bean.entity.BeanBannerEntity
import com.nw.nawa.voice.business.room.lucky_bag.entity.ValnoToInfo
import com.nw.nawa.voice.business.wallet.entity.UserWalletEntity
import com.nw.nawa.voice.manager.socketio.entity.CpCarEnterRoom
import com.nw.nawa.voice.manager.socketio.entity.CpGiftEntity
import com.nw.nawa.voice.manager.socketio.entity.EventGiftLevelEntity
import com.nw.nawa.voice.manager.socketio.entity.HandleApplyMicEntity
import com.nw.nawa.voice.manager.socketio.entity.LuckGiftEntity
import com.nw.nawa.voice.manager.socketio.entity.RemoveMemberEntity
import com.nw.nawa.voice.manager.socketio.entity.RoomCharmEntity
import com.nw.nawa.voice.manager.socketio.entity.RoomDownMic
import com.nw.nawa.voice.manager.socketio.entity.RoomInviteUpMic
import com.nw.nawa.voice.manager.socketio.entity.RoomKickOutRoom
import com.nw.nawa.voice.manager.socketio.entity.RoomLevelUpdateEntity
import com.nw.nawa.voice.manager.socketio.entity.RoomMemberLevelUpdateEntity
import com.nw.nawa.voice.manager.socketio.entity.RoomMicState
import com.nw.nawa.voice.manager.socketio.entity.RoomRoleType
import com.nw.nawa.voice.manager.socketio.entity.RoomSeatChange
import com.nw.nawa.voice.manager.socketio.entity.RoomUpMic
import com.nw.nawa.voice.manager.socketio.entity.WealthLevelUpEntity
import app.report.ErrorReporter
import app.socket.SocketListener
import app.common.Logger2
import app.util.MainThreadPoster

/**
 * SocketIO 事件处理器，根据 eventType 区分不同的业务事件。
 *
 * @param eventType 事件类型，区分不同的 SocketIO 事件
 */
class SocketEventHandler(val eventType: Int) : SocketListener {

    /**
     * Entry point for one socket notification. Only args[0] is used as data; the whole args array
     * appears again only in the failure message. The method returns Unit on every path, so a
     * caller cannot tell success from a dropped payload; the outcome shows only as a posted task
     * or as log and ErrorReporter output.
     */
    override fun call(vararg args: Any?) {
        // The branch is fixed by the constructor's eventType, not by anything in the payload, so
        // the same JSON given to two handlers with different eventType values is parsed into two
        // different entity classes. Across 0 to 28 the posted code is eventType plus one, with two
        // exceptions: eventType 10 posts 0 and eventType 21 posts 11. For example, eventType 4
        // posts 5 and eventType 27 posts 28. Values outside 0 to 28, negative ones included, reach
        // else.
        when (eventType) {
            // eventType 0 parses RoomCharmEntity and posts code 1. This branch shows the full
            // sequence that every other branch and private handler repeats: empty check, cast,
            // guarded parse, null check, task construction and post, with an outer failure
            // handler.
            0 -> {
                (runCatching {
                    // runCatching is an inline function, so this return leaves call itself, not
                    // just the lambda. With no arguments nothing is parsed, posted, logged or
                    // reported, and onFailure does not run.
                    if (args.isEmpty()) return
                    // The cast sits outside the inner try, so a null or non-String first argument
                    // throws here. That throwable skips the parse catch and goes to onFailure,
                    // which reports it with this branch's event name. For example, a JSON object
                    // already decoded into a map would end up there, not in the parse catch.
                    val json = args[0] as String
                    val entity: RoomCharmEntity? = try {
                        // Gson maps the JSON text onto RoomCharmEntity. A syntax error or a type
                        // mismatch throws an Exception and lands in the catch below. Errors are
                        // not Exceptions, so they pass this catch and reach onFailure.
                        JsonUtils.gson.fromJson(json, RoomCharmEntity::class.java)
                    } catch (e: Exception) {
                        // A parse failure is logged twice, first the exception and then the raw
                        // text, and reported once. The catch then yields null, so the block
                        // completes normally and onFailure does not run for this payload.
                        Logger2.error(e)
                        Logger2.error("解析报错 json=$json")
                        ErrorReporter.report("解析报错 json=$json")
                        // Yielding null instead of rethrowing means a malformed payload is dropped
                        // at this point. No task is posted for it, and nothing here retries it.
                        null
                    }
                    // entity is also null when fromJson itself returns null, for example for an
                    // empty document. That case is dropped with no log line and no report, unlike
                    // a parse exception.
                    if (entity != null) {
                        // The first constructor argument is the code that separates the tasks
                        // posted by this class. Here it is 1 for RoomCharmEntity. The code, not
                        // the entity class, is what tells apart the events that share a class.
                        val eventTask = RoomEventTask(1, entity)
                        AppDispatchers.main // initialises AppDispatchers before posting
                        // The task and the constant 2 are passed to W_2's constructor, and the
                        // resulting object goes to MainThreadPoster.post. This is the last step of
                        // the success path, and nothing in this method runs after it.
                        MainThreadPoster.post(W_2(eventTask, 2))
                    }
                }).onFailure { e ->
                    val message = CommonUtils.formatAndAppend(
                        "SocketIOManager", arrayOf<Any?>(e),
                        "SocketIO 通知数据解析报错 event=room_charm_push json=",
                        args
                    )
                    // Runs only for throwables that escape the block: the cast above, Errors from
                    // Gson, or anything thrown while building the task or posting it. The message
                    // is built by CommonUtils.formatAndAppend from the tag, the throwable, a
                    // prefix naming the socket event (room_charm_push here) and the raw args. The
                    // prefix is what separates this branch's reports from the others.
                    Logger2.errorTag("SocketIOManager", message)
                    // The same message goes to the tagged log and to ErrorReporter, so a failure
                    // caught here produces one report, apart from the one the parse catch may
                    // already have sent.
                    ErrorReporter.report(message)
                }
            }
            // eventType 1 parses RoomUpMic and posts code 2. Only the entity class, the code and
            // the event name upMicEvent in the failure prefix differ from branch 0.
            1 -> {
                (runCatching {
                    if (args.isEmpty()) return
                    // A cast failure here is reported under upMicEvent, which is how a non-string
                    // payload for this event is traced back to it.
                    val json = args[0] as String
                    val entity: RoomUpMic? = try {
                        JsonUtils.gson.fromJson(json, RoomUpMic::class.java)
                    } catch (e: Exception) {
                        Logger2.error(e)
                        Logger2.error("解析报错 json=$json")
                        ErrorReporter.report("解析报错 json=$json")
                        null
                    }
                    if (entity != null) {
                        val eventTask = RoomEventTask(2, entity)
                        AppDispatchers.main // initialises AppDispatchers before posting
                        MainThreadPoster.post(W_2(eventTask, 2))
                    }
                }).onFailure { e ->
                    val message = CommonUtils.formatAndAppend(
                        "SocketIOManager", arrayOf<Any?>(e),
                        "SocketIO 通知数据解析报错 event=upMicEvent json=",
                        args
                    )
                    Logger2.errorTag("SocketIOManager", message)
                    ErrorReporter.report(message)
                }
            }
            // eventType 2 parses RoomDownMic and posts code 3, with failures named downMicEvent.
            2 -> {
                (runCatching {
                    if (args.isEmpty()) return
                    val json = args[0] as String
                    val entity: RoomDownMic? = try {
                        JsonUtils.gson.fromJson(json, RoomDownMic::class.java)
                    } catch (e: Exception) {
                        Logger2.error(e)
                        Logger2.error("解析报错 json=$json")
                        ErrorReporter.report("解析报错 json=$json")
                        null
                    }
                    if (entity != null) {
                        val eventTask = RoomEventTask(3, entity)
                        AppDispatchers.main // initialises AppDispatchers before posting
                        MainThreadPoster.post(W_2(eventTask, 2))
                    }
                }).onFailure { e ->
                    val message = CommonUtils.formatAndAppend(
                        "SocketIOManager", arrayOf<Any?>(e),
                        "SocketIO 通知数据解析报错 event=downMicEvent json=",
                        args
                    )
                    Logger2.errorTag("SocketIOManager", message)
                    ErrorReporter.report(message)
                }
            }
            // eventType 3 parses RoomKickOutRoom and posts code 4, with failures named
            // kickOutRoom.
            3 -> {
                (runCatching {
                    if (args.isEmpty()) return
                    val json = args[0] as String
                    val entity: RoomKickOutRoom? = try {
                        JsonUtils.gson.fromJson(json, RoomKickOutRoom::class.java)
                    } catch (e: Exception) {
                        Logger2.error(e)
                        Logger2.error("解析报错 json=$json")
                        ErrorReporter.report("解析报错 json=$json")
                        null
                    }
                    if (entity != null) {
                        val eventTask = RoomEventTask(4, entity)
                        AppDispatchers.main // initialises AppDispatchers before posting
                        MainThreadPoster.post(W_2(eventTask, 2))
                    }
                }).onFailure { e ->
                    val message = CommonUtils.formatAndAppend(
                        "SocketIOManager", arrayOf<Any?>(e),
                        "SocketIO 通知数据解析报错 event=kickOutRoom json=",
                        args
                    )
                    Logger2.errorTag("SocketIOManager", message)
                    ErrorReporter.report(message)
                }
            }
            // eventType 4 parses RoomMicState and posts code 5, with failures named stateMicEvent.
            4 -> {
                (runCatching {
                    if (args.isEmpty()) return
                    val json = args[0] as String
                    val entity: RoomMicState? = try {
                        JsonUtils.gson.fromJson(json, RoomMicState::class.java)
                    } catch (e: Exception) {
                        Logger2.error(e)
                        Logger2.error("解析报错 json=$json")
                        ErrorReporter.report("解析报错 json=$json")
                        null
                    }
                    if (entity != null) {
                        val eventTask = RoomEventTask(5, entity)
                        AppDispatchers.main // initialises AppDispatchers before posting
                        MainThreadPoster.post(W_2(eventTask, 2))
                    }
                }).onFailure { e ->
                    val message = CommonUtils.formatAndAppend(
                        "SocketIOManager", arrayOf<Any?>(e),
                        "SocketIO 通知数据解析报错 event=stateMicEvent json=",
                        args
                    )
                    Logger2.errorTag("SocketIOManager", message)
                    ErrorReporter.report(message)
                }
            }
            // eventType 5 parses RoomRoleType and posts code 6, with failures named
            // updateRoleEvent.
            5 -> {
                (runCatching {
                    if (args.isEmpty()) return
                    val json = args[0] as String
                    val entity: RoomRoleType? = try {
                        JsonUtils.gson.fromJson(json, RoomRoleType::class.java)
                    } catch (e: Exception) {
                        Logger2.error(e)
                        Logger2.error("解析报错 json=$json")
                        ErrorReporter.report("解析报错 json=$json")
                        null
                    }
                    if (entity != null) {
                        val eventTask = RoomEventTask(6, entity)
                        AppDispatchers.main // initialises AppDispatchers before posting
                        MainThreadPoster.post(W_2(eventTask, 2))
                    }
                }).onFailure { e ->
                    val message = CommonUtils.formatAndAppend(
                        "SocketIOManager", arrayOf<Any?>(e),
                        "SocketIO 通知数据解析报错 event=updateRoleEvent json=",
                        args
                    )
                    Logger2.errorTag("SocketIOManager", message)
                    ErrorReporter.report(message)
                }
            }
            // eventType 6 parses RoomInviteUpMic and posts code 7, with failures named
            // roomInviteMic.
            6 -> {
                (runCatching {
                    if (args.isEmpty()) return
                    val json = args[0] as String
                    val entity: RoomInviteUpMic? = try {
                        JsonUtils.gson.fromJson(json, RoomInviteUpMic::class.java)
                    } catch (e: Exception) {
                        Logger2.error(e)
                        Logger2.error("解析报错 json=$json")
                        ErrorReporter.report("解析报错 json=$json")
                        null
                    }
                    if (entity != null) {
                        val eventTask = RoomEventTask(7, entity)
                        AppDispatchers.main // initialises AppDispatchers before posting
                        MainThreadPoster.post(W_2(eventTask, 2))
                    }
                }).onFailure { e ->
                    val message = CommonUtils.formatAndAppend(
                        "SocketIOManager", arrayOf<Any?>(e),
                        "SocketIO 通知数据解析报错 event=roomInviteMic json=",
                        args
                    )
                    Logger2.errorTag("SocketIOManager", message)
                    ErrorReporter.report(message)
                }
            }
            // eventType 7 parses RoomSeatChange and posts code 8, with failures named
            // updateMicNumEvent.
            7 -> {
                (runCatching {
                    if (args.isEmpty()) return
                    val json = args[0] as String
                    val entity: RoomSeatChange? = try {
                        JsonUtils.gson.fromJson(json, RoomSeatChange::class.java)
                    } catch (e: Exception) {
                        Logger2.error(e)
                        Logger2.error("解析报错 json=$json")
                        ErrorReporter.report("解析报错 json=$json")
                        null
                    }
                    if (entity != null) {
                        val eventTask = RoomEventTask(8, entity)
                        AppDispatchers.main // initialises AppDispatchers before posting
                        MainThreadPoster.post(W_2(eventTask, 2))
                    }
                }).onFailure { e ->
                    val message = CommonUtils.formatAndAppend(
                        "SocketIOManager", arrayOf<Any?>(e),
                        "SocketIO 通知数据解析报错 event=updateMicNumEvent json=",
                        args
                    )
                    Logger2.errorTag("SocketIOManager", message)
                    ErrorReporter.report(message)
                }
            }
            // eventType 8 parses RoomInfoEntity, a class from the room entity package rather than
            // the socket entity package, and posts code 9. Failures are named roomChangeEvent.
            8 -> {
                (runCatching {
                    if (args.isEmpty()) return
                    val json = args[0] as String
                    val entity: RoomInfoEntity? = try {
                        JsonUtils.gson.fromJson(json, RoomInfoEntity::class.java)
                    } catch (e: Exception) {
                        Logger2.error(e)
                        Logger2.error("解析报错 json=$json")
                        ErrorReporter.report("解析报错 json=$json")
                        null
                    }
                    if (entity != null) {
                        val eventTask = RoomEventTask(9, entity)
                        AppDispatchers.main // initialises AppDispatchers before posting
                        MainThreadPoster.post(W_2(eventTask, 2))
                    }
                }).onFailure { e ->
                    val message = CommonUtils.formatAndAppend(
                        "SocketIOManager", arrayOf<Any?>(e),
                        "SocketIO 通知数据解析报错 event=roomChangeEvent json=",
                        args
                    )
                    Logger2.errorTag("SocketIOManager", message)
                    ErrorReporter.report(message)
                }
            }
            // eventType 9 parses UserWalletEntity and posts code 10. It is the last branch in the
            // first run where the code is eventType plus one.
            9 -> {
                (runCatching {
                    if (args.isEmpty()) return
                    val json = args[0] as String
                    val entity: UserWalletEntity? = try {
                        JsonUtils.gson.fromJson(json, UserWalletEntity::class.java)
                    } catch (e: Exception) {
                        Logger2.error(e)
                        Logger2.error("解析报错 json=$json")
                        ErrorReporter.report("解析报错 json=$json")
                        null
                    }
                    if (entity != null) {
                        val eventTask = RoomEventTask(10, entity)
                        AppDispatchers.main // initialises AppDispatchers before posting
                        MainThreadPoster.post(W_2(eventTask, 2))
                    }
                }).onFailure { e ->
                    val message = CommonUtils.formatAndAppend(
                        "SocketIOManager", arrayOf<Any?>(e),
                        "SocketIO 通知数据解析报错 event=updatePurseEvent json=",
                        args
                    )
                    Logger2.errorTag("SocketIOManager", message)
                    ErrorReporter.report(message)
                }
            }
            // eventType 10 breaks the plus-one rule: it parses LuckGiftEntity and posts code 0.
            // eventType 21 parses the same class but posts 11, so the code is the only thing that
            // tells the two LuckGiftEntity events apart.
            10 -> {
                (runCatching {
                    if (args.isEmpty()) return
                    val json = args[0] as String
                    val entity: LuckGiftEntity? = try {
                        JsonUtils.gson.fromJson(json, LuckGiftEntity::class.java)
                    } catch (e: Exception) {
                        Logger2.error(e)
                        Logger2.error("解析报错 json=$json")
                        ErrorReporter.report("解析报错 json=$json")
                        null
                    }
                    if (entity != null) {
                        // Code 0 here and code 11 in handleLuckyGiftEvent both carry a
                        // LuckGiftEntity. Changing either code changes which of the two events a
                        // consumer sees.
                        val eventTask = RoomEventTask(0, entity)
                        AppDispatchers.main // initialises AppDispatchers before posting
                        MainThreadPoster.post(W_2(eventTask, 2))
                    }
                }).onFailure { e ->
                    val message = CommonUtils.formatAndAppend(
                        "SocketIOManager", arrayOf<Any?>(e),
                        "SocketIO 通知数据解析报错 event=room_lucky_times_push json=",
                        args
                    )
                    Logger2.errorTag("SocketIOManager", message)
                    ErrorReporter.report(message)
                }
            }
            // eventType 11 parses FighterUpdateMsgEntity and posts code 12. From here through
            // eventType 20 the code is again eventType plus one. Failures are named roomBoxExpr.
            11 -> {
                (runCatching {
                    if (args.isEmpty()) return
                    val json = args[0] as String
                    val entity: FighterUpdateMsgEntity? = try {
                        JsonUtils.gson.fromJson(json, FighterUpdateMsgEntity::class.java)
                    } catch (e: Exception) {
                        Logger2.error(e)
                        Logger2.error("解析报错 json=$json")
                        ErrorReporter.report("解析报错 json=$json")
                        null
                    }
                    if (entity != null) {
                        val eventTask = RoomEventTask(12, entity)
                        AppDispatchers.main // initialises AppDispatchers before posting
                        MainThreadPoster.post(W_2(eventTask, 2))
                    }
                }).onFailure { e ->
                    val message = CommonUtils.formatAndAppend(
                        "SocketIOManager", arrayOf<Any?>(e),
                        "SocketIO 通知数据解析报错 event=roomBoxExpr json=",
                        args
                    )
                    Logger2.errorTag("SocketIOManager", message)
                    ErrorReporter.report(message)
                }
            }
            // eventType 12 parses FighterOpenMsgEntity and posts code 13, with failures named
            // roomBoxOpen.
            12 -> {
                (runCatching {
                    if (args.isEmpty()) return
                    val json = args[0] as String
                    val entity: FighterOpenMsgEntity? = try {
                        JsonUtils.gson.fromJson(json, FighterOpenMsgEntity::class.java)
                    } catch (e: Exception) {
                        Logger2.error(e)
                        Logger2.error("解析报错 json=$json")
                        ErrorReporter.report("解析报错 json=$json")
                        null
                    }
                    if (entity != null) {
                        val eventTask = RoomEventTask(13, entity)
                        AppDispatchers.main // initialises AppDispatchers before posting
                        MainThreadPoster.post(W_2(eventTask, 2))
                    }
                }).onFailure { e ->
                    val message = CommonUtils.formatAndAppend(
                        "SocketIOManager", arrayOf<Any?>(e),
                        "SocketIO 通知数据解析报错 event=roomBoxOpen json=",
                        args
                    )
                    Logger2.errorTag("SocketIOManager", message)
                    ErrorReporter.report(message)
                }
            }
            // eventType 13 parses FighterPrizeMsgEntity and posts code 14. It is the last branch
            // whose body is inline; later branches call private methods.
            13 -> {
                // 房间宝箱开奖广播
                (runCatching {
                    if (args.isEmpty()) return
                    val json = args[0] as String
                    val entity: FighterPrizeMsgEntity? = try {
                        JsonUtils.gson.fromJson(json, FighterPrizeMsgEntity::class.java)
                    } catch (e: Exception) {
                        Logger2.error(e)
                        Logger2.error("解析报错 json=$json")
                        ErrorReporter.report("解析报错 json=$json")
                        null
                    }
                    if (entity != null) {
                        val eventTask = RoomEventTask(14, entity)
                        AppDispatchers.main // initialises AppDispatchers before posting
                        MainThreadPoster.post(W_2(eventTask, 2))
                    }
                }).onFailure { e ->
                    val message = CommonUtils.formatAndAppend(
                        "SocketIOManager", arrayOf<Any?>(e),
                        "SocketIO 通知数据解析报错 event=roomBoxGift json=",
                        args
                    )
                    Logger2.errorTag("SocketIOManager", message)
                    ErrorReporter.report(message)
                }
            }
            // From here on each branch calls a private method with the same structure. The return
            // inside that method's runCatching leaves only that method, and since nothing follows
            // the when, call ends right after in either case.
            14 -> {
                // 种豆广播
                handlePlantBeanBroadcast(args)
            }
            // eventType 15 parses the same BeanBannerEntity as eventType 14 but posts 16 instead
            // of 15.
            15 -> {
                // 房间种豆广播
                handleRoomPlantBeanEvent(args)
            }
            // eventType 16 goes to the egg broadcast handler, which posts code 17.
            16 -> {
                // 砸蛋广播
                handleSmashEggBroadcast(args)
            }
            // eventTypes 17, 18 and 19 go to three handlers that share one entity class and differ
            // only in the posted code and the failure prefix.
            17 -> {
                // 红包提示
                handleRedPacketSend(args)
            }
            18 -> {
                // 礼物红包提示
                handleGiftRedPacketSend(args)
            }
            19 -> {
                // 红包过期
                handleRedPacketExpire(args)
            }
            // eventType 20 parses CpCarEnterRoom and posts code 21.
            20 -> {
                // CP车进场通知
                handleRelationCarAll(args)
            }
            // eventType 21 is the second LuckGiftEntity event and posts 11, not 22.
            21 -> {
                // 幸运礼物广播
                handleLuckyGiftEvent(args)
            }

            // eventType 22 parses CpGiftEntity and posts 23, which puts the plus-one rule back in
            // place for the rest of the explicit branches.
            22 -> {
                // CP 礼物特效
                handleCpGiftEffect(args)
            }

            // eventType 23 posts 24 with a RoomGameRewardEntity.
            23 -> {
                // 游戏胜利通知
                handleWinGameGold(args)
            }
            // eventType 24 posts 25 with a WealthLevelUpEntity.
            24 -> {
                // 财富升级通知
                handleWealthLevelUp(args)
            }
            // eventType 25 posts 26 with a RemoveMemberEntity.
            25 -> {
                // 房间成员被移除通知
                handleRemoveRoomMember(args)
            }
            // eventType 26 posts 27 with a RoomMemberLevelUpdateEntity.
            26 -> {
                // 房间成员等级变更通知
                handleRoomMemberLevelUpdate(args)
            }
            // eventType 27 posts 28 with a RoomLevelUpdateEntity.
            27 -> {
                // 房间等级变更通知
                handleRoomLevelUpdate(args)
            }
            // eventType 28 is the highest matched value and posts 29 with an EventGiftLevelEntity.
            28 -> {
                // 自定义礼物进度通知
                handleCustomGiftProgress(args)
            }
            else -> {
                (runCatching {
                    // Reached for every eventType outside 0 to 28, for example 29 or -1. The
                    // payload is parsed as HandleApplyMicEntity, so a handler built with an
                    // unlisted value treats any payload as this event.
                    if (args.isEmpty()) return
                    val json = args[0] as String
                    val entity: HandleApplyMicEntity? = try {
                        JsonUtils.gson.fromJson(json, HandleApplyMicEntity::class.java)
                    } catch (e: Exception) {
                        Logger2.error(e)
                        Logger2.error("解析报错 json=$json")
                        ErrorReporter.report("解析报错 json=$json")
                        null
                    }
                    if (entity != null) {
                        // This is the only branch that builds a SocketEventTask rather than a
                        // RoomEventTask. Its code 0 belongs to that class and is separate from the
                        // RoomEventTask code 0 posted by eventType 10.
                        val eventTask = SocketEventTask(0, entity)
                        AppDispatchers.main // initialises AppDispatchers before posting
                        MainThreadPoster.post(W_2(eventTask, 2))
                    }
                }).onFailure { e ->
                    val message = CommonUtils.formatAndAppend(
                        "SocketIOManager", arrayOf<Any?>(e),
                        "SocketIO 通知数据解析报错 event=handleApplyUpMicEvent json=",
                        args
                    )
                    // Failures in this branch are named handleApplyUpMicEvent, whatever eventType
                    // actually led here.
                    Logger2.errorTag("SocketIOManager", message)
                    ErrorReporter.report(message)
                }
            }
        }
    }

    /**
     * 处理种豆广播
     */
    private fun handlePlantBeanBroadcast(args: Array<out Any?>) {
        (runCatching {
            // The non-local return here leaves only handlePlantBeanBroadcast. It has the same
            // effect as in the inline branches because call does nothing after this method
            // returns.
            if (args.isEmpty()) return
            val json = args[0] as String
            val entity: BeanBannerEntity? = try {
                JsonUtils.gson.fromJson(json, BeanBannerEntity::class.java)
            } catch (e: Exception) {
                Logger2.error(e)
                Logger2.error("解析报错 json=$json")
                ErrorReporter.report("解析报错 json=$json")
                null
            }
            if (entity != null) {
                // Code 15 goes with BeanBannerEntity from eventType 14. handleRoomPlantBeanEvent
                // posts 16 for the same class, so the code is the only thing telling the two
                // broadcasts apart.
                val eventTask = RoomEventTask(15, entity)
                AppDispatchers.main // initialises AppDispatchers before posting
                MainThreadPoster.post(W_2(eventTask, 2))
            }
        }).onFailure { e ->
            val message = CommonUtils.formatAndAppend(
                "SocketIOManager", arrayOf<Any?>(e),
                "SocketIO 通知数据解析报错 event=broadcastPlantBean json=",
                args
            )
            // Failures here are named broadcastPlantBean, which separates them from the
            // roomPlantBean reports of the sibling handler parsing the same class.
            Logger2.errorTag("SocketIOManager", message)
            ErrorReporter.report(message)
        }
    }

    /**
     * 处理房间种豆广播
     */
    private fun handleRoomPlantBeanEvent(args: Array<out Any?>) {
        (runCatching {
            // Same empty check as the other handlers: no arguments means no post and no report.
            if (args.isEmpty()) return
            val json = args[0] as String
            val entity: BeanBannerEntity? = try {
                JsonUtils.gson.fromJson(json, BeanBannerEntity::class.java)
            } catch (e: Exception) {
                Logger2.error(e)
                Logger2.error("解析报错 json=$json")
                ErrorReporter.report("解析报错 json=$json")
                null
            }
            if (entity != null) {
                // Code 16 for the room-level BeanBannerEntity, one above the broadcast handler's
                // 15.
                val eventTask = RoomEventTask(16, entity)
                AppDispatchers.main // initialises AppDispatchers before posting
                MainThreadPoster.post(W_2(eventTask, 2))
            }
        }).onFailure { e ->
            val message = CommonUtils.formatAndAppend(
                "SocketIOManager", arrayOf<Any?>(e),
                "SocketIO 通知数据解析报错 event=roomPlantBean json=",
                args
            )
            Logger2.errorTag("SocketIOManager", message)
            ErrorReporter.report(message)
        }
    }

    /**
     * 处理砸蛋广播
     */
    private fun handleSmashEggBroadcast(args: Array<out Any?>) {
        (runCatching {
            if (args.isEmpty()) return
            val json = args[0] as String
            // EggBannerEntity is parsed only by this handler, so its code 17 stands alone.
            val entity: EggBannerEntity? = try {
                JsonUtils.gson.fromJson(json, EggBannerEntity::class.java)
            } catch (e: Exception) {
                Logger2.error(e)
                Logger2.error("解析报错 json=$json")
                ErrorReporter.report("解析报错 json=$json")
                null
            }
            if (entity != null) {
                // Code 17 keeps the plus-one rule for eventType 16.
                val eventTask = RoomEventTask(17, entity)
                AppDispatchers.main // initialises AppDispatchers before posting
                MainThreadPoster.post(W_2(eventTask, 2))
            }
        }).onFailure { e ->
            val message = CommonUtils.formatAndAppend(
                "SocketIOManager", arrayOf<Any?>(e),
                "SocketIO 通知数据解析报错 event=broadcastSmashEgg json=",
                args
            )
            Logger2.errorTag("SocketIOManager", message)
            ErrorReporter.report(message)
        }
    }

    /**
     * 处理红包提示
     */
    private fun handleRedPacketSend(args: Array<out Any?>) {
        (runCatching {
            if (args.isEmpty()) return
            val json = args[0] as String
            // The same ValnoToInfo class is parsed by this handler and the next two, so a change
            // to the class affects all three events.
            val entity: ValnoToInfo? = try {
                JsonUtils.gson.fromJson(json, ValnoToInfo::class.java)
            } catch (e: Exception) {
                Logger2.error(e)
                Logger2.error("解析报错 json=$json")
                ErrorReporter.report("解析报错 json=$json")
                null
            }
            if (entity != null) {
                // Events 17, 18 and 19 all parse ValnoToInfo. They post codes 18, 19 and 20
                // respectively, and this one posts 18.
                val eventTask = RoomEventTask(18, entity)
                AppDispatchers.main // initialises AppDispatchers before posting
                MainThreadPoster.post(W_2(eventTask, 2))
            }
        }).onFailure { e ->
            val message = CommonUtils.formatAndAppend(
                "SocketIOManager", arrayOf<Any?>(e),
                "SocketIO 通知数据解析报错 event=sendRedPacket json=",
                args
            )
            Logger2.errorTag("SocketIOManager", message)
            ErrorReporter.report(message)
        }
    }

    /**
     * 处理礼物红包提示
     */
    private fun handleGiftRedPacketSend(args: Array<out Any?>) {
        (runCatching {
            if (args.isEmpty()) return
            val json = args[0] as String
            // Same class as handleRedPacketSend. Only the code 19 and the sendGiftRedPacket prefix
            // differ.
            val entity: ValnoToInfo? = try {
                JsonUtils.gson.fromJson(json, ValnoToInfo::class.java)
            } catch (e: Exception) {
                Logger2.error(e)
                Logger2.error("解析报错 json=$json")
                ErrorReporter.report("解析报错 json=$json")
                null
            }
            if (entity != null) {
                val eventTask = RoomEventTask(19, entity)
                AppDispatchers.main // initialises AppDispatchers before posting
                MainThreadPoster.post(W_2(eventTask, 2))
            }
        }).onFailure { e ->
            val message = CommonUtils.formatAndAppend(
                "SocketIOManager", arrayOf<Any?>(e),
                "SocketIO 通知数据解析报错 event=sendGiftRedPacket json=",
                args
            )
            Logger2.errorTag("SocketIOManager", message)
            ErrorReporter.report(message)
        }
    }

    /**
     * 处理红包过期
     */
    private fun handleRedPacketExpire(args: Array<out Any?>) {
        (runCatching {
            if (args.isEmpty()) return
            val json = args[0] as String
            // Third ValnoToInfo parse. A malformed payload is reported by the parse catch with the
            // same generic text in all three handlers; only onFailure messages name the event.
            val entity: ValnoToInfo? = try {
                JsonUtils.gson.fromJson(json, ValnoToInfo::class.java)
            } catch (e: Exception) {
                Logger2.error(e)
                Logger2.error("解析报错 json=$json")
                ErrorReporter.report("解析报错 json=$json")
                null
            }
            if (entity != null) {
                // Event 19 posts code 20 for the expiry of a ValnoToInfo.
                val eventTask = RoomEventTask(20, entity)
                AppDispatchers.main // initialises AppDispatchers before posting
                MainThreadPoster.post(W_2(eventTask, 2))
            }
        }).onFailure { e ->
            val message = CommonUtils.formatAndAppend(
                "SocketIOManager", arrayOf<Any?>(e),
                "SocketIO 通知数据解析报错 event=redPacketExpire json=",
                args
            )
            Logger2.errorTag("SocketIOManager", message)
            ErrorReporter.report(message)
        }
    }

    /**
     * 处理 CP 车进场通知
     */
    private fun handleRelationCarAll(args: Array<out Any?>) {
        (runCatching {
            if (args.isEmpty()) return
            val json = args[0] as String
            // CpCarEnterRoom is parsed only here, and the task carries code 21.
            val entity: CpCarEnterRoom? = try {
                JsonUtils.gson.fromJson(json, CpCarEnterRoom::class.java)
            } catch (e: Exception) {
                Logger2.error(e)
                Logger2.error("解析报错 json=$json")
                ErrorReporter.report("解析报错 json=$json")
                null
            }
            if (entity != null) {
                val eventTask = RoomEventTask(21, entity)
                AppDispatchers.main // initialises AppDispatchers before posting
                MainThreadPoster.post(W_2(eventTask, 2))
            }
        }).onFailure { e ->
            val message = CommonUtils.formatAndAppend(
                "SocketIOManager", arrayOf<Any?>(e),
                "SocketIO 通知数据解析报错 event=relationCarAll json=",
                args
            )
            Logger2.errorTag("SocketIOManager", message)
            ErrorReporter.report(message)
        }
    }

    /**
     * 幸运礼物广播
     */
    private fun handleLuckyGiftEvent(args: Array<out Any?>) {
        (runCatching {
            if (args.isEmpty()) return
            val json = args[0] as String
            // entity is inferred as LuckGiftEntity? because the catch yields null, so the null
            // check below works the same as in the branches with an explicit type.
            val entity = try {
                JsonUtils.gson.fromJson(json, LuckGiftEntity::class.java)
            } catch (e: Exception) {
                Logger2.error(e)
                Logger2.error("解析报错 json=$json")
                ErrorReporter.report("解析报错 json=$json")
                null
            }
            if (entity != null) {
                // Code 11 for the broadcast LuckGiftEntity event, against code 0 for eventType 10.
                // This is the second break in the plus-one rule.
                val eventTask = RoomEventTask(11, entity)
                AppDispatchers.main // initialises AppDispatchers before posting
                MainThreadPoster.post(W_2(eventTask, 2))
            }
        }).onFailure { e ->
            val message = CommonUtils.formatAndAppend(
                "SocketIOManager", arrayOf<Any?>(e),
                "SocketIO 通知数据解析报错 event=broadcastLuckyGift json=",
                args
            )
            Logger2.errorTag("SocketIOManager", message)
            ErrorReporter.report(message)
        }
    }

    /**
     * Handles eventType 22: it parses CpGiftEntity, posts code 23, and names failures
     * broadcastCpGiftEffect.
     */
    private fun handleCpGiftEffect(args: Array<out Any?>) {
        (runCatching {
            if (args.isEmpty()) return
            val json = args[0] as String
            val entity: CpGiftEntity? = try {
                JsonUtils.gson.fromJson(json, CpGiftEntity::class.java)
            } catch (e: Exception) {
                Logger2.error(e)
                Logger2.error("解析报错 json=$json")
                ErrorReporter.report("解析报错 json=$json")
                null
            }
            if (entity != null) {
                // Code 23 follows eventType 22 plus one. Codes 23 to 29 are posted by the
                // remaining handlers, and no branch here posts 22.
                val eventTask = RoomEventTask(23, entity)
                AppDispatchers.main // initialises AppDispatchers before posting
                MainThreadPoster.post(W_2(eventTask, 2))
            }
        }).onFailure { e ->
            val message = CommonUtils.formatAndAppend(
                "SocketIOManager", arrayOf<Any?>(e),
                "SocketIO 通知数据解析报错 event=broadcastCpGiftEffect json=",
                args
            )
            Logger2.errorTag("SocketIOManager", message)
            ErrorReporter.report(message)
        }
    }

    /**
     * 游戏胜利通知
     */
    private fun handleWinGameGold(args: Array<out Any?>) {
        (runCatching {
            if (args.isEmpty()) return
            val json = args[0] as String
            // RoomGameRewardEntity comes from the room entity package and is parsed only here.
            val entity: RoomGameRewardEntity? = try {
                JsonUtils.gson.fromJson(json, RoomGameRewardEntity::class.java)
            } catch (e: Exception) {
                Logger2.error(e)
                Logger2.error("解析报错 json=$json")
                ErrorReporter.report("解析报错 json=$json")
                null
            }
            if (entity != null) {
                // Code 24 for the game-win payload, eventType 23 plus one.
                val eventTask = RoomEventTask(24, entity)
                AppDispatchers.main // initialises AppDispatchers before posting
                MainThreadPoster.post(W_2(eventTask, 2))
            }
        }).onFailure { e ->
            val message = CommonUtils.formatAndAppend(
                "SocketIOManager", arrayOf<Any?>(e),
                "SocketIO 通知数据解析报错 event=userWinGameGold json=",
                args
            )
            Logger2.errorTag("SocketIOManager", message)
            ErrorReporter.report(message)
        }
    }

    /**
     * 处理财富升级通知
     */
    private fun handleWealthLevelUp(args: Array<out Any?>) {
        (runCatching {
            if (args.isEmpty()) return
            val json = args[0] as String
            // WealthLevelUpEntity is parsed only here, so a parse exception in this handler can
            // only come from a wealth payload.
            val entity: WealthLevelUpEntity? = try {
                JsonUtils.gson.fromJson(json, WealthLevelUpEntity::class.java)
            } catch (e: Exception) {
                Logger2.error(e)
                Logger2.error("解析报错 json=$json")
                ErrorReporter.report("解析报错 json=$json")
                null
            }
            if (entity != null) {
                // Code 25 for eventType 24.
                val eventTask = RoomEventTask(25, entity)
                AppDispatchers.main // initialises AppDispatchers before posting
                MainThreadPoster.post(W_2(eventTask, 2))
            }
        }).onFailure { e ->
            val message = CommonUtils.formatAndAppend(
                "SocketIOManager", arrayOf<Any?>(e),
                "SocketIO 通知数据解析报错 event=wealthLevelUp json=",
                args
            )
            Logger2.errorTag("SocketIOManager", message)
            ErrorReporter.report(message)
        }
    }

    /**
     * 房间成员被移除通知
     */
    private fun handleRemoveRoomMember(args: Array<out Any?>) {
        (runCatching {
            if (args.isEmpty()) return
            val json = args[0] as String
            // Type inference gives RemoveMemberEntity? here, for the same reason as in
            // handleLuckyGiftEvent.
            val entity = try {
                JsonUtils.gson.fromJson(json, RemoveMemberEntity::class.java)
            } catch (e: Exception) {
                Logger2.error(e)
                Logger2.error("解析报错 json=$json")
                ErrorReporter.report("解析报错 json=$json")
                null
            }
            if (entity != null) {
                // Code 26 for eventType 25.
                val eventTask = RoomEventTask(26, entity)
                AppDispatchers.main // initialises AppDispatchers before posting
                MainThreadPoster.post(W_2(eventTask, 2))
            }
        }).onFailure { e ->
            val message = CommonUtils.formatAndAppend(
                "SocketIOManager", arrayOf<Any?>(e),
                "SocketIO 通知数据解析报错 event=removeRoomMemberEvent json=",
                args
            )
            Logger2.errorTag("SocketIOManager", message)
            ErrorReporter.report(message)
        }
    }

    /**
     * 房间成员等级变更通知
     */
    private fun handleRoomMemberLevelUpdate(args: Array<out Any?>) {
        (runCatching {
            if (args.isEmpty()) return
            val json = args[0] as String
            // Inferred as RoomMemberLevelUpdateEntity?. A payload that fails to parse is dropped
            // like in every other handler.
            val entity = try {
                JsonUtils.gson.fromJson(json, RoomMemberLevelUpdateEntity::class.java)
            } catch (e: Exception) {
                Logger2.error(e)
                Logger2.error("解析报错 json=$json")
                ErrorReporter.report("解析报错 json=$json")
                null
            }
            if (entity != null) {
                // Code 27 for eventType 26.
                val eventTask = RoomEventTask(27, entity)
                AppDispatchers.main // initialises AppDispatchers before posting
                MainThreadPoster.post(W_2(eventTask, 2))
            }
        }).onFailure { e ->
            val message = CommonUtils.formatAndAppend(
                "SocketIOManager", arrayOf<Any?>(e),
                "SocketIO 通知数据解析报错 event=updateRoomMemberLevelEvent json=",
                args
            )
            Logger2.errorTag("SocketIOManager", message)
            ErrorReporter.report(message)
        }
    }

    /**
     * 房间等级变更通知
     */
    private fun handleRoomLevelUpdate(args: Array<out Any?>) {
        (runCatching {
            if (args.isEmpty()) return
            val json = args[0] as String
            // Inferred as RoomLevelUpdateEntity?. Only the first argument is read, even if more
            // are passed.
            val entity = try {
                JsonUtils.gson.fromJson(json, RoomLevelUpdateEntity::class.java)
            } catch (e: Exception) {
                Logger2.error(e)
                Logger2.error("解析报错 json=$json")
                ErrorReporter.report("解析报错 json=$json")
                null
            }
            if (entity != null) {
                // Code 28 for eventType 27.
                val eventTask = RoomEventTask(28, entity)
                AppDispatchers.main // initialises AppDispatchers before posting
                MainThreadPoster.post(W_2(eventTask, 2))
            }
        }).onFailure { e ->
            val message = CommonUtils.formatAndAppend(
                "SocketIOManager", arrayOf<Any?>(e),
                "SocketIO 通知数据解析报错 event=updateRoomLevelEvent json=",
                args
            )
            Logger2.errorTag("SocketIOManager", message)
            ErrorReporter.report(message)
        }
    }

    /**
     * 自定义礼物进度通知
     */
    private fun handleCustomGiftProgress(args: Array<out Any?>) {
        (runCatching {
            if (args.isEmpty()) return
            val json = args[0] as String
            // Inferred as EventGiftLevelEntity?, parsed only by this handler.
            val entity = try {
                JsonUtils.gson.fromJson(json, EventGiftLevelEntity::class.java)
            } catch (e: Exception) {
                Logger2.error(e)
                Logger2.error("解析报错 json=$json")
                ErrorReporter.report("解析报错 json=$json")
                null
            }
            if (entity != null) {
                // Code 29 is the largest RoomEventTask code posted by this class, matching the
                // highest matched eventType, 28.
                val eventTask = RoomEventTask(29, entity)
                AppDispatchers.main // initialises AppDispatchers before posting
                MainThreadPoster.post(W_2(eventTask, 2))
            }
        }).onFailure { e ->
            val message = CommonUtils.formatAndAppend(
                "SocketIOManager", arrayOf<Any?>(e),
                "SocketIO 通知数据解析报错 event=customGiftProgressUserEvent json=",
                args
            )
            // Failures are named customGiftProgressUserEvent. As in every branch, the tag is
            // SocketIOManager, and the message goes to both the log and ErrorReporter.
            Logger2.errorTag("SocketIOManager", message)
            ErrorReporter.report(message)
        }
    }
}
