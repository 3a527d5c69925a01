/*
 * Creates holders for the view_medal_detail layout, resolving seven child views into a
 * MultiTypeBinding that callers read through the public binding field. The public constructor runs
 * createBinding and hands the result to the private constructor, so the item view is the binding's
 * root.
 */
package app.medal.ui;

import app.binding.MultiTypeBinding;
import app.util2.AppUtils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.datastore.preferences.protobuf.Q_2;
import androidx.recyclerview.widget.RecyclerView;

import com.noober.background.view.BLTextView;
import com.nw.nawa.voice.R;

public final class MedalDetailViewHolder extends RecyclerView.ViewHolder {
    public final MultiTypeBinding binding;

    private MedalDetailViewHolder(MultiTypeBinding viewbinding) {
        super(viewbinding.getRoot());
        this.binding = viewbinding;
    }

    public MedalDetailViewHolder(ViewGroup parent) {
        this(createBinding(parent));
    }

    /**
     * Checks the views in a fixed order: primaryImage, tertiaryImage, secondaryImage,
     * detailLayout, descText, nameText, extraText. missingId is updated just before each lookup,
     * so the thrown message names the first absent view. For example, if descText is missing the
     * search stops there, and nameText and extraText are never looked up.
     */
    private static MultiTypeBinding createBinding(ViewGroup parent) {
        View root = Q_2.i(parent, R.layout.view_medal_detail, parent, false);
        // Id of the view being looked up, reported if it is missing
        int missingId = R.id.primaryImage;
        ImageView imgOne = (ImageView) AppUtils.findViewByIdRecursive(R.id.primaryImage, root);
        if (imgOne != null) {
            missingId = R.id.tertiaryImage;
            ImageView imgTwo = (ImageView) AppUtils.findViewByIdRecursive(R.id.tertiaryImage, root);
            if (imgTwo != null) {
                missingId = R.id.secondaryImage;
                ImageView imgThree = (ImageView) AppUtils.findViewByIdRecursive(R.id.secondaryImage, root);
                if (imgThree != null) {
                    missingId = R.id.detailLayout;
                    LinearLayout linearLayout = (LinearLayout) AppUtils.findViewByIdRecursive(R.id.detailLayout, root);
                    if (linearLayout != null) {
                        missingId = R.id.descText;
                        TextView textOne = (TextView) AppUtils.findViewByIdRecursive(R.id.descText, root);
                        if (textOne != null) {
                            missingId = R.id.nameText;
                            TextView textTwo = (TextView) AppUtils.findViewByIdRecursive(R.id.nameText, root);
                            if (textTwo != null) {
                                missingId = R.id.extraText;
                                // extraText must be a BLTextView, not merely a TextView, or this
                                // cast throws ClassCastException before the null check runs.
                                BLTextView textThree = (BLTextView) AppUtils.findViewByIdRecursive(R.id.extraText, root);
                                if (textThree != null) {
                                    // Views are passed in lookup order: imgTwo (tertiaryImage)
                                    // takes the second image slot and imgThree (secondaryImage)
                                    // the third. The root must be a ConstraintLayout.
                                    return new MultiTypeBinding((ConstraintLayout) root, imgOne, imgTwo, imgThree,
                                            linearLayout, textOne, textTwo, textThree);
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException(
                "Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }
}
