package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nw.nawa.voice.R;

public final class PrizeItemBinding implements ViewBinding {
    /** Which layout this binding holds (the number its creator passes). */
    public final int variant;

    @NonNull
    public final android.view.View rootView;

    /** The same root, under the name MedalViewHolder reads. */
    @NonNull
    public final android.view.View root;

    public final android.widget.ImageView avatarView;

    public final android.widget.ImageView bgImage;

    public final android.view.View effect;

    public final android.widget.TextView gold;

    public final android.widget.ImageView primaryImage;

    public final android.widget.ImageView secondaryImage;

    public final android.widget.TextView titleText;

    public final android.widget.TextView nameView;

    /** Not in every layout this binding holds: bind() fills it when the view is there. */
    public android.view.View vAnim;

    /** Not in every layout this binding holds: bind() fills it when the view is there. */
    public android.widget.ImageView ivPrize;

    /** Not in every layout this binding holds: bind() fills it when the view is there. */
    public android.widget.TextView tvPrizeName;

    /** Not in every layout this binding holds: bind() fills it when the view is there. */
    public android.widget.ImageView image;

    /** Not in every layout this binding holds: bind() fills it when the view is there. */
    public android.view.View selectedView;

    /** Not in every layout this binding holds: bind() fills it when the view is there. */
    public android.widget.ImageView prizeImage;

    /** Not in every layout this binding holds: bind() fills it when the view is there. */
    public android.widget.TextView prizeName;

    /** Not in every layout this binding holds: bind() fills it when the view is there. */
    public android.widget.ImageView img;

    /** Not in every layout this binding holds: bind() fills it when the view is there. */
    public android.widget.ImageView img1;

    /** Not in every layout this binding holds: bind() fills it when the view is there. */
    public android.widget.TextView tv;

    /** The prize count of a luck-bag prize row (app.room.game.BeanPrizeViewHolder's fourth view). */
    public android.widget.TextView count;

    public PrizeItemBinding(@NonNull android.widget.LinearLayout rootView, android.widget.ImageView avatarView, android.widget.ImageView bgImage, android.widget.TextView effect, android.widget.TextView gold, int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.root = rootView;
        this.avatarView = avatarView;
        this.bgImage = bgImage;
        // A luck-bag prize row (BeanPrizeViewHolder) hands in effect icon, prize image, gold text
        // and count text, in that order.
        this.effect = avatarView;
        this.image = bgImage;
        this.gold = effect;
        this.count = gold;
        this.primaryImage = null;
        this.secondaryImage = null;
        this.titleText = null;
        this.nameView = null;
    }

    public PrizeItemBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, android.widget.ImageView primaryImage, android.widget.ImageView secondaryImage, android.widget.TextView titleText, int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.root = rootView;
        // A share sheet's chat row (app.share2.MessageItemHolder) hands in avatar, selected mark and name;
        // an anniversary reward row (app.anniversary.RewardPopupViewHolder) its background, prize image and name.
        this.avatarView = primaryImage;
        this.bgImage = primaryImage;
        this.prizeImage = secondaryImage;
        this.prizeName = titleText;
        this.effect = null;
        this.gold = titleText;
        this.primaryImage = primaryImage;
        this.secondaryImage = secondaryImage;
        this.titleText = titleText;
        this.nameView = titleText;
        this.selectedView = secondaryImage;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static PrizeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_room_luckbag_prize, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up the views of the layout; this binding stands for several layouts, so a view the given one lacks stays null. */
    @NonNull
    public static PrizeItemBinding bind(@NonNull View rootView) {
        android.widget.ImageView avatarView = ViewBindings.findChildViewById(rootView, R.id.avatar_view);
        android.widget.ImageView bgImage = ViewBindings.findChildViewById(rootView, R.id.bg_image);
        android.widget.TextView effect = ViewBindings.findChildViewById(rootView, R.id.effect);
        android.widget.TextView gold = ViewBindings.findChildViewById(rootView, R.id.gold);
        PrizeItemBinding binding = new PrizeItemBinding((android.widget.LinearLayout) rootView, avatarView, bgImage, effect, gold, 0);
        binding.vAnim = ViewBindings.findChildViewById(rootView, R.id.v_anim);
        binding.ivPrize = ViewBindings.findChildViewById(rootView, R.id.iv_prize);
        binding.tvPrizeName = ViewBindings.findChildViewById(rootView, R.id.tv_prize_name);
        binding.image = ViewBindings.findChildViewById(rootView, R.id.image);
        binding.selectedView = ViewBindings.findChildViewById(rootView, R.id.selected_view);
        binding.prizeImage = ViewBindings.findChildViewById(rootView, R.id.prize_image);
        binding.prizeName = ViewBindings.findChildViewById(rootView, R.id.prize_name);
        binding.img = ViewBindings.findChildViewById(rootView, R.id.img);
        binding.img1 = ViewBindings.findChildViewById(rootView, R.id.img1);
        binding.tv = ViewBindings.findChildViewById(rootView, R.id.tv);
        return binding;
    }

    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

}
