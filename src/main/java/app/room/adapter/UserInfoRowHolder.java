package app.room.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.RankItemBinding2;

import com.nw.nawa.voice.R;

/** One row of UserInfoAdapter: avatar, nick (nameText), ID (idText) and role icon. */
public final class UserInfoRowHolder extends RecyclerView.ViewHolder {
    public final RankItemBinding2 binding;

    public UserInfoRowHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_room_user_row, parent, false));
        this.binding = RankItemBinding2.bind(itemView);
    }
}
