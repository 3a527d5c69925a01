/*
 * Holder for the diamond wallet row. It inflates its layout and binds an amount text and a button
 * into CombViews, throwing when a required view is missing.
 */
package app.home.delegate;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.datastore.preferences.protobuf.Q_2;
import androidx.recyclerview.widget.RecyclerView;

import com.noober.background.view.BLTextView;

import app.binding.views.CombViews;

import app.util2.AppUtils;

public final class WalletItemViewHolder extends RecyclerView.ViewHolder {
    public final CombViews binding;

    public WalletItemViewHolder(ViewGroup parent) {
        super(Q_2.i(parent, 2131559033, parent, false));

        this.binding = bind(this.itemView);
    }

    /**
     * The first view is only checked for presence. id always holds the id last looked up, so the
     * exception names the view that came back null.
     */
    private static CombViews bind(View rootView) {
        int id = 2131362348;
        if ((ImageView) AppUtils.findViewByIdRecursive(id, rootView) != null) {
            id = 2131363530;
            TextView textView = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
            if (textView != null) {
                id = 2131363539;
                BLTextView button = (BLTextView) AppUtils.findViewByIdRecursive(id, rootView);
                if (button != null) {
                    // Unlike DiamondViewHolder, the root is cast to ConstraintLayout and CombViews
                    // gets 15 instead of 10.
                    return new CombViews((ConstraintLayout) rootView, textView, button, 15, false);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
