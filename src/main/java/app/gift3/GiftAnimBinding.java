/*
 * Pairs an animation player with its target view. GiftOverlayController attaches one to the final
 * tween of a gift animation.
 */
package app.gift3;

import app.anim.AnimationPlayer;
import surface.TargetView;

public final class GiftAnimBinding {
    public final AnimationPlayer animation;
    public final TargetView target;

    public GiftAnimBinding(AnimationPlayer animationPlayer, TargetView targetView) {
        this.animation = animationPlayer;
        this.target = targetView;
    }
}
