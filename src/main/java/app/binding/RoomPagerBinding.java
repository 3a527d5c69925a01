package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nw.nawa.voice.R;

public final class RoomPagerBinding implements ViewBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @NonNull
    public final android.widget.ImageView ivClose;

    @NonNull
    public final android.widget.ImageView ivRed;

    @NonNull
    public final android.view.View vpCommodity;

    @NonNull
    public final android.widget.TextView tvSendTips;

    @NonNull
    public final android.widget.TextView tvMoney;

    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 viewPager;

    public RoomPagerBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, android.widget.ImageView ivClose, android.widget.ImageView ivRed, com.google.android.material.tabs.TabLayout vpCommodity, android.widget.TextView tvSendTips, android.widget.TextView tvMoney, androidx.viewpager2.widget.ViewPager2 viewPager) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.ivRed = ivRed;
        this.vpCommodity = viewPager;
        this.tvSendTips = tvSendTips;
        this.tvMoney = tvMoney;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static RoomPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout._w_res_mall_send_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up the views of the layout; a missing one throws, naming its id. */
    @NonNull
    public static RoomPagerBinding bind(@NonNull View rootView) {
        android.widget.ImageView ivClose = ViewBindings.findChildViewById(rootView, R.id.iv_close);
        if (ivClose == null) {
            throw missing(rootView, R.id.iv_close);
        }
        android.widget.ImageView ivRed = ViewBindings.findChildViewById(rootView, R.id.iv_red);
        if (ivRed == null) {
            throw missing(rootView, R.id.iv_red);
        }
        com.google.android.material.tabs.TabLayout vpCommodity = ViewBindings.findChildViewById(rootView, R.id.tab_layout);
        if (vpCommodity == null) {
            throw missing(rootView, R.id.tab_layout);
        }
        android.widget.TextView tvSendTips = ViewBindings.findChildViewById(rootView, R.id.tv_send_tips);
        if (tvSendTips == null) {
            throw missing(rootView, R.id.tv_send_tips);
        }
        android.widget.TextView tvMoney = ViewBindings.findChildViewById(rootView, R.id.tv_send_vip_money);
        if (tvMoney == null) {
            throw missing(rootView, R.id.tv_send_vip_money);
        }
        androidx.viewpager2.widget.ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, R.id.vp_commodity);
        if (viewPager == null) {
            throw missing(rootView, R.id.vp_commodity);
        }
        return new RoomPagerBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, ivClose, ivRed, vpCommodity, tvSendTips, tvMoney, viewPager);
    }

    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

}
