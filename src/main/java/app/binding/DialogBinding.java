package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.nw.nawa.voice.R;

/** The views of the edit-profile page (layout edit_user_info, EditUserInfoFragment). */
public final class DialogBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ViewGroup rootView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivAvatar;

    @NonNull
    public final TextView tvNickname;

    /** The birthday (yyyy-MM-dd). */
    @NonNull
    public final TextView tvSelection;

    @NonNull
    public final TextView tvCountry;

    @NonNull
    public final TextView tvUserDesc;

    @NonNull
    public final TextView tvAlbumCount;

    @NonNull
    public final RecyclerView rvAlbum;

    public DialogBinding(@NonNull ViewGroup rootView, @NonNull ImageView ivBack, @NonNull ImageView ivAvatar, @NonNull TextView tvNickname, @NonNull TextView tvSelection, @NonNull TextView tvCountry, @NonNull TextView tvUserDesc, @NonNull TextView tvAlbumCount, @NonNull RecyclerView rvAlbum) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.ivAvatar = ivAvatar;
        this.tvNickname = tvNickname;
        this.tvSelection = tvSelection;
        this.tvCountry = tvCountry;
        this.tvUserDesc = tvUserDesc;
        this.tvAlbumCount = tvAlbumCount;
        this.rvAlbum = rvAlbum;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.edit_user_info, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up the views of the layout; a missing one throws, naming its id. */
    @NonNull
    public static DialogBinding bind(@NonNull View rootView) {
        int[] ids = {R.id.iv_back, R.id.iv_avatar, R.id.tv_nickname, R.id.tv_selection, R.id.tv_country,
                R.id.tv_user_desc, R.id.tv_album_count, R.id.rv_album};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ids[i])));
            }
        }
        return new DialogBinding((ViewGroup) rootView, (ImageView) views[0], (ImageView) views[1], (TextView) views[2],
                (TextView) views[3], (TextView) views[4], (TextView) views[5], (TextView) views[6], (RecyclerView) views[7]);
    }
}
