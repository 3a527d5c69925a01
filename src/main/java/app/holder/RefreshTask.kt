package app.holder

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.jalrinia.AppUtils
import app.voice.seat.RoomSeatController
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * Runnable whose kind picks the job: 0 resets a SmartRefreshLayout, 1 records seat
 * centres for a RoomSeatController. run() casts target by kind, so the two public constructors are
 * what keep kind and target matched.
 */
class RefreshTask private constructor(
    val kind: Int,
    val target: Any,
    val offset: Int,
    val animate: Boolean,
) : Runnable {

    constructor(target: SmartRefreshLayout, offset: Int, animate: Boolean)
            : this(0, target, offset, animate)

    /**
     * Parameter order differs from the other constructor: animate comes before offset.
     */
    constructor(target: RoomSeatController, animate: Boolean, offset: Int)
            : this(1, target, offset, animate)

    override fun run() {
        when (kind) {
            // SmartRefreshLayout's last step of finishLoadMore; its fields are not public, so the
            // public call does that work (spinner back to rest, state None, no-more-data flag).
            0 -> (target as SmartRefreshLayout).finishLoadMore(0, true, animate)
            // Stores the on-screen centre of every seat view, then reloads the mic relations
            else -> {
                val outer = target as RoomSeatController

                try {
                    for ((index, entity) in
                    outer.getSeatAdapter().items.withIndex()) {
                        // A null seatList fails this cast. The catch below reports it, and seats
                        // already processed keep their new centres.
                        val manager = outer.seatList?.layoutManager as RecyclerView.LayoutManager

                        val view: View? = manager.findViewByPosition(index)

                        // Example: a view at (100, 300) sized 80x60 stores (140, 330). A view not
                        // laid out leaves (0, 0).
                        val volumes = IntArray(2)
                        view?.getLocationOnScreen(volumes)
                        val halfWidth = (view?.getWidth() ?: 0) / 2
                        val halfHeight = (view?.getHeight() ?: 0) / 2
                        volumes[0] += halfWidth
                        volumes[1] += halfHeight
                        entity.volumes = volumes
                    }
                } catch (e: Throwable) {
                    AppUtils.failure(e)
                }


                // Mic relations are reloaded only when animate is false.
                if (!animate) {
                    outer.loadMicRelations(offset)
                }
            }
        }
    }
}
