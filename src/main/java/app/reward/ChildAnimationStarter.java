/*
 * Runnable that starts the RewardLayout's animationSet on the stored view when run, doing nothing
 * while that set is null; both type branches behave the same.
 */
package app.reward;

import android.view.View;
import android.view.animation.AnimationSet;

import com.nw.nawa.voice.weight.rewardlayout.RewardLayout;

public final class ChildAnimationStarter implements Runnable {
    public final int type;
    public final RewardLayout layout;
    public final View view;

    public ChildAnimationStarter(RewardLayout layout, View view, int type) {
        this.type = type;
        this.layout = layout;
        this.view = view;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                // The set is read at run time, not at construction, so whatever set the layout
                // holds when the runnable executes is the one started.
                AnimationSet as = this.layout.animationSet;
                if (as != null) {
                    this.view.startAnimation(as);
                }
                break;
            default:
                AnimationSet as2 = this.layout.animationSet;
                if (as2 != null) {
                    this.view.startAnimation(as2);
                }
                break;
        }
    }
}
