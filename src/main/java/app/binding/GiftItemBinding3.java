package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nw.nawa.voice.R;

public class GiftItemBinding3 implements ViewBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @NonNull
    public final android.widget.TextView marqueeText;

    @NonNull
    public final android.view.View animSecondary;

    public GiftItemBinding3(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, android.widget.TextView marqueeText, android.view.View animSecondary) {
        this.rootView = rootView;
        this.marqueeText = marqueeText;
        this.animSecondary = animSecondary;
    }

    /** The user-list row (app.room.userlist.UserViewHolder): its content line is the marquee text. */
    public GiftItemBinding3(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, View flGiftAnime, View ivAvatar, View ivDecoration, View ivFrom, View ivGiftNumberAdd, View ivGiftNumberSingle, View ivLadderLevel, View ivRewardWith, View ivRewardWithout, View ivSplitNum, View svgaVip, View svgaWealth, View tvComes, android.widget.TextView tvContent, View tvStartLove, View tvUserName, View viewMask, View viewMaskBottom, View wvMic) {
        this(rootView, tvContent, flGiftAnime);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static GiftItemBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.gift_item_binding3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up the views of the layout; a missing one throws, naming its id. */
    @NonNull
    public static GiftItemBinding3 bind(@NonNull View rootView) {
        android.widget.TextView marqueeText = ViewBindings.findChildViewById(rootView, R.id.marquee_text);
        if (marqueeText == null) {
            throw missing(rootView, R.id.marquee_text);
        }
        android.view.View animSecondary = ViewBindings.findChildViewById(rootView, R.id.anim_secondary);
        if (animSecondary == null) {
            throw missing(rootView, R.id.anim_secondary);
        }
        return new GiftItemBinding3((androidx.constraintlayout.widget.ConstraintLayout) rootView, marqueeText, animSecondary);
    }

    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

}
