/*
 * Animates a gift icon across the room screen. It starts at a given point, moves to a spot near
 * the screen centre at double size, pauses there, and then shrinks back while flying to a seat
 * position. The end point comes from the member found for the uid and from RoomStateManager. It is
 * computed even when no target view is set. The tween sequence is built on an AnimTrack and handed
 * to a fresh AnimationPlayer. That player is registered on the target's FPSSurfaceView, whose
 * repeating timer is started only if it is not already running.
 */
package app.gift3;

import android.view.View;
import android.view.ViewStub;

import com.daasuu.library.FPSSurfaceView;

import java.util.ArrayList;
import java.util.Timer;

import app.anim.AnimParameter;
import app.anim.AnimationPlayer;
import app.api.ApiCallback;
import app.common.HashCombiner;
import app.util.ResourceUtils;
import app.config.CommonConfig;
import app.binding.apply.AnimTrack;
import app.room.callback.RoomStateManager;
import seat.ui.SeatUIEntity;
import surface.TargetView;
import tween.TweenParameter;
import tween.TweenSequencer;

public final class GiftOverlayController {
    /**
     * Screen centre in pixels, computed once when the controller is constructed.
     */
    public final float centerX;
    public final float centerY;
    public final ViewStub gifSwf;
    public View overlayView;
    /**
     * Icon edge length, one tenth of the screen width: for example, 108 px on a screen 1080 px
     * wide.
     */
    public final int size;
    /**
     * Must be set before playGiftAnim is called. While it is null, the call only computes the end
     * point and returns.
     */
    public TargetView target;

    public GiftOverlayController(ViewStub viewStub) {
        this.gifSwf = viewStub;
        this.size = ResourceUtils.getScreenWidth() / 10;
        this.centerX = ResourceUtils.getScreenWidth() / 2.0f;
        this.centerY = ResourceUtils.getScreenHeight() / 2.0f;
    }

    public final void playGiftAnim(float startX, float startY, ApiCallback apiCallback, int fromUid) {
        float endY;
        float memberY;
        float endX;
        float memberX;
        SeatUIEntity findMemberByUid = RoomStateManager.findMemberByUid(fromUid);
        // Half the size shifts a point left and up. With size 108, a lastPosition of (540, 1200)
        // gives a default end of (486, 1146).
        int half = this.size / 2;
        int[] lastPosition = RoomStateManager.lastPosition;
        float defaultX = lastPosition[0] - half;
        float defaultY = lastPosition[1] - half;
        // When a member is found, micEnabled selects lastOffset shifted by half the size.
        // Otherwise the member's getVolumes array is used, with its y shifted by the full size.
        // When no member is found, lastPosition is used.
        if (findMemberByUid != null) {
            if (RoomStateManager.micEnabled) {
                int[] lastOffset = RoomStateManager.lastOffset;
                memberX = lastOffset[0] - half;
                memberY = lastOffset[1] - half;
            } else {
                int[] memberPosition = findMemberByUid.getVolumes();
                memberX = memberPosition[0] - half;
                memberY = (float) memberPosition[1] - this.size;
            }
            endY = memberY;
            endX = memberX;
        } else {
            endY = defaultY;
            endX = defaultX;
        }
        TargetView targetView = this.target;
        if (targetView != null) {
            AnimationPlayer animationPlayer = new AnimationPlayer();
            animationPlayer.mBitmapRef = apiCallback;
            AnimTrack animTrack = new AnimTrack();
            animTrack.tweens = new ArrayList();
            AnimParameter animParameter = new AnimParameter();
            animParameter.scaleX = 1.0f;
            animParameter.scaleY = 1.0f;
            animParameter.posX = 0.0f;
            animParameter.posY = 0.0f;
            animTrack.state = animParameter;
            animTrack.player = animationPlayer;
            ArrayList tweens = (ArrayList) animTrack.tweens;
            // The tween list was just created and is empty, so the initial state at scale 1 is
            // read, and the else branch makes the start point the initial state.
            AnimParameter lastParameter = !tweens.isEmpty() ? (AnimParameter) HashCombiner.fromEnd(1, tweens) : (AnimParameter) animTrack.state;
            float scaleX = lastParameter.scaleX;
            float scaleY = lastParameter.scaleY;
            if (!tweens.isEmpty()) {
                animTrack.addTween(startX, startY, scaleX, scaleY, 29, 0L);
            } else {
                animTrack.state = new AnimParameter(startX, startY, scaleX, scaleY);
            }
            // The sequence is a 100 ms pause, then 800 ms to one icon left of and below centre at
            // scale 2, a 500 ms hold, and finally 800 ms to the end point at scale 1.
            animTrack.addDelay(100L);
            float centerX = this.centerX;
            float sizePx = this.size;
            animTrack.addTween(centerX - sizePx, this.centerY + sizePx, 2.0f, 2.0f, 1, 800L);
            animTrack.addDelay(500L);
            animTrack.addTween(endX, endY, 1.0f, 1.0f, 1, 800L);
            GiftAnimBinding giftAnimBinding = new GiftAnimBinding(animationPlayer, targetView);
            ArrayList finalTweens = (ArrayList) animTrack.tweens;
            // The binding is attached only to the final tween in the list.
            if (!finalTweens.isEmpty()) {
                ((TweenParameter) HashCombiner.fromEnd(1, finalTweens)).tweenHolder = giftAnimBinding;
            }
            AnimationPlayer trackPlayer = (AnimationPlayer) animTrack.player;
            AnimParameter initialState;
            // The sequencer starts from the initial state, which also seeds mTemp.
            trackPlayer.mTween = new TweenSequencer(initialState = (AnimParameter) animTrack.state, (ArrayList) animTrack.tweens);
            trackPlayer.mTemp = initialState;
            FPSSurfaceView surfaceView = (FPSSurfaceView) targetView.surfaceView;
            synchronized (surfaceView.a) {
                animationPlayer.computeFrames(surfaceView.c);
                surfaceView.e.add(animationPlayer);
            }
            // Level -1 is mapped to 0. After that, level 1 gives a 24 ms period, level 2 gives 16
            // ms, and any other level gives 30 ms.
            int frameRateLevel = CommonConfig.frameRateLevel;
            if (frameRateLevel == -1) {
                frameRateLevel = 0;
            }
            // Timer period in milliseconds for the configured frame rate level
            long period = frameRateLevel != 1 ? frameRateLevel != 2 ? 30L : 16L : 24L;
            synchronized (surfaceView.a) {
                // A timer is created only when none exists, so repeated calls keep the running
                // timer and its original period.
                if (surfaceView.b == null) {
                    surfaceView.g = true;
                    (surfaceView.b = new Timer()).schedule(new SurfaceTimerTask(3, surfaceView), 0L, period);
                }
            }
            // The surface is made visible last, after the player has been registered and the timer
            // has been started.
            surfaceView.setVisibility(0);
        }
    }
}
