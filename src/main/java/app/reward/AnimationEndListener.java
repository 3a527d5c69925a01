/*
 * Animation listener with two behaviours chosen by type. For types 0 and 1 it acts only when the
 * animation ends, posting a SeatAnimationTask to the RewardLayout. For any other type it drives a
 * SpinnerDrawable through its SpinnerRing on start and on each repeat.
 */
package app.reward;

import android.view.View;
import android.view.animation.Animation;

import app.loading.SpinnerDrawable;
import app.loading.SpinnerRing;

import com.nw.nawa.voice.weight.rewardlayout.RewardLayout;

import app.handler.SeatAnimationTask;

/**
 * Types 0 and 1 expect a RewardLayout and a View. Any other type expects a SpinnerDrawable and a
 * SpinnerRing, so the field casts depend on type.
 */
public final class AnimationEndListener implements Animation.AnimationListener {
	public final Object layout;
	public final int type;
	public final Object view;

	public AnimationEndListener(int type, Object layout, Object view) {
		this.type = type;
		this.layout = layout;
		this.view = view;
	}

    @Override
    public final void onAnimationEnd(Animation animation) {
        switch (this.type) {
            case 0: {
                RewardLayout layout = (RewardLayout) this.layout;
				layout.post(new SeatAnimationTask(12, this, (View) this.view));
                break;
            }
            case 1: {
                RewardLayout layout = (RewardLayout) this.layout;
                layout.post(new SeatAnimationTask(13, this, (View) this.view));
                break;
            }
            default:
                break;
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
        switch (this.type) {
            case 0:
            case 1:
                break;
            default:
                SpinnerRing spinnerState = (SpinnerRing) view;
                // The current trims and rotation become the starting values of the next cycle, and
                // startTrim jumps to the old end, so the next sweep begins where the last one
                // stopped.
                spinnerState.startingStartTrim = spinnerState.startTrim;
                spinnerState.startingEndTrim = spinnerState.endTrim;
                spinnerState.startingRotation = spinnerState.rotation;
                // The color index wraps around: with four colors, index 3 becomes (3 + 1) % 4 = 0.
                spinnerState.colorIndex = (spinnerState.colorIndex + 1) % spinnerState.colors.length;
                spinnerState.color = spinnerState.colors[spinnerState.colorIndex];
                spinnerState.startTrim = spinnerState.startingEndTrim;
                SpinnerDrawable spinnerView = (SpinnerDrawable) this.layout;
                final float rotation;
                // On the first repeat after an indeterminate phase, the flag is cleared, the
                // duration is set to 1332 ms and animate(false) is called. Later repeats step
                // progress by one modulo 5; for example, 4.0 + 1 = 5.0 becomes 0.0.
                if (spinnerView.indeterminate) {
                    spinnerView.indeterminate = false;
                    animation.setDuration(1332L);
                    spinnerView.animate(false);
                } else {
                    rotation = spinnerView.progress + 1.0f;
                    spinnerView.progress = rotation % 5.0f;
                }
                break;
        }
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        switch (this.type) {
            case 0:
            case 1:
                break;
            default:
                SpinnerDrawable spinnerView = (SpinnerDrawable) this.layout;
                // progress restarts at zero on every start, so the repeat count kept in
                // onAnimationRepeat begins anew.
                spinnerView.progress = 0.0f;
                break;
        }
    }
}
