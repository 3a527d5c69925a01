package app.room.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.AvatarInfoBinding;

import com.nw.nawa.voice.R;

/** One row of UserCardAdapter: avatar, nick (subtitleText) and ID (nameText). */
public final class UserCardRowHolder extends RecyclerView.ViewHolder {
    public final AvatarInfoBinding binding;

    public UserCardRowHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_user_card, parent, false));
        this.binding = AvatarInfoBinding.bind(itemView);
    }
}
