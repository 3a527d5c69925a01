/*
 * Binds CpCarEnterRoom entries to CarRoomViewHolder rows: a background chosen from the owning
 * UserProfileFragment's styleMode, a scaled picture, and the avatars of the left and right users.
 * The fragment is kept for the adapter's lifetime and read on every bind, so a changed styleMode
 * shows only on rows bound after the change.
 */
package app.profile.adapter;

import app.factory.UserProfileFragment;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.BaseBindingAdapter;
import app.image.ImageLoader;
import app.task.RoomViewBinding;
import com.nw.nawa.voice.manager.socketio.entity.CPUser;
import com.nw.nawa.voice.manager.socketio.entity.CpCarEnterRoom;

public final class CarRoomAdapter extends BaseBindingAdapter {
    public final UserProfileFragment roomState;

    public CarRoomAdapter(UserProfileFragment roomState) {
        this.roomState = roomState;
    }

    @Override // app.adapter.BaseBindingAdapter
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position, Object item) {
        CpCarEnterRoom cpCarEnterRoom = (CpCarEnterRoom) item;
        if (cpCarEnterRoom == null) {
            return;
        }
        RoomViewBinding binding = ((CarRoomViewHolder) holder).binding;
        // Each getter's result is cast to the view type this bind step needs; a mismatch with what
        // CarRoomViewHolder stored throws ClassCastException.
        View view = (View) binding.getFlag();
        UserProfileFragment roomState = this.roomState;
        long styleMode = roomState.styleMode;
        // Any positive styleMode, e.g. 1, selects the first background resource; zero or a
        // negative value selects the second.
        view.setBackgroundResource(styleMode > 0 ? 2131099783 : 2131099986);
        ImageView backgroundImage = (ImageView) binding.getGuard();
        ImageLoader.loadScaledImage(cpCarEnterRoom.getPicUrl(), backgroundImage);
        ImageView leftAvatar = (ImageView) binding.getQueue();
        CPUser leftUser = cpCarEnterRoom.getLeftUser();
        // A missing user passes a null URL rather than skipping the call, so what the avatar view
        // then shows is left to ImageLoader.
        ImageLoader.loadAvatar((leftUser != null ? leftUser.getAvatar() : null), leftAvatar);
        ImageView rightAvatar = (ImageView) binding.getBinding();
        CPUser rightUser = cpCarEnterRoom.getRightUser();
        ImageLoader.loadAvatar((rightUser != null ? rightUser.getAvatar() : null), rightAvatar);
    }

    @Override // app.adapter.BaseBindingAdapter
    public final RecyclerView.ViewHolder onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
        return new CarRoomViewHolder(parent);
    }
}
