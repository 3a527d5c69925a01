/*
 * Handles three buttons of a music panel. Action 0 cycles MusicPlayer's shared play mode and swaps
 * its icon. Action 1 raises the volume and any other value lowers it, each by a tenth of the seek
 * bar's maximum, and both the player and the bar get the same clamped value.
 */
package app.music.scan;

import android.view.View;
import android.widget.ProgressBar;

import app.binding.BadgeBinding2;

public final class VolumeClickListener implements View.OnClickListener {
    public final int action;
    public final BadgeBinding2 holder;

    public VolumeClickListener(BadgeBinding2 badgeBinding2, int i) {
        this.action = i;
        this.holder = badgeBinding2;
    }

    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                // Cycle the play mode 0 -> 1 -> 2 -> 0 and update its icon
                int i = MusicPlayer.playMode;
                // A mode outside 0–2 is left as it is, and the icon is then left unchanged as
                // well.
                if (i != 0) {
                    if (i != 1) {
                        if (i == 2) {
                            MusicPlayer.playMode = 0;
                        }
                    } else {
                        MusicPlayer.playMode = 2;
                    }
                } else {
                    MusicPlayer.playMode = 1;
                }
                // The new mode is read back to choose its icon.
                i = MusicPlayer.playMode;
                BadgeBinding2 badgeBinding2 = this.holder;
                if (i != 0) {
                    if (i != 1) {
                        if (i == 2) {
                            badgeBinding2.playModeIcon.setImageResource(2131231416);
                        }
                    } else {
                        badgeBinding2.playModeIcon.setImageResource(2131231418);
                    }
                } else {
                    badgeBinding2.playModeIcon.setImageResource(2131231402);
                }
                return;
            case 1:
                BadgeBinding2 badgeBinding22 = this.holder;
                badgeBinding22.volumeIcon.setImageResource(2131231410);
                Integer num = MusicPlayer.volumeLive.getValue();
                // A missing live value counts as 0.
                int intValue = num != null ? num.intValue() : 0;
                ProgressBar progressBar = badgeBinding22.volumeSeekBar;
                // The step is 10% of the maximum, truncated, and the result is capped at the
                // maximum. Example: max 100 and volume 95 give 105, capped to 100. With max 15 the
                // step is 1.
                intValue = Math.min(intValue + ((int) (((double) progressBar.getMax()) * 0.1d)), progressBar.getMax());
                MusicPlayer.setVolume(intValue);
                progressBar.setProgress(intValue);
                return;
            default:
                Integer num2 = MusicPlayer.volumeLive.getValue();
                int intValue2 = num2 != null ? num2.intValue() : 0;
                BadgeBinding2 badgeBinding23 = this.holder;
                // The result never drops below 0. Example: max 100 and volume 5 give -5, clamped
                // to 0, so the zero-volume icon is shown.
                intValue2 = Math.max(intValue2 - ((int) (((double) badgeBinding23.volumeSeekBar.getMax()) * 0.1d)), 0);
                MusicPlayer.setVolume(intValue2);
                badgeBinding23.volumeSeekBar.setProgress(intValue2);
                badgeBinding23.volumeIcon.setImageResource(intValue2 == 0 ? 2131231412 : 2131231410);
                return;
        }
    }
}
