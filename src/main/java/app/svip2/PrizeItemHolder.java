/*
 * Builds row holders for the prize grid and binds a cover image and a name text into an
 * IconLabelBinding once, when each holder is constructed.
 */
package app.svip2;

import com.nw.nawa.voice.R;
import app.binding.IconLabelBinding;
import app.util2.AppUtils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.datastore.preferences.protobuf.Q_2;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder for SVipPrizeGridAdapter rows. If the layout lacks any of the three looked-up views,
 * creating the holder throws NullPointerException.
 */
public final class PrizeItemHolder extends RecyclerView.ViewHolder {
    public final IconLabelBinding binding;

    public PrizeItemHolder(ViewGroup parent) {
        this(Q_2.i(parent, R.layout.app_7b0398ce15c6d905, parent, false));
    }

    private PrizeItemHolder(View rootView) {
        super(rootView);
        this.binding = bindViews(rootView);
    }

    /**
     * Three views are looked up in order, and i is updated before each lookup so the exception
     * names the first one missing. The cover image and the name text, together with the root cast
     * to ConstraintLayout, go into IconLabelBinding.
     */
    private static IconLabelBinding bindViews(View rootView) {
        int i = 2131362337;
        if (((ImageView) AppUtils.findViewByIdRecursive(2131362337, rootView)) != null) {
            i = 2131362497;
            ImageView iv_cover = (ImageView) AppUtils.findViewByIdRecursive(2131362497, rootView);
            if (iv_cover != null) {
                i = 2131363565;
                TextView tv_name = (TextView) AppUtils.findViewByIdRecursive(2131363565, rootView);
                if (tv_name != null) {
                    return new IconLabelBinding((ConstraintLayout) rootView, iv_cover, tv_name, 4);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
