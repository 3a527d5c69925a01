/*
 * Runs follow-up work when an animation starts, ends or is cancelled, picking the action from the
 * integer kind given at construction so that one listener class serves many animations. The target
 * is held as Any and cast inside each branch, so a kind paired with the wrong target type throws
 * ClassCastException when the callback fires. The end callback can chain a further animator, end a
 * transition, resync an icon's tint, hide a layout, change a sheet behaviour's state or reset a
 * scaled view.
 */
package app.parcelable

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import androidx.appcompat.widget.ActionBarOverlayLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.behavior.HideBottomViewOnScrollBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.sidesheet.SideSheetBehavior
import app.backanim.ScaleDownAnimator
import app.drawable.AnimatedIconDrawable
import app.tint.TintAnimationCallback
import app.util2.TransitionHelper

/**
 * Any kind outside 0 to 7 falls to the else branches, which expect a SideSheetBehavior on end and
 * do only the adapter default on start and cancel.
 */
class AnimatorDispatcher(private val kind: Int, private val target: Any) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        when (kind) {
            0 -> {
                val handler = target as FollowEventHandler
                // State is refreshed before the next animator starts, so the chained animation
                // begins from the updated handler state.
                handler.refreshState()
                handler.nextAnimator.start()
            }
            1 -> {
                (target as TransitionHelper).onTransitionEnd()
                // Detaching here stops this listener from firing again if the same animator is
                // started later.
                animation.removeListener(this)
            }
            2 -> {
                target as HideBottomViewOnScrollBehavior<*>
            }
            3 -> {
                val drawable = target as AnimatedIconDrawable
                // The callback list is copied first, so the loop works on a snapshot even if
                // animationCallbacks changes while tints are applied.
                val col = ArrayList(drawable.animationCallbacks) as ArrayList<TintAnimationCallback>
                val count = col.size
                // Each owner with a non-null tint list applies it in turn, so with several
                // callbacks the last non-null list is the one that remains.
                for (i in 0 until count) {
                    val tint = col[i].owner.iconTintList
                    if (tint != null) drawable.setTintList(tint)
                }
            }
            4 -> {
                val view = target as ConstraintLayout
                super.onAnimationEnd(animation)
                // The layer type is cleared before the view goes GONE, so the hidden view keeps no
                // separate layer.
                view.setLayerType(View.LAYER_TYPE_NONE, null)
                view.setVisibility(View.GONE)
            }
            5 -> {
                val behavior = target as BottomSheetBehavior<*>
                behavior.state = 5
            }
            6 -> {
                val bar = target as ActionBarOverlayLayout
            }
            7 -> {
                val anim = target as ScaleDownAnimator
                anim.view.translationY = 0f
                // Translation and progress both go back to zero, so the next run starts from the
                // unscaled, unshifted position.
                anim.applyProgress(0f)
            }
            else -> {
                val behavior = target as SideSheetBehavior<*>
                behavior.state = 5
            }
        }
    }

    /**
     * Android calls onAnimationEnd after onAnimationCancel, so the end work above still runs for a
     * cancelled animation.
     */
    override fun onAnimationCancel(animation: Animator) {
        when (kind) {
            6 -> {
                val bar = target as ActionBarOverlayLayout
            }
            else -> super.onAnimationCancel(animation)
        }
    }

    override fun onAnimationStart(animation: Animator) {
        when (kind) {
            3 -> {
                val drawable = target as AnimatedIconDrawable
                val col = ArrayList(drawable.animationCallbacks) as ArrayList<TintAnimationCallback>
                val count = col.size
                for (i in 0 until count) {
                    val elem = col[i]
                    val tint = elem.owner.iconTintList
                    if (tint != null) {
                        // At start the owner's colour for its current drawable state is used,
                        // falling back to the list's default colour when no state matches; the
                        // last non-null owner wins.
                        drawable.setTint(tint.getColorForState(elem.owner.currentState, tint.getDefaultColor()))
                    }
                }
            }
            else -> super.onAnimationStart(animation)
        }
    }
}
