/*
 * Builds a CombViews binding for the item_svga layout from a static image view and an
 * SVGAImageView, both required; the constructor throws at creation if either ID is missing.
 */
package app.profile.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.datastore.preferences.protobuf.Q_2;
import androidx.recyclerview.widget.RecyclerView;

import com.opensource.svgaplayer.SVGAImageView;
import app.views.CombViews;
import app.util2.AppUtils;
import com.nw.nawa.voice.R;

public final class SvgaViewHolder extends RecyclerView.ViewHolder {
    public final CombViews binding;

    public SvgaViewHolder(ViewGroup parent) {
        this(Q_2.i(parent, R.layout.item_svga, parent, false));
    }

    private SvgaViewHolder(View inflate) {
        super((ConstraintLayout) inflate);
        // The image lookup runs before the animation-view lookup, so when both are absent the
        // exception names R.id.iv_medal.
        ImageView imageView = (ImageView) AppUtils.findViewByIdRecursive(R.id.iv_medal, inflate);
        if (imageView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.iv_medal)));
        }
        SVGAImageView sVGAImageView = (SVGAImageView) AppUtils.findViewByIdRecursive(R.id.svga_medal, inflate);
        if (sVGAImageView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.svga_medal)));
        }
        // The root, the image view and the SVGAImageView are passed with the fixed values 7 and
        // false; the root gets the same ConstraintLayout cast as in the call to super.
        CombViews combViews = new CombViews((ConstraintLayout) inflate, imageView, sVGAImageView, 7, false);
        this.binding = combViews;
    }
}
