/*
 * Row holder for the coin list. It inflates item_home_coin_row and binds the amount text and buy
 * button into CombViews, throwing if the layout lacks any required view.
 */
package app.home.delegate;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.datastore.preferences.protobuf.Q_2;
import androidx.recyclerview.widget.RecyclerView;

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLTextView;

import app.binding.views.CombViews;

import app.util2.AppUtils;
import com.nw.nawa.voice.R;

public final class DiamondViewHolder extends RecyclerView.ViewHolder {
    public final CombViews binding;

    public DiamondViewHolder(ViewGroup parent) {
        super(Q_2.i(parent, R.layout.item_home_coin_row, parent, false));

        this.binding = bind(this.itemView);
    }

    /**
     * The coin icon is only checked for presence. id tracks the current lookup, so the exception
     * names the view that was missing, for example tv_buy when only the button is absent.
     */
    private static CombViews bind(View rootView) {
        int id = R.id.iv_coin;
        if ((ImageView) AppUtils.findViewByIdRecursive(id, rootView) != null) {
            id = R.id.tv_amount;
            TextView textView = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
            if (textView != null) {
                id = R.id.tv_buy;
                BLTextView button = (BLTextView) AppUtils.findViewByIdRecursive(id, rootView);
                if (button != null) {
                    // The root must be a BLConstraintLayout for this cast to succeed.
                    return new CombViews((BLConstraintLayout) rootView, textView, button, 10, false);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
