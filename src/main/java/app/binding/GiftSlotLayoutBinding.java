package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.nw.nawa.voice.R;

/**
 * One of the four top gift slots of the gift panel (layout gift_slot_layout, included as
 * item1_root..item4_root in gift_search_panel): the type icon, the cover, the name, the coin and
 * price, the selected background, the level icon and the row of animation tags. The panel's
 * holder keeps it where a GiftItemBinding3 is expected, so it extends that class.
 */
public final class GiftSlotLayoutBinding extends GiftItemBinding3 {
    @NonNull public final ConstraintLayout clItem;
    @NonNull public final ImageView ivCoin;
    @NonNull public final ImageView ivCover;
    @NonNull public final ImageView ivLevel;
    @NonNull public final ImageView ivCombo;
    @NonNull public final ImageView ivEffect;
    @NonNull public final ImageView ivFullServer;
    @NonNull public final ImageView ivMusic;
    @NonNull public final ImageView ivThree;
    @NonNull public final ImageView ivType;
    @NonNull public final LinearLayout llTags;
    @NonNull public final TextView tvName;
    @NonNull public final TextView tvPrice;
    @NonNull public final View vSelect;

    public GiftSlotLayoutBinding(@NonNull ConstraintLayout clItem, ImageView ivCoin, ImageView ivCover, ImageView ivLevel,
                                 ImageView ivCombo, ImageView ivEffect, ImageView ivFullServer, ImageView ivMusic,
                                 ImageView ivThree, ImageView ivType, LinearLayout llTags, TextView tvName,
                                 TextView tvPrice, View vSelect) {
        super(clItem, null, null);
        this.clItem = clItem;
        this.ivCoin = ivCoin;
        this.ivCover = ivCover;
        this.ivLevel = ivLevel;
        this.ivCombo = ivCombo;
        this.ivEffect = ivEffect;
        this.ivFullServer = ivFullServer;
        this.ivMusic = ivMusic;
        this.ivThree = ivThree;
        this.ivType = ivType;
        this.llTags = llTags;
        this.tvName = tvName;
        this.tvPrice = tvPrice;
        this.vSelect = vSelect;
    }

    /** Looks up the slot's views under rootView; a missing one throws, naming its id. */
    @NonNull
    public static GiftSlotLayoutBinding bind(@NonNull View rootView) {
        return new GiftSlotLayoutBinding((ConstraintLayout) rootView,
                (ImageView) find(rootView, R.id.iv_coin), (ImageView) find(rootView, R.id.iv_gift),
                (ImageView) find(rootView, R.id.iv_logo), (ImageView) find(rootView, R.id.image2698),
                (ImageView) find(rootView, R.id.image2699), (ImageView) find(rootView, R.id.image2700),
                (ImageView) find(rootView, R.id.image2701), (ImageView) find(rootView, R.id.image2702),
                (ImageView) find(rootView, R.id.image2734), (LinearLayout) find(rootView, R.id.linear_layout),
                (TextView) find(rootView, R.id.tv_amount), (TextView) find(rootView, R.id.tv_gift_num),
                find(rootView, R.id.view_select));
    }

    private static View find(View rootView, int id) {
        View view = rootView.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return view;
    }
}
