/*
 * Holds a chat row that has three images and three text views, wrapped in an AgencyGiftHolder in
 * the binding field. The public constructor builds the view from a layout resource with Q_2.i, and
 * the private constructor calls bind once. bind looks up the six children in a fixed order and
 * builds the binding only when every one is found. Otherwise it throws, naming the first absent
 * ID.
 */
package app.room.chat2;

import app.binding.AgencyGiftHolder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.datastore.preferences.protobuf.Q_2;
import androidx.recyclerview.widget.RecyclerView;

import app.util2.AppUtils;

public final class GiftItemHolder extends RecyclerView.ViewHolder {
    public final AgencyGiftHolder binding;

    private GiftItemHolder(View itemView) {
        super(itemView);
        this.binding = bind(itemView);
    }

    public GiftItemHolder(ViewGroup viewGroup) {
        this(Q_2.i(viewGroup, 2131558837, viewGroup, false));
    }

    private static AgencyGiftHolder bind(View view) {
        // Before each lookup, missingId is set to the ID about to be searched, so the throw below
        // reports exactly the view that stopped the chain. For example, if the two images are
        // found but 2131362755 is not, that ID is reported.
        int missingId = 2131362308;
        ImageView firstImage = (ImageView) AppUtils.findViewByIdRecursive(2131362308, view);
        if (firstImage != null) {
            missingId = 2131362497;
            ImageView secondImage = (ImageView) AppUtils.findViewByIdRecursive(2131362497, view);
            if (secondImage != null) {
                missingId = 2131362755;
                ImageView thirdImage = (ImageView) AppUtils.findViewByIdRecursive(2131362755, view);
                if (thirdImage != null) {
                    missingId = 2131363478;
                    TextView firstText = (TextView) AppUtils.findViewByIdRecursive(2131363478, view);
                    if (firstText != null) {
                        missingId = 2131363499;
                        TextView secondText = (TextView) AppUtils.findViewByIdRecursive(2131363499, view);
                        if (secondText != null) {
                            missingId = 2131363650;
                            TextView thirdText = (TextView) AppUtils.findViewByIdRecursive(2131363650, view);
                            if (thirdText != null) {
                                // The root must be a ConstraintLayout for this cast. All six
                                // children are passed in the order they were looked up.
                                return new AgencyGiftHolder((ConstraintLayout) view, firstImage, secondImage, thirdImage, firstText, secondText, thirdText, 0);
                            }
                        }
                    }
                }
            }
        }
        // This is reached whenever any lookup returns null, and the message uses the resource's
        // full name rather than its number.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
