package app.holder

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.jalrinia.AppUtils
import app.voice.seat.RoomSeatController
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * Runnable whose kind picks the job: 0 resets a GiftAdapterHolder's refresh layout, 1 records seat
 * centres for a RoomSeatController. run() casts target by kind, so the two public constructors are
 * what keep kind and target matched.
 */
class RefreshTask private constructor(
    val kind: Int,
    val target: Any,
    val offset: Int,
    val animate: Boolean,
) : Runnable {

    constructor(target: GiftAdapterHolder, offset: Int, animate: Boolean)
            : this(0, target, offset, animate)

    /**
     * Parameter order differs from the other constructor: animate comes before offset.
     */
    constructor(target: RoomSeatController, animate: Boolean, offset: Int)
            : this(1, target, offset, animate)

    override fun run() {
        when (kind) {
            // Brings the refresh layout back to its resting position
            0 -> {
                val outer = target as GiftAdapterHolder
                val r: SmartRefreshLayout = outer.refreshLayout

                val enableOverScroll = app.room2.N
                val kernel = r.u1

                val updateListener: ValueAnimator.AnimatorUpdateListener?

                if (!enableOverScroll || offset >= 0) {
                    updateListener = null
                } else {
                    updateListener = r.r1.findListener(r.b)
                    updateListener?.onAnimationUpdate(ValueAnimator.ofInt(0, 0))
                }

                val listener: Animator.AnimatorListener =
                    AttentionCallback(outer, animate, 2)
                val spinner = r.b

                val animator: Animator? = if (spinner > 0) {
                    kernel.animateSpinner(0)
                } else if (updateListener != null || spinner == 0) {
                    val reboundAnimator = app.room2.I1
                    if (reboundAnimator != null) {
                        reboundAnimator.setDuration(0L)
                        app.room2.I1?.cancel()
                        app.room2.I1 = null
                    }

                    kernel.moveSpinner(0, false)
                    kernel.setState(Ub.b_2.None)
                    null
                } else if (animate && app.room2.H) {
                    val i = -r.g1
                    if (spinner < i) {
                        kernel.animateSpinner(i)
                    } else {
                        r.s(Ub.b_2.None)
                        null
                    }
                } else {
                    kernel.animateSpinner(0)
                }
                // AttentionCallback always fires. It is attached when an animation started,
                // otherwise onAnimationEnd(null) is called at once, so it must accept a null
                // animator.
                if (animator != null) {
                    animator.addListener(listener)
                } else {
                    listener.onAnimationEnd(null)
                }
            }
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
