package music;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.nw.nawa.voice.R;

/** One row of MusicAdapter (item_room_music). */
public final class MusicViewHolder extends RecyclerView.ViewHolder {
    public final MusicItemBinding binding;

    public MusicViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_room_music, parent, false));
        this.binding = MusicItemBinding.bind(itemView);
    }
}
