/*
 * When a() is called, runs one of three end-of-effect actions chosen by mode. Mode 0 dismisses an
 * EnterEffectPreviewDialog, mode 1 hides an EntranceEffectPlayer's views and moves it to its next
 * item, and any other value invokes a ResultCallback with 0. target is untyped and must match the
 * mode, or the cast throws ClassCastException.
 */
package app.dialog.preview;

import app.binding.GiftViewHolder;

import android.support.v4.media.session.a_2;
import android.view.View;

import app.room2.EntranceEffectPlayer;

import callback.ResultCallback;

public final class DismissCallback extends a_2 {
    public final int mode;
    public final Object target;

    public DismissCallback(int i, Object target) {
        this.mode = i;
        this.target = target;
    }

    @Override // android.support.v4.media.session.a_2
    public final void a() {

        switch (mode) {
            case 0:
                ((EnterEffectPreviewDialog) target).dismissDialog();
                return;
            case 1:
                EntranceEffectPlayer entranceEffectPlayer = (EntranceEffectPlayer) target;
                GiftViewHolder giftViewHolder = (GiftViewHolder) entranceEffectPlayer.mHolder;
                // With no binding, nothing is hidden and playNext is not called.
                if (giftViewHolder != null) {
                    // 8 is View.GONE. Both views are hidden before playNext.
                    giftViewHolder.svgaView.setVisibility(8);
                    // A null container is skipped, but playNext still runs once the SVGA view is
                    // hidden.
                    View view = (View) entranceEffectPlayer.mContainer;
                    if (view != null) {
                        view.setVisibility(8);
                    }
                    entranceEffectPlayer.playNext();
                    return;
                }
                return;
            default:
                ((ResultCallback) target).invoke(0);
                return;

        }
    }
}
