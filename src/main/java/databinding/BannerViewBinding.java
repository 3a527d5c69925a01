package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.view.ViewFinder;
import com.nw.nawa.voice.R;

/**
 * A banner of the room's banner stack with eight child views (the gift banner's relation layout,
 * the lucky-bag banner): each caller casts a child to the type its layout holds.
 */
public final class BannerViewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    public final View avatar;
    public final View image;
    public final View icon;
    public final View badge;
    public final View effect;
    public final View label;
    public final View title;
    public final View extra;

    public BannerViewBinding(@NonNull ConstraintLayout rootView, View avatar, View image, View icon, View badge,
            View effect, View label, View title, View extra) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.image = image;
        this.icon = icon;
        this.badge = badge;
        this.effect = effect;
        this.label = label;
        this.title = title;
        this.extra = extra;
    }

    /** Binds an inflated banner by the ids its children carry (the same as the relation layout's). */
    @NonNull
    public static BannerViewBinding bind(@NonNull View view) {
        int[] ids = {R.id.iv_avatar, R.id.banner_relation_target_avatar, R.id.iv_gift, R.id.banner_relation_icon, R.id.pag_bg, R.id.banner_relation_gift_num, R.id.tv_receiver_name, R.id.tv_sender_name};
        View[] children = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            children[i] = ViewFinder.findChildViewById(ids[i], view);
            if (children[i] == null) {
                throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(ids[i]));
            }
        }
        return new BannerViewBinding((ConstraintLayout) view, children[0], children[1], children[2], children[3],
                children[4], children[5], children[6], children[7]);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
