package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nw.nawa.voice.R;

/**
 * A user row with a medal marquee: the share lists' row (layout marquee_item, variant 1, built by
 * app.share2.MultiImageHolder) and the marquee row of app.ui.holder2.MarqueeViewHolder (variant 0),
 * which holds its views in the same order. The names follow the share row: avatar, charm level,
 * country, check mark, gender, VIP medal, level, the ID text, the medal marquee and the nickname.
 */
public final class MarqueeItemBinding implements ViewBinding {
    /** Which layout this binding holds (the number its creator passes). */
    public final int variant;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @NonNull
    public final android.widget.ImageView avatar;

    @NonNull
    public final android.widget.ImageView charmIcon;

    @NonNull
    public final android.widget.ImageView countryIcon;

    @NonNull
    public final android.widget.ImageView selected;

    @NonNull
    public final android.widget.ImageView genderIcon;

    @NonNull
    public final android.widget.ImageView vipIcon;

    @NonNull
    public final android.widget.ImageView experLevelIcon;

    @NonNull
    public final android.widget.TextView idText;

    @NonNull
    public final android.widget.TextView medalView;

    @NonNull
    public final android.widget.TextView nickName;

    public MarqueeItemBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, android.widget.ImageView avatar, android.widget.ImageView charmIcon, android.widget.ImageView countryIcon, android.widget.ImageView selected, android.widget.ImageView genderIcon, android.widget.ImageView vipIcon, android.widget.ImageView experLevelIcon, android.widget.TextView idText, android.widget.TextView medalView, android.widget.TextView nickName, int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.avatar = avatar;
        this.charmIcon = charmIcon;
        this.countryIcon = countryIcon;
        this.selected = selected;
        this.genderIcon = genderIcon;
        this.vipIcon = vipIcon;
        this.experLevelIcon = experLevelIcon;
        this.idText = idText;
        this.medalView = medalView;
        this.nickName = nickName;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static MarqueeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.marquee_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up the views of the share row (marquee_item); a missing one throws, naming its id. */
    @NonNull
    public static MarqueeItemBinding bind(@NonNull View rootView) {
        android.widget.ImageView avatar = ViewBindings.findChildViewById(rootView, R.id.tv_price);
        if (avatar == null) throw missing(rootView, R.id.tv_price);
        android.widget.ImageView charmIcon = ViewBindings.findChildViewById(rootView, R.id.iv_charm_level);
        if (charmIcon == null) throw missing(rootView, R.id.iv_charm_level);
        android.widget.ImageView countryIcon = ViewBindings.findChildViewById(rootView, R.id.iv_country);
        if (countryIcon == null) throw missing(rootView, R.id.iv_country);
        android.widget.ImageView selected = ViewBindings.findChildViewById(rootView, R.id.tv_spend);
        if (selected == null) throw missing(rootView, R.id.tv_spend);
        android.widget.ImageView genderIcon = ViewBindings.findChildViewById(rootView, R.id.iv_gender);
        if (genderIcon == null) throw missing(rootView, R.id.iv_gender);
        android.widget.ImageView vipIcon = ViewBindings.findChildViewById(rootView, R.id.iv_vip_medal);
        if (vipIcon == null) throw missing(rootView, R.id.iv_vip_medal);
        android.widget.ImageView experLevelIcon = ViewBindings.findChildViewById(rootView, R.id.iv_wealth_level);
        if (experLevelIcon == null) throw missing(rootView, R.id.iv_wealth_level);
        android.widget.TextView idText = ViewBindings.findChildViewById(rootView, R.id.tv_name);
        if (idText == null) throw missing(rootView, R.id.tv_name);
        android.widget.TextView medalView = ViewBindings.findChildViewById(rootView, R.id.tv_marquee);
        if (medalView == null) throw missing(rootView, R.id.tv_marquee);
        android.widget.TextView nickName = ViewBindings.findChildViewById(rootView, R.id.tv_nickname);
        if (nickName == null) throw missing(rootView, R.id.tv_nickname);
        return new MarqueeItemBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, avatar, charmIcon, countryIcon, selected, genderIcon, vipIcon, experLevelIcon, idText, medalView, nickName, 1);
    }

    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
