/*
 * Steps through a list of AnimParameter keyframes, copying position and scale into a caller-owned
 * parameter on each advance, and uses baseParameter while the list is empty. The pending map links
 * keyframes to GiftAnimBinding entries. When a keyframe is reached, its binding's animation is
 * marked finished, its computed flag is cleared, and it is removed from the surface view's
 * collection.
 */
package tween;

import app.anim.AnimParameter;
import app.anim.AnimationPlayer;
import app.gift3.GiftAnimBinding;

import com.daasuu.library.FPSSurfaceView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ui.TargetView;

public final class TweenSequencer {
    public final List targets;
    public final AnimParameter baseParameter;
    public final ArrayList parameters = new ArrayList();
    public boolean reverse = false;
    public long frameDelay = 33;
    /**
     * -1 means no keyframe consumed yet, so the first forward advance lands on index 0.
     */
    public int index = -1;
    public final HashMap pending = new HashMap();

    public TweenSequencer(AnimParameter animParameter, List list) {
        this.baseParameter = animParameter;
        this.targets = list;
    }

    // Copies the next parameter into animParameter and detaches the animation waiting on it, if any.
    public final void advance(AnimParameter animParameter) {
        AnimParameter source;
        // With three keyframes, forward calls yield elements 0, 1, 2, then index clamps to 3 and
        // element 2 repeats on every later call.
        if (this.parameters.isEmpty()) {
            source = this.baseParameter;
        } else if (this.reverse) {
            // In reverse mode the index does not move; -1 becomes 0, so the first keyframe is
            // used.
            if (this.index == -1) {
                this.index = 0;
            }
            source = (AnimParameter) this.parameters.get(this.index);
        } else {
            this.index++;
            if (this.parameters.size() > this.index) {
                source = (AnimParameter) this.parameters.get(this.index);
            } else {
                this.index = this.parameters.size();
                source = (AnimParameter) this.parameters.get(this.index - 1);
            }
        }
        animParameter.posX = source.posX;
        animParameter.posY = source.posY;
        animParameter.scaleX = source.scaleX;
        animParameter.scaleY = source.scaleY;
        GiftAnimBinding binding;
        // The lookup and the removal happen as one step under this lock, so each pending binding
        // is handed out at most once.
        synchronized (this) {
            binding = (GiftAnimBinding) this.pending.get(source);
            this.pending.remove(source);
        }
        if (binding != null) {
            AnimationPlayer player = binding.animation;
            TargetView target = binding.target;
            player.mTemp.finished = true;
            FPSSurfaceView surfaceView = (FPSSurfaceView) target.view;
            // Locks the surface view's a field first and the player second while clearing
            // mComputed and removing the player from e.
            synchronized (surfaceView.a) {
                synchronized (player) {
                    player.mComputed = false;
                }
                surfaceView.e.remove(player);
            }
        }
    }
}
