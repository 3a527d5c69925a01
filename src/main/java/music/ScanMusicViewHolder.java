package music;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.nw.nawa.voice.R;

/** One row of ScanMusicAdapter (item_scan_music). */
public final class ScanMusicViewHolder extends RecyclerView.ViewHolder {
    public final MusicItemBinding binding;

    public ScanMusicViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_scan_music, parent, false));
        this.binding = MusicItemBinding.bind(itemView);
    }
}
