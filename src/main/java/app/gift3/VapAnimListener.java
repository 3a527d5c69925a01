/*
 * Receives a VAP animation's frame and failure events for a room gift overlay and posts the work
 * for each event through MainThreadPoster. A frame update becomes a GiftAnimStartAction that
 * carries the frame number, overlay, binding and tag. A failure is logged under VapManager and
 * becomes a GiftAnimStopAction. The kind set at construction is passed on to those actions:
 * listener kind 0 gives action kind 0, and any other kind gives kind 1.
 */
package app.gift3;

import app.binding.BadgeBinding2;

import androidx.core.view.W_2;
import androidx.datastore.preferences.protobuf.Q_2;

import animation.AnimConfig;
import app.common.Logger2;
import app.util.MainThreadPoster;
import app.json.AppDispatchers;
import app.binding.apply.RoomGiftOverlay;
import app.util.pair.SafeLazy;
import app.vap.VapUtils;

public final class VapAnimListener extends VapUtils {
    public final int kind;
    public final BadgeBinding2 binding;
    public final RoomGiftOverlay overlay;
    public final String tag;

    public VapAnimListener(BadgeBinding2 badgeBinding2, RoomGiftOverlay roomGiftOverlay, String str, int i) {
        this.kind = i;
        this.binding = badgeBinding2;
        this.overlay = roomGiftOverlay;
        this.tag = str;
    }

    @Override // app.vap.VapUtils
    public final void onFrameUpdate(int i, AnimConfig animConfig) {
        switch (this.kind) {
            case 0:
                {
                    // A new action is built and posted for every frame update, and the frame
                    // number i travels with it.
                    GiftAnimStartAction startAction = new GiftAnimStartAction(i, this.overlay, this.binding, this.tag, 0);
                    SafeLazy dispatcher = AppDispatchers.mainLazy;
                    MainThreadPoster.post(new W_2(startAction, 2));
                    return;
                }
            default:
                {
                    GiftAnimStartAction startAction = new GiftAnimStartAction(i, this.overlay, this.binding, this.tag, 1);
                    SafeLazy dispatcher = AppDispatchers.mainLazy;
                    MainThreadPoster.post(new W_2(startAction, 2));
                    return;
                }
        }
    }

    @Override // app.vap.VapUtils
    public final void onFailed(int i, String str) {
        int kind = this.kind;
        RoomGiftOverlay roomGiftOverlay = this.overlay;
        BadgeBinding2 badgeBinding2 = this.binding;
        switch (kind) {
            case 0:
                {
                    // The error type and message are joined into one debug line before the stop
                    // action is posted.
                    Logger2.debug("VapManager", Q_2.k(i, "onFailed,errorType=", ",errorMsg=", str));
                    // The stop action receives the binding and the overlay, but not the tag.
                    GiftAnimStopAction stopAction = new GiftAnimStopAction(badgeBinding2, roomGiftOverlay, 0);
                    SafeLazy dispatcher = AppDispatchers.mainLazy;
                    MainThreadPoster.post(new W_2(stopAction, 2));
                    return;
                }
            default:
                {
                    Logger2.debug("VapManager", Q_2.k(i, "onFailed,errorType=", ",errorMsg=", str));
                    GiftAnimStopAction stopAction = new GiftAnimStopAction(badgeBinding2, roomGiftOverlay, 1);
                    SafeLazy dispatcher = AppDispatchers.mainLazy;
                    MainThreadPoster.post(new W_2(stopAction, 2));
                    return;
                }
        }
    }
}
