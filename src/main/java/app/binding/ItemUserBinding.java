package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.nw.nawa.voice.R;
import com.nw.nawa.voice.weight.GradientTextView;
import com.nw.nawa.voice.weight.MarqueeTextView;
import com.nw.nawa.voice.weight.WaveView;
import com.opensource.svgaplayer.SVGAImageView;

/**
 * A user row of the search results (item_user): avatar with its live ring and wave, name and id
 * with their VIP marks, badges, and the medal line (medalView) that MedalImageCallback kind 9 fills
 * with the medal images.
 */
public final class ItemUserBinding implements ViewBinding {
    @NonNull
    public final View rootView;
    public final TextView medalView;
    public ImageView avatar;
    public SVGAImageView liveSvga;
    public WaveView wave;
    public View statusRing;
    public View statusDot;
    public ImageView roomIcon;
    public TextView roomTag;
    public GradientTextView nameView;
    public SVGAImageView vipSvga;
    public GradientTextView idView;
    public ImageView idIcon;
    public ImageView medal;
    public ImageView countryFlag;
    public ImageView genderIcon;
    public ImageView expLevel;
    public ImageView charmLevel;

    public ItemUserBinding(@NonNull View rootView, TextView medalView) {
        this.rootView = rootView;
        this.medalView = medalView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_user, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up the views of the layout; a missing one throws, naming its id. */
    @NonNull
    public static ItemUserBinding bind(@NonNull View rootView) {
        MarqueeTextView medalView = rootView.findViewById(R.id.tv_marquee);
        if (medalView == null) {
            throw missing(rootView, R.id.tv_marquee);
        }
        ItemUserBinding binding = new ItemUserBinding((ConstraintLayout) rootView, medalView);
        binding.avatar = require(rootView, R.id.iv_avatar);
        binding.liveSvga = require(rootView, R.id.svga_frame);
        binding.wave = require(rootView, R.id.wv_mic);
        binding.statusRing = require(rootView, R.id.view_status_ring);
        binding.statusDot = require(rootView, R.id.iv_social_state);
        binding.roomIcon = require(rootView, R.id.iv_from);
        binding.roomTag = require(rootView, R.id.tv_room_tag);
        binding.nameView = require(rootView, R.id.tv_nickname);
        binding.vipSvga = require(rootView, R.id.svga_vip);
        binding.idView = require(rootView, R.id.tv_name);
        binding.idIcon = require(rootView, R.id.iv_vip_id);
        binding.medal = require(rootView, R.id.iv_vip_medal);
        binding.countryFlag = require(rootView, R.id.iv_country);
        binding.genderIcon = require(rootView, R.id.iv_gender);
        binding.expLevel = require(rootView, R.id.iv_wealth_level);
        binding.charmLevel = require(rootView, R.id.iv_charm_level);
        return binding;
    }

    private static <T extends View> T require(View rootView, int id) {
        T view = rootView.findViewById(id);
        if (view == null) {
            throw missing(rootView, id);
        }
        return view;
    }

    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
