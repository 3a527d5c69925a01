package app.gift3;

import android.view.View;

import anim2.AnimPlayerHelper;
import com.tencent.qgame.animplayer.util.ScaleType;

import app.binding.BadgeBinding2;
import app.binding.apply.RoomGiftOverlay;

import com.tencent.qgame.animplayer.AnimView;

/**
 * A frame of a room gift's intro clip (the agency or custom card on animView) was drawn
 * (VapAnimListener). At frame 40 the gift's own clip, the local file at path, starts on sixthView
 * and hides the gift view when it ends; 200 ms later the intro stops. Kind 0 (agency) also hides
 * the agency's label row then (the next agency gift sets it again), as the agency preview does.
 */
public final class GiftAnimStartAction implements Runnable {
    public final int frame;
    public final RoomGiftOverlay overlay;
    public final BadgeBinding2 binding;
    public final String path;
    public final int kind;

    public GiftAnimStartAction(int frame, RoomGiftOverlay overlay, BadgeBinding2 binding, String path, int kind) {
        this.frame = frame;
        this.overlay = overlay;
        this.binding = binding;
        this.path = path;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (frame != 40) {
            return;
        }
        final AnimView intro = binding.animView;
        intro.postDelayed(() -> {
            intro.setAnimListener(null);
            intro.stopPlay();
            if (kind == 0) {
                binding.laborContainer.setVisibility(View.GONE);
            }
        }, 200L);
        View gift = binding.sixthView;
        gift.setVisibility(View.VISIBLE);
        AnimPlayerHelper.loadAnimLocalMp4(gift, path, 1, ScaleType.CENTER_CROP, new DismissAction(overlay, kind));
    }
}
