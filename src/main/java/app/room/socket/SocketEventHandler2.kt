/*
 * Turns incoming socket event payloads into typed entity objects and passes each one on as a task
 * to MainThreadPoster. Each SocketEventHandler2 instance is bound to one eventType at
 * construction, and every call dispatches on that fixed value to a single branch. Every branch
 * follows the same path. It takes the first argument as a JSON string and parses it with the
 * shared Gson instance from JsonUtils into the entity class for that event. It then wraps the
 * result in a task that carries a numeric code and posts it. Parse errors and other throwables are
 * logged through Logger2 and sent to ErrorReporter instead of being thrown out of the branch.
 */
package app.room.socket

import app.json.JsonUtils
import app.socket.SocketListener
import app.text.CommonUtils
import app.report.ErrorReporter
import app.common.Logger2
import app.util.MainThreadPoster
import com.nw.nawa.voice.business.gift.level.entity.DownLevelEntityList
import com.nw.nawa.voice.business.gift.level.entity.GiftCpFirstEntity
import com.nw.nawa.voice.business.gift.level.entity.UpgradeLevelEntity
import com.nw.nawa.voice.business.main.entity.AnniversaryEntity
import com.nw.nawa.voice.business.notice_chat.entity.NoticeMsgEntity
import com.nw.nawa.voice.business.room.lucky_wheel.entity.LuckyWheelEntity
import com.nw.nawa.voice.business.room.lucky_wheel.entity.LuckyWheelMemberEntity
import com.nw.nawa.voice.business.room.lucky_wheel.entity.LuckyWheelOverEntity
import com.nw.nawa.voice.manager.socketio.entity.BroadcastEntity
import com.nw.nawa.voice.manager.socketio.entity.FamilySocketInfo
import com.nw.nawa.voice.manager.socketio.entity.GatherMemberEntity
import com.nw.nawa.voice.manager.socketio.entity.LuckGiftEntity
import com.nw.nawa.voice.manager.socketio.entity.LudoSocketEntity
import com.nw.nawa.voice.manager.socketio.entity.ReceiveGiftEntity
import com.nw.nawa.voice.manager.socketio.entity.SVipLevelUpEntity
import com.nw.nawa.voice.manager.socketio.entity.VipLevelUpEntity

/**
 * SocketIO 事件处理器，按 eventType 解析对应事件数据并投递到主线程
 *
 * */

class SocketEventHandler2(
    @JvmField val eventType: Int
) : SocketListener {

    /**
     * This is the entry point the socket layer invokes with an event's arguments. It works
     * synchronously: the cast, the Gson parsing and the task construction all run on the thread
     * that calls it, and only the finished task is handed to MainThreadPoster.post. Nothing is
     * returned, so the only visible effects are the posted task, log lines and error reports.
     */
    override
    fun call(args: Array<Any>) {
        // The values 0 to 28 each have an explicit branch, and any other value, including a
        // negative one, reaches the else branch. Across the SocketEventTask branches, the codes 1
        // to 29 are each used exactly once, but a code is not simply eventType plus one. For
        // example, 0 gives 1 and 1 gives 2, but 13 gives 3, 24 gives 14, 28 gives 25 and else
        // gives 29. Check the exact branch before relying on a code.
        when(eventType){
            // relationExpr
            0->{
                // The outer runCatching collects what the inner try does not: a failing cast of
                // the first argument, a throwable that is not an Exception, or a failure while
                // building or posting the task. The Result is used only through onFailure, so such
                // errors are logged and reported instead of being thrown from the block.
                runCatching {
                    // An empty argument array is skipped quietly: no task is posted and nothing is
                    // logged or reported.
                    if(args.isNotEmpty()) {
                        // Only the first argument is read, and further arguments are ignored,
                        // although onFailure puts the whole array into its message. A null or
                        // non-String first argument makes this cast throw. The inner try does not
                        // cover the cast, so that case ends in the outer onFailure.
                        val json = args[0] as String
                        // try is used as an expression so that a parse failure turns into null
                        // instead of aborting the branch, which makes data a nullable entity.
                        val data = try {
                            // Gson fills a GiftCpFirstEntity by reflection from the JSON text.
                            // Malformed JSON throws a JsonSyntaxException, which is an Exception
                            // and is caught just below.
                            JsonUtils.gson.fromJson(json, GiftCpFirstEntity::class.java)
                        } catch (e: Exception) {
                            // Parse failures are handled here and not in onFailure. The throwable
                            // and the raw JSON are logged at error level, the JSON is reported,
                            // and null then stops the branch. For example, a truncated payload
                            // gives two error log lines, one report and no task.
                            Logger2.error(e)
                            Logger2.error("解析报错 json=$json")
                            ErrorReporter.report("解析报错 json=$json")
                            null
                        }

                        // The let body runs only when data is non-null. Both a caught parse
                        // failure and a Gson result of null, as for the JSON text null, therefore
                        // post nothing.
                        data?.let {
                            // Event type 0 is posted with code 1. GiftCpFirstEntity is parsed only
                            // in this branch, whereas several other entity classes in call are
                            // shared between branches and only their codes tell them apart.
                            val task = SocketEventTask(1,it)
                            // The task is handed to MainThreadPoster.post, and this branch keeps
                            // no reference to it or to the entity afterwards.
                            MainThreadPoster.post(task)
                        }
                    }
                }.onFailure {
                    // This message is built only for failures that escaped the inner try. The
                    // throwable is wrapped in an array and passed to CommonUtils.formatAndAppend
                    // along with the tag, an event label and the full args array. The label names
                    // the event, so reports from different branches can be told apart.
                    val message = CommonUtils.formatAndAppend("SocketIOManager", arrayOf<Any>(it), "SocketIO 通知数据解析报错 event=relationExpr json=", args)
                    // This path logs at debug level before reporting, unlike the inner parse-error
                    // path, which uses Logger2.error.
                    Logger2.debug("SocketIOManager", message)
                    ErrorReporter.report(message)
                }
            }

            // 升级礼物等级更新房间
            1 -> {
                // Event type 1. UpgradeLevelEntity is parsed by four branches (types 1, 3, 5 and
                // 6), so the task code is what separates them: 2, 4, 6 and 7 respectively.
                runCatching {
                    if(args.isNotEmpty()) {
                        val json = args[0] as String
                        val data = try {
                            JsonUtils.gson.fromJson(json, UpgradeLevelEntity::class.java)
                        } catch (e: Exception) {
                            Logger2.error(e)
                            Logger2.error("解析报错 json=$json")
                            ErrorReporter.report("解析报错 json=$json")
                            null
                        }

                        data?.let {
                            val task = SocketEventTask(2,it)
                            MainThreadPoster.post(task)
                        }
                    }
                }.onFailure {
                    val message = CommonUtils.formatAndAppend("SocketIOManager", arrayOf<Any>(it), "SocketIO 通知数据解析报错 event=upgradelGiftLevelUpdateRoomEvent json=", args)
                    Logger2.debug("SocketIOManager", message)
                    ErrorReporter.report(message)
                }
            }

            // 房间多重礼物
            2 -> {
                // Event type 2 parses LuckGiftEntity, the same class that onBroadcastMultipleGift
                // uses for event type 13, but the two build different task types.
                runCatching {
                    if(args.isNotEmpty()) {
                        val json = args[0] as String
                        val data = try {
                            JsonUtils.gson.fromJson(json, LuckGiftEntity::class.java)
                        } catch (e: Exception) {
                            Logger2.error(e)
                            Logger2.error("解析报错 json=$json")
                            ErrorReporter.report("解析报错 json=$json")
                            null
                        }

                        data?.let {
                            // This is the only branch that builds a RoomEventTask. Its 22 goes to
                            // that constructor, whereas the 22 in onFamilyApplyResult goes to
                            // SocketEventTask.
                            val task = RoomEventTask(22,it)
                            MainThreadPoster.post(task)
                        }
                    }
                }.onFailure {
                    val message = CommonUtils.formatAndAppend("SocketIOManager", arrayOf<Any>(it), "SocketIO 通知数据解析报错 event=roomMultipleGift json=", args)
                    Logger2.debug("SocketIOManager", message)
                    ErrorReporter.report(message)
                }
            }

            // 升级礼物进度更新
            3->{
                // Event type 3 shares UpgradeLevelEntity with types 1, 5 and 6 and is posted with
                // code 4.
                runCatching {
                    if(args.isNotEmpty()) {
                        val json = args[0] as String
                        val data = try {
                            JsonUtils.gson.fromJson(json, UpgradeLevelEntity::class.java)
                        } catch (e: Exception) {
                            Logger2.error(e)
                            Logger2.error("解析报错 json=$json")
                            ErrorReporter.report("解析报错 json=$json")
                            null
                        }

                        data?.let {
                            val task = SocketEventTask(4,it)
                            MainThreadPoster.post(task)
                        }
                    }
                }.onFailure {
                    val message = CommonUtils.formatAndAppend("SocketIOManager", arrayOf<Any>(it), "SocketIO 通知数据解析报错 event=upgradelGiftProgressUpdateEvent json=", args)
                    Logger2.debug("SocketIOManager", message)
                    ErrorReporter.report(message)
                }
            }

            // 等级下降
            4->{
                runCatching {
                    if(args.isNotEmpty()) {
                        val json = args[0] as String
                        val data = try {
                            // DownLevelEntityList is parsed only by event type 4, which posts it
                            // with code 5.
                            JsonUtils.gson.fromJson(json, DownLevelEntityList::class.java)
                        } catch (e: Exception) {
                            Logger2.error(e)
                            Logger2.error("解析报错 json=$json")
                            ErrorReporter.report("解析报错 json=$json")
                            null
                        }

                        data?.let {
                            val task = SocketEventTask(5,it)
                            MainThreadPoster.post(task)
                        }
                    }
                }.onFailure {
                    val message = CommonUtils.formatAndAppend("SocketIOManager", arrayOf<Any>(it), "SocketIO 通知数据解析报错 event=upgradelLevelDownEvent json=", args)
                    Logger2.debug("SocketIOManager", message)
                    ErrorReporter.report(message)
                }
            }

            // 礼物升级房间横幅
            5->{
                // Event type 5 parses UpgradeLevelEntity again and posts code 6. Type 6, just
                // below, does the same with code 7, so the two branches differ only in their code
                // and failure label.
                runCatching {
                    if(args.isNotEmpty()) {
                        val json = args[0] as String
                        val data = try {
                            JsonUtils.gson.fromJson(json, UpgradeLevelEntity::class.java)
                        } catch (e: Exception) {
                            Logger2.error(e)
                            Logger2.error("解析报错 json=$json")
                            ErrorReporter.report("解析报错 json=$json")
                            null
                        }

                        data?.let {
                            val task = SocketEventTask(6,it)
                            MainThreadPoster.post(task)
                        }
                    }
                }.onFailure {
                    val message = CommonUtils.formatAndAppend("SocketIOManager", arrayOf<Any>(it), "SocketIO 通知数据解析报错 event=upgradelGiftLevelUpRoomBannerEvent json=", args)
                    Logger2.debug("SocketIOManager", message)
                    ErrorReporter.report(message)
                }
            }

            // 礼物升级全服通用横幅
            6->{
                runCatching {
                    if(args.isNotEmpty()) {
                        val json = args[0] as String
                        val data = try {
                            JsonUtils.gson.fromJson(json, UpgradeLevelEntity::class.java)
                        } catch (e: Exception) {
                            Logger2.error(e)
                            Logger2.error("解析报错 json=$json")
                            ErrorReporter.report("解析报错 json=$json")
                            null
                        }

                        data?.let {
                            val task = SocketEventTask(7,it)
                            MainThreadPoster.post(task)
                        }
                    }
                }.onFailure {
                    // This label differs from type 5's, which is how failure reports for these two
                    // otherwise identical branches are told apart.
                    val message = CommonUtils.formatAndAppend("SocketIOManager", arrayOf<Any>(it), "SocketIO 通知数据解析报错 event=broadcastUpgradelGiftLevelUpFullBannerEvent json=", args)
                    Logger2.debug("SocketIOManager", message)
                    ErrorReporter.report(message)
                }
            }

            // 通知信息
            7->{
                runCatching {
                    if(args.isNotEmpty()) {
                        val json = args[0] as String
                        val data = try {
                            // Event type 7 parses NoticeMsgEntity, which no other branch uses, and
                            // posts code 8.
                            JsonUtils.gson.fromJson(json, NoticeMsgEntity::class.java)
                        } catch (e: Exception) {
                            Logger2.error(e)
                            Logger2.error("解析报错 json=$json")
                            ErrorReporter.report("解析报错 json=$json")
                            null
                        }

                        data?.let {
                            val task = SocketEventTask(8,it)
                            MainThreadPoster.post(task)
                        }
                    }
                }.onFailure {
                    val message = CommonUtils.formatAndAppend("SocketIOManager", arrayOf<Any>(it), "SocketIO 通知数据解析报错 event=publishNoticeEvent json=", args)
                    Logger2.debug("SocketIOManager", message)
                    ErrorReporter.report(message)
                }
            }

            // 召集成员
            8->{
                runCatching {
                    if(args.isNotEmpty()) {
                        val json = args[0] as String
                        val data = try {
                            // Event type 8 parses GatherMemberEntity and posts code 9.
                            JsonUtils.gson.fromJson(json, GatherMemberEntity::class.java)
                        } catch (e: Exception) {
                            Logger2.error(e)
                            Logger2.error("解析报错 json=$json")
                            ErrorReporter.report("解析报错 json=$json")
                            null
                        }

                        data?.let {
                            val task = SocketEventTask(9,it)
                            MainThreadPoster.post(task)
                        }
                    }
                }.onFailure {
                    val message = CommonUtils.formatAndAppend("SocketIOManager", arrayOf<Any>(it), "SocketIO 通知数据解析报错 event=gatherMemberEvent json=", args)
                    Logger2.debug("SocketIOManager", message)
                    ErrorReporter.report(message)
                }
            }

            // SVIP升级通知
            9->{
                runCatching {
                    if(args.isNotEmpty()) {
                        val json = args[0] as String
                        val data = try {
                            // Event type 9 parses SVipLevelUpEntity and posts code 10. The
                            // separate VipLevelUpEntity of event type 25 goes through
                            // onVipUpgradeNotify and is posted with code 26.
                            JsonUtils.gson.fromJson(json, SVipLevelUpEntity::class.java)
                        } catch (e: Exception) {
                            Logger2.error(e)
                            Logger2.error("解析报错 json=$json")
                            ErrorReporter.report("解析报错 json=$json")
                            null
                        }

                        data?.let {
                            val task = SocketEventTask(10,it)
                            MainThreadPoster.post(task)
                        }
                    }
                }.onFailure {
                    val message = CommonUtils.formatAndAppend("SocketIOManager", arrayOf<Any>(it), "SocketIO 通知数据解析报错 event=svipUpgradeEvent json=", args)
                    Logger2.debug("SocketIOManager", message)
                    ErrorReporter.report(message)
                }
            }

            // 周年全服奖励广播
            10->{
                runCatching {
                    if(args.isNotEmpty()) {
                        val json = args[0] as String
                        val data = try {
                            // Event types 10 and 11 both parse AnniversaryEntity: type 10 posts
                            // code 11 and type 11, below, posts code 12.
                            JsonUtils.gson.fromJson(json, AnniversaryEntity::class.java)
                        } catch (e: Exception) {
                            Logger2.error(e)
                            Logger2.error("解析报错 json=$json")
                            ErrorReporter.report("解析报错 json=$json")
                            null
                        }

                        data?.let {
                            val task = SocketEventTask(11,it)
                            MainThreadPoster.post(task)
                        }
                    }
                }.onFailure {
                    val message = CommonUtils.formatAndAppend("SocketIOManager", arrayOf<Any>(it), "SocketIO 通知数据解析报错 event=broadcastRewardEvent json=", args)
                    Logger2.debug("SocketIOManager", message)
                    ErrorReporter.report(message)
                }
            }

            // 周年全服奖励
            11->{
                runCatching {
                    if(args.isNotEmpty()) {
                        val json = args[0] as String
                        val data = try {
                            JsonUtils.gson.fromJson(json, AnniversaryEntity::class.java)
                        } catch (e: Exception) {
                            Logger2.error(e)
                            Logger2.error("解析报错 json=$json")
                            ErrorReporter.report("解析报错 json=$json")
                            null
                        }

                        data?.let {
                            // Code 12 keeps event type 11 apart from type 10's code 11, even
                            // though both parse the same entity.
                            val task = SocketEventTask(12,it)
                            MainThreadPoster.post(task)
                        }
                    }
                }.onFailure {
                    val message = CommonUtils.formatAndAppend("SocketIOManager", arrayOf<Any>(it), "SocketIO 通知数据解析报错 event=serverWideRewardEvent json=", args)
                    Logger2.debug("SocketIOManager", message)
                    ErrorReporter.report(message)
                }
            }

            // 幸运转盘广播
            12->{
                runCatching {
                    if(args.isNotEmpty()) {
                        val json = args[0] as String
                        val data = try {
                            // Event type 12 parses LuckyWheelMemberEntity and posts code 13. This
                            // is a different class from the LuckyWheelEntity and
                            // LuckyWheelOverEntity used by the handlers for types 14 to 19.
                            JsonUtils.gson.fromJson(json, LuckyWheelMemberEntity::class.java)
                        } catch (e: Exception) {
                            Logger2.error(e)
                            Logger2.error("解析报错 json=$json")
                            ErrorReporter.report("解析报错 json=$json")
                            null
                        }

                        data?.let {
                            val task = SocketEventTask(13,it)
                            MainThreadPoster.post(task)
                        }
                    }
                }.onFailure {
                    val message = CommonUtils.formatAndAppend("SocketIOManager", arrayOf<Any>(it), "SocketIO 通知数据解析报错 event=broadcastWheel json=", args)
                    Logger2.debug("SocketIOManager", message)
                    ErrorReporter.report(message)
                }
            }

            // 幸运礼物全服广播
            13-> {
                // From event type 13 onward, branches delegate to private methods that repeat the
                // same parse, post and report steps. Type 13 posts code 3, which breaks the
                // eventType-plus-one pattern of the earlier branches.
                onBroadcastMultipleGift(args)
            }

            // 幸运转盘开始
            14-> {
                // Types 14, 15 and 16 parse LuckyWheelEntity and post codes 15, 16 and 17. Types
                // 17, 18 and 19 parse LuckyWheelOverEntity and post codes 18, 19 and 20.
                onPlayWheel(args)
            }

            // 幸运转盘用户入场
            15 -> onJoinWheel(args)

            // 幸运转盘转动
            16-> onRunWheel(args)

            // 幸运转盘关闭
            17-> onCloseWheel(args)

            // 幸运转盘结束
            18-> onOverWheel(args)

            // 幸运转盘过期
            19-> onExpireWheel(args)

            // 家族加入申请
            20->{
                // Types 20 to 23 all parse FamilySocketInfo and post codes 21 to 24, so only the
                // code and the failure label separate these four branches.
                onFamilyJoinApply(args)
            }

            // 加入家族申请结果
            21->{
                onFamilyApplyResult(args)
            }

            // 家族禁言
            22->{
               onFamilyMute(args)
            }

            // 家族系统禁言
            23->{
                onFamilySystemMute(args)
            }

            // 全服礼物广播
            24 -> onBroadcastGift(args)

            // VIP 升级通知
            25-> onVipUpgradeNotify(args)

            // Ludo 游戏开始
            26-> onLudoGameStart(args)

            // Ludo 游戏结束
            27-> onLudoGameEnd(args)

            // 房间内礼物推送
            28-> onRoomGiftPush(args)


            // 房间广播
            else->{
                // Any eventType outside 0 to 28, such as 29 or -1, lands here; the payload is
                // parsed as BroadcastEntity and posted with code 29. A handler built with an
                // unexpected number therefore still parses every payload as this entity instead of
                // ignoring it.
                runCatching {
                    if(args.isNotEmpty()) {
                        val json = args[0] as String
                        val data = try {
                            JsonUtils.gson.fromJson(json, BroadcastEntity::class.java)
                        } catch (e: Exception) {
                            Logger2.error(e)
                            Logger2.error("解析报错 json=$json")
                            ErrorReporter.report("解析报错 json=$json")
                            null
                        }

                        data?.let {
                            // Code 29 is the highest SocketEventTask code in call and is reached
                            // only through this fallback.
                            val task = SocketEventTask(29,it)
                            MainThreadPoster.post(task)
                        }
                    }
                }.onFailure {
                    val message = CommonUtils.formatAndAppend("SocketIOManager", arrayOf<Any>(it), "SocketIO 通知数据解析报错 event=receiveRoomBroadcast json=", args)
                    Logger2.debug("SocketIOManager", message)
                    ErrorReporter.report(message)
                }
            }
        }

    }

    /**
     * Handles event type 13 by posting a LuckGiftEntity as SocketEventTask code 3. Event type 2
     * parses the same class but builds a RoomEventTask, so the two paths produce different task
     * types for the same payload shape.
     */
    private  fun onBroadcastMultipleGift(args: Array<Any>){
        runCatching {
            if(args.isNotEmpty()) {
                val json = args[0] as String
                val data = try {
                    JsonUtils.gson.fromJson(json, LuckGiftEntity::class.java)
                } catch (e: Exception) {
                    Logger2.error(e)
                    Logger2.error("解析报错 json=$json")
                    ErrorReporter.report("解析报错 json=$json")
                    null
                }

                // As in call's branches, a null result, whether from a caught parse error or from
                // Gson, skips posting.
                data?.let {
                    val task = SocketEventTask(3,it)
                    MainThreadPoster.post(task)
                }
            }
        }.onFailure {
            val message = CommonUtils.formatAndAppend("SocketIOManager", arrayOf<Any>(it), "SocketIO 通知数据解析报错 event=broadcastMultipleGift json=", args)
            Logger2.debug("SocketIOManager", message)
            ErrorReporter.report(message)
        }
    }

    /**
     * Handles event type 14 by posting a LuckyWheelEntity with code 15. onJoinWheel and onRunWheel
     * differ from this method only in their codes (16 and 17) and failure labels.
     */
    private  fun onPlayWheel(args: Array<Any>){
        runCatching {
            if(args.isNotEmpty()) {
                val json = args[0] as String
                val data = try {
                    JsonUtils.gson.fromJson(json, LuckyWheelEntity::class.java)
                } catch (e: Exception) {
                    Logger2.error(e)
                    Logger2.error("解析报错 json=$json")
                    ErrorReporter.report("解析报错 json=$json")
                    null
                }

                data?.let {
                    val task = SocketEventTask(15,it)
                    MainThreadPoster.post(task)
                }
            }
        }.onFailure {
            val message = CommonUtils.formatAndAppend("SocketIOManager", arrayOf<Any>(it), "SocketIO 通知数据解析报错 event=playWheel json=", args)
            Logger2.debug("SocketIOManager", message)
            ErrorReporter.report(message)
        }
    }

    /**
     * Handles event type 15 by posting a LuckyWheelEntity with code 16.
     */
    private  fun onJoinWheel(args: Array<Any>){
        runCatching {
            if(args.isNotEmpty()) {
                val json = args[0] as String
                val data = try {
                    JsonUtils.gson.fromJson(json, LuckyWheelEntity::class.java)
                } catch (e: Exception) {
                    Logger2.error(e)
                    Logger2.error("解析报错 json=$json")
                    ErrorReporter.report("解析报错 json=$json")
                    null
                }

                data?.let {
                    val task = SocketEventTask(16,it)
                    MainThreadPoster.post(task)
                }
            }
        }.onFailure {
            val message = CommonUtils.formatAndAppend("SocketIOManager", arrayOf<Any>(it), "SocketIO 通知数据解析报错 event=joinWheel json=", args)
            Logger2.debug("SocketIOManager", message)
            ErrorReporter.report(message)
        }
    }

    /**
     * Handles event type 16 by posting a LuckyWheelEntity with code 17.
     */
    private  fun onRunWheel(args: Array<Any>){
        runCatching {
            if(args.isNotEmpty()) {
                val json = args[0] as String
                val data = try {
                    JsonUtils.gson.fromJson(json, LuckyWheelEntity::class.java)
                } catch (e: Exception) {
                    Logger2.error(e)
                    Logger2.error("解析报错 json=$json")
                    ErrorReporter.report("解析报错 json=$json")
                    null
                }

                data?.let {
                    val task = SocketEventTask(17,it)
                    MainThreadPoster.post(task)
                }
            }
        }.onFailure {
            val message = CommonUtils.formatAndAppend("SocketIOManager", arrayOf<Any>(it), "SocketIO 通知数据解析报错 event=runWheel json=", args)
            Logger2.debug("SocketIOManager", message)
            ErrorReporter.report(message)
        }
    }

    /**
     * Handles event type 17. This method, onOverWheel and onExpireWheel all parse
     * LuckyWheelOverEntity and post codes 18, 19 and 20; only the code and the label passed to
     * formatAndAppend tell them apart.
     */
    private  fun onCloseWheel(args: Array<Any>){
        runCatching {
            if(args.isNotEmpty()) {
                val json = args[0] as String
                val data = try {
                    JsonUtils.gson.fromJson(json, LuckyWheelOverEntity::class.java)
                } catch (e: Exception) {
                    Logger2.error(e)
                    Logger2.error("解析报错 json=$json")
                    ErrorReporter.report("解析报错 json=$json")
                    null
                }

                data?.let {
                    val task = SocketEventTask(18,it)
                    MainThreadPoster.post(task)
                }
            }
        }.onFailure {
            val message = CommonUtils.formatAndAppend("SocketIOManager", arrayOf<Any>(it), "SocketIO 通知数据解析报错 event=closeWheel json=", args)
            Logger2.debug("SocketIOManager", message)
            ErrorReporter.report(message)
        }
    }

    /**
     * Handles event type 18 by posting a LuckyWheelOverEntity with code 19.
     */
    private  fun onOverWheel(args: Array<Any>){
        runCatching {
            if(args.isNotEmpty()) {
                val json = args[0] as String
                val data = try {
                    JsonUtils.gson.fromJson(json, LuckyWheelOverEntity::class.java)
                } catch (e: Exception) {
                    Logger2.error(e)
                    Logger2.error("解析报错 json=$json")
                    ErrorReporter.report("解析报错 json=$json")
                    null
                }

                data?.let {
                    val task = SocketEventTask(19,it)
                    MainThreadPoster.post(task)
                }
            }
        }.onFailure {
            val message = CommonUtils.formatAndAppend("SocketIOManager", arrayOf<Any>(it), "SocketIO 通知数据解析报错 event=overWheel json=", args)
            Logger2.debug("SocketIOManager", message)
            ErrorReporter.report(message)
        }
    }

    /**
     * Handles event type 19 by posting a LuckyWheelOverEntity with code 20, the last code in the
     * wheel group.
     */
    private  fun onExpireWheel(args: Array<Any>){
        runCatching {
            if(args.isNotEmpty()) {
                val json = args[0] as String
                val data = try {
                    JsonUtils.gson.fromJson(json, LuckyWheelOverEntity::class.java)
                } catch (e: Exception) {
                    Logger2.error(e)
                    Logger2.error("解析报错 json=$json")
                    ErrorReporter.report("解析报错 json=$json")
                    null
                }

                data?.let {
                    val task = SocketEventTask(20,it)
                    MainThreadPoster.post(task)
                }
            }
        }.onFailure {
            val message = CommonUtils.formatAndAppend("SocketIOManager", arrayOf<Any>(it), "SocketIO 通知数据解析报错 event=expireWheel json=", args)
            Logger2.debug("SocketIOManager", message)
            ErrorReporter.report(message)
        }
    }

    /**
     * Handles event type 20 by posting a FamilySocketInfo with code 21; the next three handlers
     * use the same entity with codes 22, 23 and 24.
     */
    private  fun onFamilyJoinApply(args: Array<Any>){
        runCatching {
            if(args.isNotEmpty()) {
                val json = args[0] as String
                val data = try {
                    JsonUtils.gson.fromJson(json, FamilySocketInfo::class.java)
                } catch (e: Exception) {
                    Logger2.error(e)
                    Logger2.error("解析报错 json=$json")
                    ErrorReporter.report("解析报错 json=$json")
                    null
                }

                data?.let {
                    val task = SocketEventTask(21,it)
                    MainThreadPoster.post(task)
                }
            }
        }.onFailure {
            val message = CommonUtils.formatAndAppend("SocketIOManager", arrayOf<Any>(it), "SocketIO 通知数据解析报错 event=familyJoinApplyEvent json=", args)
            Logger2.debug("SocketIOManager", message)
            ErrorReporter.report(message)
        }
    }

    /**
     * Handles event type 21. Its SocketEventTask code 22 has the same number as the RoomEventTask
     * code of event type 2 but is passed to a different task class.
     */
    private  fun onFamilyApplyResult(args: Array<Any>){
        runCatching {
            if(args.isNotEmpty()) {
                val json = args[0] as String
                val data = try {
                    JsonUtils.gson.fromJson(json, FamilySocketInfo::class.java)
                } catch (e: Exception) {
                    Logger2.error(e)
                    Logger2.error("解析报错 json=$json")
                    ErrorReporter.report("解析报错 json=$json")
                    null
                }

                data?.let {
                    val task = SocketEventTask(22,it)
                    MainThreadPoster.post(task)
                }
            }
        }.onFailure {
            val message = CommonUtils.formatAndAppend("SocketIOManager", arrayOf<Any>(it), "SocketIO 通知数据解析报错 event=familyApplyResultEvent json=", args)
            Logger2.debug("SocketIOManager", message)
            ErrorReporter.report(message)
        }
    }

    /**
     * Handles event type 22 by posting a FamilySocketInfo with code 23.
     */
    private  fun onFamilyMute(args: Array<Any>){
        runCatching {
            if(args.isNotEmpty()) {
                val json = args[0] as String
                val data = try {
                    JsonUtils.gson.fromJson(json, FamilySocketInfo::class.java)
                } catch (e: Exception) {
                    Logger2.error(e)
                    Logger2.error("解析报错 json=$json")
                    ErrorReporter.report("解析报错 json=$json")
                    null
                }

                data?.let {
                    val task = SocketEventTask(23,it)
                    MainThreadPoster.post(task)
                }
            }
        }.onFailure {
            val message = CommonUtils.formatAndAppend("SocketIOManager", arrayOf<Any>(it), "SocketIO 通知数据解析报错 event=familyMuteEvent json=", args)
            Logger2.debug("SocketIOManager", message)
            ErrorReporter.report(message)
        }
    }

    /**
     * Handles event type 23 by posting a FamilySocketInfo with code 24, the last code in the
     * family group.
     */
    private  fun onFamilySystemMute(args: Array<Any>){
        runCatching {
            if(args.isNotEmpty()) {
                val json = args[0] as String
                val data = try {
                    JsonUtils.gson.fromJson(json, FamilySocketInfo::class.java)
                } catch (e: Exception) {
                    Logger2.error(e)
                    Logger2.error("解析报错 json=$json")
                    ErrorReporter.report("解析报错 json=$json")
                    null
                }

                data?.let {
                    val task = SocketEventTask(24,it)
                    MainThreadPoster.post(task)
                }
            }
        }.onFailure {
            val message = CommonUtils.formatAndAppend("SocketIOManager", arrayOf<Any>(it), "SocketIO 通知数据解析报错 event=familySystemMuteEvent json=", args)
            Logger2.debug("SocketIOManager", message)
            ErrorReporter.report(message)
        }
    }

    /**
     * Handles event type 24 by posting a ReceiveGiftEntity with code 14. onRoomGiftPush parses the
     * same class for type 28 but posts code 25, so one payload shape yields two distinct task
     * codes depending on the handler's eventType.
     */
    private fun onBroadcastGift(args: Array<Any>) {
        runCatching {
            if (args.isNotEmpty()) {
                val json = args[0] as String
                val data = try {
                    JsonUtils.gson.fromJson(json, ReceiveGiftEntity::class.java)
                } catch (e: Exception) {
                    Logger2.error(e)
                    Logger2.error("解析报错 json=$json")
                    ErrorReporter.report("解析报错 json=$json")
                    null
                }

                data?.let {
                    val task = SocketEventTask(14,it)
                    MainThreadPoster.post(task)
                }
            }
        }.onFailure {
            val message = CommonUtils.formatAndAppend("SocketIOManager", arrayOf<Any>(it), "SocketIO 通知数据解析报错 event=broadcastGift json=", args)
            Logger2.debug("SocketIOManager", message)
            ErrorReporter.report(message)
        }
    }

    /**
     * VIP 升级通知事件
     */
    private fun onVipUpgradeNotify(args: Array<Any>) {
        // Runs for event type 25 and posts a VipLevelUpEntity with code 26, one above its type, as
        // types 26 and 27 below also do.
        runCatching {
            if (args.isNotEmpty()) {
                val json = args[0] as String
                val data = try {
                    JsonUtils.gson.fromJson(json, VipLevelUpEntity::class.java)
                } catch (e: Exception) {
                    Logger2.error(e)
                    Logger2.error("解析报错 json=$json")
                    ErrorReporter.report("解析报错 json=$json")
                    null
                }

                data?.let {
                    val task = SocketEventTask(26,it)
                    MainThreadPoster.post(task)
                }
            }
        }.onFailure {
            val message = CommonUtils.formatAndAppend("SocketIOManager", arrayOf<Any>(it), "SocketIO 通知数据解析报错 event=vipUpgradeNotifyEvent json=", args)
            Logger2.debug("SocketIOManager", message)
            ErrorReporter.report(message)
        }
    }

    /**
     * Ludo 游戏开始事件
     */
    private fun onLudoGameStart(args: Array<Any>) {
        // Runs for event type 26 and posts code 27. LudoSocketEntity is shared with onLudoGameEnd,
        // which posts code 28, so the code is what separates a start from an end.
        runCatching {
            if (args.isNotEmpty()) {
                val json = args[0] as String
                val data = try {
                    JsonUtils.gson.fromJson(json, LudoSocketEntity::class.java)
                } catch (e: Exception) {
                    Logger2.error(e)
                    Logger2.error("解析报错 json=$json")
                    ErrorReporter.report("解析报错 json=$json")
                    null
                }

                data?.let {
                    val task = SocketEventTask(27,it)
                    MainThreadPoster.post(task)
                }
            }
        }.onFailure {
            val message = CommonUtils.formatAndAppend("SocketIOManager", arrayOf<Any>(it), "SocketIO 通知数据解析报错 event=ludoGameStartEvent json=", args)
            Logger2.debug("SocketIOManager", message)
            ErrorReporter.report(message)
        }
    }

    /**
     * Ludo 游戏结束事件
     */
    private fun onLudoGameEnd(args: Array<Any>) {
        // Runs for event type 27 and posts a LudoSocketEntity with code 28.
        runCatching {
            if (args.isNotEmpty()) {
                val json = args[0] as String
                val data = try {
                    JsonUtils.gson.fromJson(json, LudoSocketEntity::class.java)
                } catch (e: Exception) {
                    Logger2.error(e)
                    Logger2.error("解析报错 json=$json")
                    ErrorReporter.report("解析报错 json=$json")
                    null
                }

                data?.let {
                    val task = SocketEventTask(28,it)
                    MainThreadPoster.post(task)
                }
            }
        }.onFailure {
            val message = CommonUtils.formatAndAppend("SocketIOManager", arrayOf<Any>(it), "SocketIO 通知数据解析报错 event=ludoGameEndEvent json=", args)
            Logger2.debug("SocketIOManager", message)
            ErrorReporter.report(message)
        }
    }

    /**
     * 房间内礼物推送事件（room_gift_push）
     *
     * 复用 ReceiveGiftEntity 解析.
     */
    private fun onRoomGiftPush(args: Array<Any>) {
        // Runs for event type 28 and posts code 25, the only code among the last four handlers
        // that is not one above its event type.
        runCatching {
            if (args.isNotEmpty()) {
                val json = args[0] as String
                val data = try {
                    JsonUtils.gson.fromJson(json, ReceiveGiftEntity::class.java)
                } catch (e: Exception) {
                    Logger2.error(e)
                    Logger2.error("解析报错 json=$json")
                    ErrorReporter.report("解析报错 json=$json")
                    null
                }

                data?.let {
                    val task = SocketEventTask(25, it)
                    MainThreadPoster.post(task)
                }
            }
        }.onFailure {
            // The label room_gift_push is written in a different style from the labels of the
            // other branches, so report searches for this event must use it exactly as written.
            val message = CommonUtils.formatAndAppend("SocketIOManager", arrayOf<Any>(it), "SocketIO 通知数据解析报错 event=room_gift_push json=", args)
            Logger2.debug("SocketIOManager", message)
            ErrorReporter.report(message)
        }
    }

}
