/*
 * One class carries many listener and factory roles, and factoryId picks the behaviour for the
 * methods that branch on it. getItemTypeId turns a list position into a view type by reading the
 * field that the chosen entity type carries. createCollection returns the kind of container that
 * matches the id. onApplyWindowInsets pushes a view clear of the navigation bar, by margin for id
 * 24 and by padding for every other id. setDebugFlag and onSurfaceReady act the same for every id,
 * and onResult does nothing.
 */
package app.ui.adapter

import android.graphics.SurfaceTexture
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import app.adapterkit.ItemTypeResolver
import app.camera.ReleaseCallback
import app.crash.CrashTracker
import app.feature.FeatureCallback
import app.listener.ChangeListener
import app.listener.EventListener
import app.listener.StateListener
import app.message2.MessageTabEntity
import app.parcelable.ObjectProvider
import app.listener.NativeComponent
import app.listener.ResultListener
import app.tracking.EventTracker
import app.util4.PendingSurface
import app.util4.SurfaceRequestListener
import com.nw.nawa.voice.business.gift.content.entity.GiftTabEntity
import com.nw.nawa.voice.business.notice_chat.entity.NoticeChatUIEntity
import com.nw.nawa.voice.business.profile.entity.GalleryTabEntity
import com.nw.nawa.voice.business.room.room_content.entity.RoomContentTabEntity
import com.nw.nawa.voice.business.room.room_level.entity.RoomLevelTabEntity
import com.nw.nawa.voice.business.wallet.entity.WalletTabEntity
import seat.ui.SeatUIEntity
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.TreeMap
import java.util.TreeSet
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentSkipListMap
import java.util.concurrent.Executor

class MultiTypeHelper(val factoryId: Int) :
    VisitorAdapterFactory,
    ObjectProvider,
    ItemTypeResolver,
    SurfaceRequestListener,
    FeatureCallback,
    StateListener,
    ChangeListener,
    EventListener,
    OnApplyWindowInsetsListener,
    ResultListener {

    /**
     * Both branches differ only in the value set. Nothing is touched while CrashTracker reports
     * EventTracker as crashing. Any error from the switch goes to CrashTracker.handle and is not
     * rethrown.
     */
    override fun setDebugFlag(enabled: Boolean) {
        if (enabled) {
            if (!CrashTracker.isCrashing(EventTracker::class.java)) {
                try {
                    EventTracker.enabled.set(true)
                } catch (e: Throwable) {
                    CrashTracker.handle(EventTracker::class.java, e)
                }
            }
        } else {
            if (!CrashTracker.isCrashing(EventTracker::class.java)) {
                try {
                    EventTracker.enabled.set(false)
                } catch (e: Throwable) {
                    CrashTracker.handle(EventTracker::class.java, e)
                }
            }
        }
    }

    override fun onSurfaceReady(surface: PendingSurface) {
        // The buffer size is set to the requested resolution, so frames arrive at that size. The
        // Executor runs the release callback at once on whatever thread calls it, and that
        // callback is handed both the surface and its texture.
        val surfaceTexture = SurfaceTexture(0)
        surfaceTexture.setDefaultBufferSize(surface.resolution.width, surface.resolution.height)
        surfaceTexture.detachFromGLContext()
        val newSurface = Surface(surfaceTexture)
        surface.provide(
            newSurface,
            Executor { it.run() },
            ReleaseCallback(
                0,
                newSurface,
                surfaceTexture
            )
        )
    }

    /**
     * The item must be the entity type tied to factoryId, or the cast throws. For example, id 14
     * with a WalletTabEntity whose tabId is 1 gives type 1. Every id not listed, 0 to 9 included,
     * reads SeatUIEntity.micSizeType.
     */
    override fun getItemTypeId(position: Int, baseVisitableList: List<*>): Int {
        return when (factoryId) {
            10 -> (baseVisitableList[position] as GiftTabEntity).tabId
            12 -> (baseVisitableList[position] as MessageTabEntity).tabId
            13 -> (baseVisitableList[position] as RoomContentTabEntity).tabId
            14 -> (baseVisitableList[position] as WalletTabEntity).tabId
            16 -> (baseVisitableList[position] as NoticeChatUIEntity).uiType
            26 -> (baseVisitableList[position] as RoomLevelTabEntity).tabId
            27 -> (baseVisitableList[position] as GalleryTabEntity).tabId
            else -> (baseVisitableList[position] as SeatUIEntity).micSizeType
        }
    }

    override fun onResult(result: NativeComponent) {
    }

    /**
     * Id 0 returns a UnitValue rather than a collection. The TreeMap and TreeSet sort by natural
     * order, so their keys must be mutually comparable. Any id above 7 gets an ArrayDeque.
     */
    override fun createCollection(): Any {
        return when (factoryId) {
            0 -> UnitValue(true)
            1 -> LinkedHashMap<Any, Any>()
            2 -> TreeMap<Any, Any>()
            3 -> ConcurrentHashMap<Any, Any>()
            4 -> ConcurrentSkipListMap<Any, Any>()
            5 -> ArrayList<Any>()
            6 -> LinkedHashSet<Any>()
            7 -> TreeSet<Any>()
            else -> ArrayDeque<Any>()
        }
    }

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        return when (factoryId) {
            // The margin changes only when the view's layout params support margins; otherwise
            // nothing changes. Setting layoutParams again makes the view lay itself out with the
            // new margin.
            24 -> {
                val navigationBarHeight =
                    insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
                if (v.layoutParams is ViewGroup.MarginLayoutParams) {
                    (v.layoutParams as ViewGroup.MarginLayoutParams).apply {
                        bottomMargin = navigationBarHeight
                        v.layoutParams = this
                    }
                }
                // The insets are returned unchanged, so child views still receive them.
                insets
            }

            else -> {
                val navigationBarHeight =
                    insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
                // This sets all four padding values, so any left, top or right padding the view
                // had is reset to 0.
                v.setPadding(0, 0, 0, navigationBarHeight)
                insets
            }
        }
    }

}
