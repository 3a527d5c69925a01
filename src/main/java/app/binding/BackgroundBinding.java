package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nw.nawa.voice.R;

/** Views of layout item_room_seat. */
public final class BackgroundBinding implements ViewBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @NonNull
    public final android.widget.ImageView avatarImage;

    @NonNull
    public final android.widget.ImageView muteIcon;

    @NonNull
    public final android.widget.TextView seatNumberText;

    @NonNull
    public final com.opensource.svgaplayer.SVGAImageView voiceSvga;

    @NonNull
    public final com.opensource.svgaplayer.SVGAImageView emojiSvga;

    public BackgroundBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull android.widget.ImageView avatarImage, @NonNull android.widget.ImageView muteIcon, @NonNull android.widget.TextView seatNumberText, @NonNull com.opensource.svgaplayer.SVGAImageView voiceSvga, @NonNull com.opensource.svgaplayer.SVGAImageView emojiSvga) {
        this.rootView = rootView;
        this.avatarImage = avatarImage;
        this.muteIcon = muteIcon;
        this.seatNumberText = seatNumberText;
        this.voiceSvga = voiceSvga;
        this.emojiSvga = emojiSvga;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static BackgroundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_room_seat, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BackgroundBinding bind(@NonNull View rootView) {
        android.widget.ImageView avatarImage = ViewBindings.findChildViewById(rootView, R.id.iv_room_seat_avatar);
        if (avatarImage == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.iv_room_seat_avatar)));
        }
        android.widget.ImageView muteIcon = ViewBindings.findChildViewById(rootView, R.id.iv_room_seat_mute);
        if (muteIcon == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.iv_room_seat_mute)));
        }
        android.widget.TextView seatNumberText = ViewBindings.findChildViewById(rootView, R.id.tv_room_seat_number);
        if (seatNumberText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_room_seat_number)));
        }
        com.opensource.svgaplayer.SVGAImageView voiceSvga = ViewBindings.findChildViewById(rootView, R.id.svga_room_seat_voice);
        if (voiceSvga == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.svga_room_seat_voice)));
        }
        com.opensource.svgaplayer.SVGAImageView emojiSvga = ViewBindings.findChildViewById(rootView, R.id.svga_room_seat_emoji);
        if (emojiSvga == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.svga_room_seat_emoji)));
        }
        return new BackgroundBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, avatarImage, muteIcon, seatNumberText, voiceSvga, emojiSvga);
    }
}
