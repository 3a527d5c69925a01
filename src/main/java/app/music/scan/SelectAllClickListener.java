/*
 * Handles two actions on the scan-music screen. Action 0 toggles select-all and copies the new
 * state into every song, and any other value clears the search box and refilters.
 */
package app.music.scan;

import android.view.View;

import com.nw.nawa.voice.business.room.music.entity.ScanMusicEntity;

import app.binding.ScanMusicBinding;

public final class SelectAllClickListener implements View.OnClickListener {
    public final int action;
    public final ScanMusicBinding binding;
    public final ScanMusicFragment owner;

    public SelectAllClickListener(ScanMusicBinding scanMusicBinding, ScanMusicFragment scanMusicFragment, int i) {
        this.action = i;
        this.binding = scanMusicBinding;
        this.owner = scanMusicFragment;
    }

    public final void onClick(View view) {
        ScanMusicBinding binding;
        switch (this.action) {
            case 0:
                binding = this.binding;
                // The icon is flipped first and each song then copies its state, so a mixed
                // selection ends uniform. Example: with the icon off and two of five songs
                // selected, the icon turns on and all five become selected.
                binding.selectAllIcon.setSelected(!binding.selectAllIcon.isSelected());
                ScanMusicFragment scanMusicFragment = this.owner;
                for (Object song : scanMusicFragment.allSongs) {
                    ((ScanMusicEntity) song).setSelect(binding.selectAllIcon.isSelected());
                }
                // The full list is shown before the selection state is refreshed, and both run
                // after every flag has changed.
                scanMusicFragment.showAllSongs();
                scanMusicFragment.updateSelectionState();
                return;
            default:
                binding = this.binding;
                // The text is cleared before filterSongs, so the filter runs on an empty query.
                binding.searchInput.setText("");
                this.owner.filterSongs();
                return;
        }
    }
}
