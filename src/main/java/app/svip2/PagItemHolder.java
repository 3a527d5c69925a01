/*
 * Builds RecyclerView row holders from one layout and gathers six child views, including a PAGView
 * and a ProgressBar, into a RoomGiftOverlay when each holder is constructed. The public
 * constructor gets the row's root from Q_2.i and the private one does the binding, so a holder
 * exists only if every view is found.
 */
package app.svip2;

import com.nw.nawa.voice.R;
import app.binding.apply.RoomGiftOverlay;
import app.util2.AppUtils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.datastore.preferences.protobuf.Q_2;
import androidx.recyclerview.widget.RecyclerView;

import com.nw.nawa.voice.weight.StrokedTextView;

import org.libpag.PAGView;

public final class PagItemHolder extends RecyclerView.ViewHolder {
    public final RoomGiftOverlay binding;

    public PagItemHolder(ViewGroup parent) {
        // The root passed on must be a ConstraintLayout, because bindViews casts it.
        this(Q_2.i(parent, R.layout.app_5b67a6191f6b3f5f, parent, false));
    }

    private PagItemHolder(View rootView) {
        super(rootView);
        this.binding = bindViews(rootView);
    }

    /**
     * Each lookup first stores its ID in i, so when a lookup returns null the thrown message names
     * exactly that view and later views are not searched. For example, if new_to and pic exist but
     * pag_view does not, i is R.id.pag_view when the exception is built.
     */
    private static RoomGiftOverlay bindViews(View rootView) {
        int i = R.id.new_to;
        ImageView new_to = (ImageView) AppUtils.findViewByIdRecursive(R.id.new_to, rootView);
        if (new_to != null) {
            i = R.id.pic;
            ImageView pic = (ImageView) AppUtils.findViewByIdRecursive(R.id.pic, rootView);
            if (pic != null) {
                i = R.id.pag_view;
                PAGView pag_view = (PAGView) AppUtils.findViewByIdRecursive(R.id.pag_view, rootView);
                if (pag_view != null) {
                    i = 2131363146;
                    ProgressBar progressBar = (ProgressBar) AppUtils.findViewByIdRecursive(2131363146, rootView);
                    if (progressBar != null) {
                        i = R.id.tv_flag;
                        StrokedTextView tv_flag = (StrokedTextView) AppUtils.findViewByIdRecursive(R.id.tv_flag, rootView);
                        if (tv_flag != null) {
                            i = 2131363786;
                            TextView tv_name = (TextView) AppUtils.findViewByIdRecursive(2131363786, rootView);
                            if (tv_name != null) {
                                return new RoomGiftOverlay((ConstraintLayout) rootView, new_to, pic, pag_view, progressBar, tv_flag, tv_name);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
