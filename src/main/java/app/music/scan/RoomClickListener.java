/*
 * Routes clicks on the music list screen by action: 0 refilters, 1 closes, and 2 or any other
 * value opens a ScanMusicFragment through navigateTo. Each click builds a new fragment instance,
 * so repeated taps never reuse one.
 */
package app.music.scan;

import android.view.View;

public final class RoomClickListener implements View.OnClickListener {
    public final int action;
    public final MusicListFragment owner;

    public RoomClickListener(MusicListFragment musicListFragment, int i) {
        this.action = i;
        this.owner = musicListFragment;
    }

    public final void onClick(View view) {
        ScanMusicFragment scanFragment;
        switch (this.action) {
            case 0:
                this.owner.filterMusic();
                return;
            case 1:
                this.owner.close();
                return;
            case 2:
                scanFragment = new ScanMusicFragment();
                this.owner.navigateTo(scanFragment);
                return;
            default:
                scanFragment = new ScanMusicFragment();
                this.owner.navigateTo(scanFragment);
                return;
        }
    }
}
