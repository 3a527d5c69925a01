/*
 * Handles three clicks on the scan-music screen: action 0 closes it, 1 refilters the songs, and
 * any other value imports the selected songs. The import copies each selected ScanMusicEntity into
 * a new MusicDBEntity and passes the batch to the shared ConfigState.insertAll, together with an
 * ActionTask built from the fragment and the selected list.
 */
package app.music.scan;

import android.view.View;

import com.nw.nawa.voice.business.room.music.entity.ScanMusicEntity;
import com.nw.nawa.voice.database.entity.MusicDBEntity;

import app.gift2.ConfigState;
import app.luckywheel.ActionTask;
import app.collections.ListUtils;

import java.util.ArrayList;

public final class MusicSelectClickListener implements View.OnClickListener {
    public final int action;
    public final ScanMusicFragment owner;

    public MusicSelectClickListener(ScanMusicFragment scanMusicFragment, int i) {
        this.action = i;
        this.owner = scanMusicFragment;
    }

    public final void onClick(View view) {
        ScanMusicFragment scanMusicFragment;
        switch (this.action) {
            case 0:
                this.owner.close();
                return;
            case 1:
                this.owner.filterSongs();
                return;
            default:
                scanMusicFragment = this.owner;
                // Every adapter item is cast to ScanMusicEntity, so an item of another type throws
                // ClassCastException.
                Iterable iterable = (Iterable) scanMusicFragment.getAdapter().items;
                ArrayList arrayList = new ArrayList();
                for (Object next : iterable) {
                    if (((ScanMusicEntity) next).isSelect()) {
                        arrayList.add(next);
                    }
                }
                ArrayList selectedSongs = ListUtils.toArrayList(arrayList);
                ConfigState configState = (ConfigState) ConfigState.lazyInstance.getValue();
                ActionTask actionTask = new ActionTask(4, scanMusicFragment, selectedSongs);
                // The ActionTask is always built, but insertAll runs only for a non-empty
                // selection, so an empty selection ends without inserting.
                if (!selectedSongs.isEmpty()) {
                    ArrayList arrayList2 = new ArrayList();
                    int size = selectedSongs.size();
                    int i = 0;
                    while (i < size) {
                        ScanMusicEntity scanMusicEntity = (ScanMusicEntity) selectedSongs.get(i);
                        i++;
                        MusicDBEntity musicEntity = new MusicDBEntity();
                        String path = scanMusicEntity.getPath();
                        // A null path becomes an empty unique key, while setPath below still
                        // receives the original value, which may be null.
                        if (path == null) {
                            path = "";
                        }
                        musicEntity.setUnique(path);
                        musicEntity.setTitle(scanMusicEntity.getTitle());
                        musicEntity.setSinger(scanMusicEntity.getSinger());
                        musicEntity.setAlbum(scanMusicEntity.getAlbum());
                        musicEntity.setPath(scanMusicEntity.getPath());
                        musicEntity.setDuration(scanMusicEntity.getDuration());
                        musicEntity.setSize(scanMusicEntity.getSize());
                        arrayList2.add(musicEntity);
                    }
                    // All rows go in one call, and actionTask is passed along with them.
                    configState.insertAll(arrayList2, actionTask);
                    return;
                }
                return;
        }
    }
}
