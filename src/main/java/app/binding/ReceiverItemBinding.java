package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nw.nawa.voice.R;

/** Views of layout receiver_item, looked up by hand. */
public final class ReceiverItemBinding implements ViewBinding {
    @NonNull
    public final android.widget.LinearLayout rootView;
    public final android.widget.ImageView avatar;
    public final android.widget.ImageView giftImage;
    public final android.widget.TextView countText;
    public final android.widget.TextView nick;

    public ReceiverItemBinding(@NonNull android.widget.LinearLayout rootView, android.widget.ImageView avatar, android.widget.ImageView giftImage, android.widget.TextView countText, android.widget.TextView nick) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.giftImage = giftImage;
        this.countText = countText;
        this.nick = nick;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ReceiverItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ReceiverItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    @NonNull
    public static ReceiverItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.receiver_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ReceiverItemBinding bind(@NonNull View rootView) {
        android.widget.ImageView avatar = rootView.findViewById(R.id.iv_avatar);
        if (avatar == null) {
            throw missing(rootView, R.id.iv_avatar);
        }
        android.widget.ImageView giftImage = rootView.findViewById(R.id.iv_image);
        if (giftImage == null) {
            throw missing(rootView, R.id.iv_image);
        }
        android.widget.TextView countText = rootView.findViewById(R.id.tv_count);
        if (countText == null) {
            throw missing(rootView, R.id.tv_count);
        }
        android.widget.TextView nick = rootView.findViewById(R.id.tv_nick);
        if (nick == null) {
            throw missing(rootView, R.id.tv_nick);
        }
        return new ReceiverItemBinding((android.widget.LinearLayout) rootView, avatar, giftImage, countText, nick);
    }

    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
