/*
 * Creates holders for the view_prize_item layout used by MedalAdapter, exposing its two image
 * views and title text through a PrizeItemBinding. The public constructor resolves the views
 * first. The private one then stores the binding and passes its root up as the item view.
 */
package app.medal.ui;

import app.binding.PrizeItemBinding;
import app.util2.AppUtils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.datastore.preferences.protobuf.Q_2;
import androidx.recyclerview.widget.RecyclerView;

import com.nw.nawa.voice.R;

public final class MedalViewHolder extends RecyclerView.ViewHolder {
    public final PrizeItemBinding binding;

    private MedalViewHolder(PrizeItemBinding viewbinding) {
        super(viewbinding.root);
        this.binding = viewbinding;
    }

    public MedalViewHolder(ViewGroup parent) {
        this(createBinding(parent));
    }

    /**
     * Looks up primaryImage, secondaryImage and titleText in order, with missingId tracking the
     * current lookup. A missing view throws a NullPointerException naming that view; for example,
     * a missing titleText is reported after both images were found. The root must be a
     * ConstraintLayout.
     */
    private static PrizeItemBinding createBinding(ViewGroup parent) {
        View root = Q_2.i(parent, R.layout.view_prize_item, parent, false);
        // Id of the view being looked up, reported if it is missing
        int missingId = R.id.primaryImage;
        ImageView imgOne = (ImageView) AppUtils.findViewByIdRecursive(R.id.primaryImage, root);
        if (imgOne != null) {
            missingId = R.id.secondaryImage;
            ImageView imgTwo = (ImageView) AppUtils.findViewByIdRecursive(R.id.secondaryImage, root);
            if (imgTwo != null) {
                missingId = R.id.titleText;
                TextView textView = (TextView) AppUtils.findViewByIdRecursive(R.id.titleText, root);
                if (textView != null) {
                    return new PrizeItemBinding((ConstraintLayout) root, imgOne, imgTwo, textView, 2);
                }
            }
        }
        throw new NullPointerException(
                "Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }
}
