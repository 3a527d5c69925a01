package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nw.nawa.voice.R;
import com.opensource.svgaplayer.SVGAImageView;
import com.tencent.qgame.animplayer.AnimView;

/**
 * The binding of an entrance effect: the preview's (layout dialog_enter_effect) and the room's
 * (room_stub_entrance_stub, inflated by EntranceEffectPlayer): the SVGA view and the VAP view that
 * play the effect over the whole root.
 */
public final class GiftViewHolder implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final SVGAImageView svgaView;

    @NonNull
    public final AnimView animView;

    // The static effect of an entrance (EnterEffectPreviewDialog, EntranceEffectPlayer): a strip that slides
    // across the screen with the frame, the user's avatar, the gift and the title. bind() fills
    // them when the layout has them.
    public View animLayout;
    public android.widget.ImageView frameImage;
    public android.widget.ImageView avatarImage;
    public android.widget.ImageView giftImage;
    public android.widget.TextView titleText;

    private GiftViewHolder(@NonNull View rootView, @NonNull SVGAImageView svgaView, @NonNull AnimView animView) {
        this.rootView = rootView;
        this.svgaView = svgaView;
        this.animView = animView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /** Looks up the views of the layout; a missing one throws, naming its id. */
    @NonNull
    public static GiftViewHolder bind(@NonNull View rootView) {
        int id = R.id.svga_view;
        SVGAImageView svgaView = ViewBindings.findChildViewById(rootView, id);
        if (svgaView != null) {
            id = R.id.anim_view;
            AnimView animView = ViewBindings.findChildViewById(rootView, id);
            if (animView != null) {
                GiftViewHolder holder = new GiftViewHolder(rootView, svgaView, animView);
                holder.animLayout = ViewBindings.findChildViewById(rootView, R.id.cl_anim);
                holder.frameImage = ViewBindings.findChildViewById(rootView, R.id.iv_frame);
                holder.avatarImage = ViewBindings.findChildViewById(rootView, R.id.iv_avatar);
                holder.giftImage = ViewBindings.findChildViewById(rootView, R.id.iv_gift);
                holder.titleText = ViewBindings.findChildViewById(rootView, R.id.tv_title);
                return holder;
            }
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
