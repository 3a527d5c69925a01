/*
 * Runs one of several unrelated jobs chosen by an integer type code, with up to four untyped
 * argument slots that each branch casts to what it needs. The jobs are a gift search filter, a
 * startup module initializer, measurement-service calls, animation decoding, socket event
 * emission, submenu opening and a profile action. Whoever builds a task must pick a constructor
 * whose slot order matches the branch, because the constructors place their arguments into
 * different slots. Type 2 also builds a type 6 task with the six-argument constructor, so the two
 * branches share one slot layout.
 */
package app.task2

import app.net.CallbackAdapter
import android.media.MediaCodec
import android.media.MediaExtractor
import android.os.Bundle
import android.os.Process
import android.os.RemoteException
import android.os.Trace
import android.text.Editable
import androidx.appcompat.view.menu.MenuItemImpl
import animation.AnimationPlayer
import availability.PlayServicesAvailability
import app.binding.GiftItemHolder
import checks.Checks
import com.google.android.gms.internal.measurement.W_2
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService
import com.nw.nawa.voice.NaWaApplication
import com.nw.nawa.voice.business.gift.entity.GiftEntity
import component.BaseComponent
import app.dalvotec.TaggedDelegate
import app.dispatch2.DependencyFactory
import app.task3.TaskDispatcher
import errors.Throwables
import java.util.ArrayList
import java.util.Locale
import java.util.concurrent.atomic.AtomicReference
import keys.ClassKeys
import kotlin.jvm.internal.Ref
import app.collections.ListUtils
import app.common.Logger2
import app.login2.MultiCallback
import measurement.ConfigState
import measurement.EventDispatcher
import measurement.MeasurementEngine
import measurement.MeasurementEvent
import measurement.MeasurementService
import measurement.MeasurementUploadTask
import measurement.ServiceConnection
import measurement.ServiceContainer
import menu.ActionModeMenu
import menu.MenuPopupController
import menu.SubMenuInfo
import app.model.CostTimesModel
import app.model.ModuleCallback
import app.model.ResultModel
import app.network.AppHelper
import org.json.JSONArray
import packet.SocketPacket
import app.util.pair.Triple3
import profile.ProfileActionListener
import app.provider.ProviderHolder
import reflection.ReflectionCache
import app.regex.StringUtils
import registry.ModuleRegistry
import socket.SocketAckCallback
import socket.SocketClient
import starter.ModuleStarter
import threading.ThreadPriority
import app.tracking.ViewUtils
import startup.StartupCostTimesUtils

class DispatchTask : Runnable {
    /**
     * Selects the branch in run(); codes 0 to 10 have their own case, and any other value falls to
     * the profile action.
     */
    @JvmField
    val type: Int
    /**
     * The four slots are filled differently per constructor, so each branch's casts define what a
     * slot must hold for that type.
     */
    @JvmField
    val first: Any?
    @JvmField
    val second: Any?
    @JvmField
    val third: Any?
    @JvmField
    val fourth: Any?

    constructor(first: Editable, second: GiftItemHolder, third: GiftTabAdapter, fourth: GiftItemHolder) {
        // The typed constructor always produces a type 0 gift search task, keeping the parameter
        // names as the slot names.
        this.type = 0
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
    }

    /**
     * This constructor keeps p0 and p1 in order but swaps the last two: p2 goes to fourth and p3
     * to third.
     */
    constructor(p0: Any?, p1: Any?, p2: Any?, p3: Any?, p4: Int) {
        this.type = p4
        this.first = p0
        this.second = p1
        this.fourth = p2
        this.third = p3
    }

    /**
     * This constructor rotates the arguments: p0 goes to third, then p1, p2 and p3 fill first,
     * second and fourth; p5 only tells it apart from the five-argument constructor.
     */
    constructor(p0: Any?, p1: Any?, p2: Any?, p3: Any?, p4: Int, p5: Boolean) {
        this.type = p4
        this.first = p1
        this.second = p2
        this.fourth = p3
        this.third = p0
    }

    override fun run() {
        when (this.type) {
            0 -> {
                val giftTabAdapter = this.second as GiftItemHolder
                val giftTabAdapter2 = this.third as GiftTabAdapter
                val editable = this.first as Editable
                // With empty input the search ends at once, and the panel is shown again only if
                // its layout is not currently VISIBLE (0).
                if (editable.length == 0) {
                    if (giftTabAdapter.layout.visibility != 0) {
                        giftTabAdapter2.showPanel(giftTabAdapter)
                    }
                    return
                } else {
                    giftTabAdapter2.hidePanel(this.fourth as GiftItemHolder)
                    val arrayList = ArrayList<GiftEntity>()
                    // A gift matches when its appNoStr contains the typed text, with both
                    // lowercased under Locale.ROOT; gifts with a null appNoStr never match.
                    for (obj in giftTabAdapter2.gifts) {
                        val giftEntity = obj as GiftEntity
                        // A failure on one gift is reported and that gift is skipped, so the rest
                        // of the list is still filtered.
                        try {
                            val str = giftEntity.appNoStr
                            if (str != null) {
                                val locale = Locale.ROOT
                                val lowerCase = str.lowercase(locale)
                                val lowerCase2 = editable.toString().lowercase(locale)
                                if (StringUtils.contains(lowerCase, lowerCase2)) {
                                    arrayList.add(giftEntity)
                                }
                            }
                        } catch (th: Throwable) {
                            Throwables.report(th)
                        }
                    }
                    // 8 is View.GONE, which hides the layout while results are shown.
                    giftTabAdapter.layout.visibility = 8
                    // The first match becomes the selection and is flagged as selected, and no
                    // matches clears the selection; for example, typing "12" with gifts "123" and
                    // "412" selects "123".
                    if (arrayList.isEmpty()) {
                        giftTabAdapter2.setSelectedGift(null)
                    } else {
                        val giftEntity2 = ListUtils.firstOrNull(arrayList) as GiftEntity?
                        giftEntity2?.isSelect = true
                        giftTabAdapter2.setSelectedGift(giftEntity2)
                    }
                    // The empty state is set from the same list before it is submitted, so both
                    // agree.
                    giftTabAdapter2.resultAdapter().setEmpty(arrayList.isEmpty())
                    giftTabAdapter2.resultAdapter().submitList(arrayList)
                }
            }
            1 -> {
                val nobleManager = this.second as DependencyFactory
                val threadPriority = nobleManager.javaClass.getAnnotation(ThreadPriority::class.java)
                // The priority comes from a ThreadPriority annotation on the factory class, or 0
                // when it has none.
                Process.setThreadPriority(if (threadPriority != null) threadPriority.priority else 0)
                nobleManager.toWait()
                ViewUtils.post(ModuleStarter(this, 0))
                val simpleName = nobleManager.javaClass.simpleName
                val method = ReflectionCache.cachedMethod
                Trace.beginSection(simpleName)
                val suppSpace = ModuleStarter(this, 1)
                // When cost timing is on, a CostTimesModel is stored under the class key with a
                // start time in milliseconds (nanoTime divided by 1,000,000). It is stored before
                // create() so that the end time below can be filled in on the same entry.
                if (StartupCostTimesUtils.isEnabled()) {
                    val obj2 = suppSpace.invoke() as Triple3<*, *, *>
                    val first = obj2.first as Class<*>
                    val singularKey = ClassKeys.keyOf(first)
                    val projectKey = CostTimesModel(
                        first.simpleName,
                        obj2.second as Boolean,
                        obj2.third as Boolean,
                        System.nanoTime() / 1000000L
                    )
                    ModuleRegistry.modules.put(singularKey, projectKey)
                }
                // The Trace section opened above brackets the module's creation, so create() is
                // the work that shows under the class name.
                val instance = nobleManager.create(this.first as NaWaApplication)
                val moduleEntryStore = ModuleStarter(this, 2)
                if (StartupCostTimesUtils.isEnabled()) {
                    // The end time is set only if the start entry exists, so a lookup that finds
                    // nothing leaves timing untouched instead of failing.
                    val costTimes = ModuleRegistry.modules.get(ClassKeys.keyOf(moduleEntryStore.invoke() as Class<*>)) as CostTimesModel?
                    if (costTimes != null) {
                        costTimes.endTime = System.nanoTime() / 1000000L
                    }
                }
                Trace.endSection()
                val value = ProviderHolder.instance.value as ProviderHolder
                // The instance is cached under the factory class before dispatch, so the cache
                // already holds it when the dispatcher runs.
                value.cache.put(nobleManager.javaClass, ResultModel(instance))
                ViewUtils.post(ModuleStarter(this, 3))
                (this.third as TaskDispatcher).dispatch(nobleManager, instance, this.fourth as ModuleCallback)
                return
            }
            2 -> {
                val service = (this.third as AppMeasurementDynamiteService).d.measurementService()
                val surface = this.first as W_2
                val event = this.second as MeasurementEvent
                val appId = this.fourth as String
                // Every measurement branch checks the worker thread and initialization before
                // touching the service.
                service.checkOnWorkerThread()
                service.checkInitialized()
                val component: BaseComponent = service.utils()
                // When the availability check returns any nonzero status, an empty byte array is
                // still sent to the surface, so the caller gets a reply instead of waiting with
                // nothing.
                if (PlayServicesAvailability.instance.getStatus((component.engine as MeasurementEngine).context, 12451000) != 0) {
                    service.logger().warn.log("Not bundling data. Service unavailable or out of date")
                    service.utils().sendBytes(surface, ByteArray(0))
                    return
                }
                // The six-argument constructor maps these as third=service, first=event,
                // second=appId, fourth=surface, which is the slot layout case 6 reads.
                service.enqueue(DispatchTask(service, event, appId, surface, 6, false))
            }
            3 -> {
                val service = (this.third as AppMeasurementDynamiteService).d.measurementService()
                service.checkOnWorkerThread()
                service.checkInitialized()
                // Here the W_2 surface is taken from the first slot and passed last, after the two
                // strings and the config state.
                service.enqueue(MeasurementUploadTask(service, this.second as String?, this.fourth as String?, service.configState(false), this.first as W_2))
            }
            4 -> {
                val service = ((this.third as ServiceContainer).engine as MeasurementEngine).measurementService()
                service.checkOnWorkerThread()
                service.checkInitialized()
                // Unlike case 3, the first slot holds an AtomicReference that is passed to the
                // upload task in place of a surface.
                service.enqueue(MeasurementUploadTask(service, this.first as AtomicReference<String>, this.second as String?, this.fourth as String?, service.configState(false)))
            }
            5 -> {
                val obj3: AtomicReference<Any?> = this.first as AtomicReference<Any?>
                // The lock is the same AtomicReference that holds the result. notify() in finally
                // wakes one waiting thread whether the call succeeded, found no connection or
                // threw. In the last two cases the reference keeps its earlier value.
                synchronized(obj3) {
                    try {
                        val measurementService: MeasurementService = this.third as MeasurementService
                        val serviceConnection: ServiceConnection? = measurementService.connection
                        if (serviceConnection != null) {
                            (this.first as AtomicReference<Any?>).set(serviceConnection.getTriggerUris(this.second as ConfigState?, this.fourth as Bundle?))
                            measurementService.onCallComplete()
                        } else {
                            measurementService.logger().error.log("Failed to get trigger URIs; not connected to service")
                        }
                    } catch (e: RemoteException) {
                        (this.third as MeasurementService).logger().error.logWith(e, "Failed to get trigger URIs; remote exception")
                    } finally {
                        (obj3 as java.lang.Object).notify()
                    }
                }
            }
            6 -> {
                val surface = this.fourth as W_2
                val measurementService2: MeasurementService = this.third as MeasurementService
                // bArr stays null unless bundling succeeds, and finally sends it to the surface
                // either way, so the caller always gets a reply, possibly null.
                var bArr: ByteArray? = null
                try {
                    val serviceConnection2: ServiceConnection? = measurementService2.connection
                    if (serviceConnection2 != null) {
                        bArr = serviceConnection2.bundleEvent(this.first as MeasurementEvent?, this.second as String?)
                        measurementService2.onCallComplete()
                    } else {
                        measurementService2.logger().error.log("Discarding data. Failed to send event to service to bundle")
                    }
                } catch (e2: RemoteException) {
                    measurementService2.logger().error.logWith(e2, "Failed to send event to the service to bundle")
                } finally {
                    measurementService2.utils().sendBytes(surface, bArr)
                }
                return
            }
            7 -> {
                val target = (this.third as TaggedDelegate).target as EventDispatcher
                val eventFactory = target.eventFactory()
                // The event is built with origin "auto" and the current wall-clock time, and
                // checked non-null before dispatch.
                val createdEvent = eventFactory.create(
                    this.second as String?, this.fourth as Bundle?, "auto", System.currentTimeMillis(), false
                )
                Checks.notNull(createdEvent)
                target.dispatchEvent(createdEvent, this.first as String)
            }
            8 -> {
                val extractorRef = this.fourth as Ref.ObjectRef<*>
                val player = this.second as AnimationPlayer
                try {
                    // The extractor comes from the ref held in the fourth slot, while the codec
                    // passed to decode is the one in the first slot.
                    AnimationPlayer.decode(player, extractorRef.element as MediaExtractor, this.first as MediaCodec)
                    return
                } catch (th4: Throwable) {
                    val e3: String = "MediaCodec exception e=$th4"
                    // The debug log is written only while AppHelper.audioPlayer is set; the error
                    // callback and release run on every failure.
                    if (AppHelper.audioPlayer != null) {
                        Logger2.debug("AnimPlayer.HardDecoder", "VapManager,$e3,${th4.message}")
                    }
                    player.onError(10002, "0x2 MediaCodec exception e=$th4")
                    // Release takes the codec from the ref in the third slot, which may be null,
                    // not the codec used for decoding.
                    player.release((this.third as Ref.ObjectRef<*>).element as MediaCodec?, extractorRef.element as MediaExtractor?)
                    return
                }
            }
            9 -> {
                val str2 = this.first as String
                val objArr = this.second as Array<Any?>?
                val socketClient = this.third as SocketClient
                // The event name is the first array element, followed by any arguments in order; a
                // null argument array sends the name alone.
                val jSONArray = JSONArray()
                jSONArray.put(str2)
                if (objArr != null) {
                    for (obj2 in objArr) {
                        jSONArray.put(obj2)
                    }
                }
                val socketPacket = SocketPacket(jSONArray, 2)
                val socketAckCallback = this.fourth as SocketAckCallback?
                if (socketAckCallback != null) {
                    // The callback is stored under the current counter value, and the packet takes
                    // the same value before the post-increment advances it. For example, with the
                    // counter at 5, both the callback key and the packet id are 5, and the counter
                    // becomes 6.
                    val ackId = socketClient.ackCounter
                    val logger = SocketClient.log
                    logger.fine(String.format("emitting packet with ack id %d", ackId))
                    socketClient.ackCallbacks.put(ackId, socketAckCallback)
                    socketPacket.id = socketClient.ackCounter++
                }
                // When not connected, the packet is queued in pendingPackets instead of being
                // sent.
                if (socketClient.connected) {
                    socketClient.sendPacket(socketPacket)
                    return
                } else {
                    socketClient.pendingPackets.add(socketPacket)
                    return
                }
            }
            10 -> {
                val target2 = (this.third as CallbackAdapter).target as MenuPopupController
                val menuItem = this.second as MenuItemImpl
                val subMenuInfo = this.first as SubMenuInfo?
                if (subMenuInfo != null) {
                    // suppressClose is raised only while the submenu closes, so any controller
                    // logic that checks it sees it set during that call alone.
                    target2.suppressClose = true
                    subMenuInfo.menu.close(false)
                    target2.suppressClose = false
                }
                // The item's submenu is opened only when the item is enabled and has one;
                // otherwise the task ends after closing.
                if (menuItem.isEnabled && menuItem.hasSubMenu()) {
                    (this.fourth as ActionModeMenu).showSubMenu(menuItem, null, 4)
                    return
                }
                return
            }
            else -> {
                // The slots are passed in this order: the third slot holds the String and the
                // fourth holds the MultiCallback, the reverse of their slot order.
                ProfileActionListener.handle(
                    this.first as ProfileActionListener,
                    this.second as String?,
                    this.fourth as MultiCallback,
                    this.third as String
                )
                return
            }
        }
    }
}
