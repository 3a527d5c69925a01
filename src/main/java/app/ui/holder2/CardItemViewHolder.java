/*
 * Builds a card-style RecyclerView row holder by resolving eleven child views of the item view in
 * a fixed sequence and passing ten of them, with the root cast to CardView, into a
 * CardItemBinding. Each lookup runs only when all earlier ones succeeded. viewId is updated before
 * each lookup, so the failure message names the first absent view.
 */
package app.ui.holder2;

import app.binding.CardItemBinding;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.datastore.preferences.protobuf.Q_2;
import androidx.recyclerview.widget.RecyclerView;

import app.util2.AppUtils;

import com.noober.background.view.BLView;

public final class CardItemViewHolder extends RecyclerView.ViewHolder {
    /**
     * Set exactly once, on the success path; every other path leaves the constructor by throwing,
     * so a constructed holder always has a non-null binding.
     */
    public final CardItemBinding binding;

    public CardItemViewHolder(ViewGroup parent) {
        super(Q_2.i(parent, 2131558752, parent, false));
        // id of the view being looked up, reported if it is missing
        int viewId = 2131362309;
        // A null result passes the cast, but a view of another type under this id throws
        // ClassCastException before the null check is reached; the same holds for every cast
        // below.
        ImageView imgOne = (ImageView) AppUtils.findViewByIdRecursive(2131362309, itemView);
        if (imgOne!= null) {
            viewId = 2131362310;
            ImageView imgOneBg = (ImageView) AppUtils.findViewByIdRecursive(2131362310, itemView);
            if (imgOneBg!= null) {
                viewId = 2131362311;
                ImageView imgTwo = (ImageView) AppUtils.findViewByIdRecursive(2131362311, itemView);
                if (imgTwo!= null) {
                    viewId = 2131362312;
                    ImageView imgTwoBg = (ImageView) AppUtils.findViewByIdRecursive(2131362312, itemView);
                    if (imgTwoBg!= null) {
                        viewId = 2131362313;
                        ImageView imgThree = (ImageView) AppUtils.findViewByIdRecursive(2131362313, itemView);
                        if (imgThree!= null) {
                            viewId = 2131362431;
                            ImageView ivImg = (ImageView) AppUtils.findViewByIdRecursive(2131362431, itemView);
                            if (ivImg!= null) {
                                viewId = 2131362533;
                                ImageView ivLogo = (ImageView) AppUtils.findViewByIdRecursive(2131362533, itemView);
                                if (ivLogo!= null) {
                                    viewId = 2131363587;
                                    TextView tvCategory = (TextView) AppUtils.findViewByIdRecursive(2131363587, itemView);
                                    if (tvCategory!= null) {
                                        viewId = 2131363644;
                                        TextView tvContent = (TextView) AppUtils.findViewByIdRecursive(2131363644, itemView);
                                        if (tvContent!= null) {
                                            viewId = 2131363657;
                                            TextView tvTitle = (TextView) AppUtils.findViewByIdRecursive(2131363657, itemView);
                                            if (tvTitle!= null) {
                                                viewId = 2131363983;
                                                // The eleventh view only has to exist; it is not
                                                // handed to the binding.
                                                if ((BLView) AppUtils.findViewByIdRecursive(2131363983, itemView)!= null) {
                                                    // The root itemView is cast to CardView, so a layout
                                                    // whose root is another type fails here with
                                                    // ClassCastException rather than with the
                                                    // missing-view message.
                                                    this.binding = new CardItemBinding((CardView) itemView, imgOne, imgOneBg, imgTwo, imgTwoBg, imgThree, ivImg, ivLogo, tvCategory, tvContent, tvTitle, 0);
                                                    return;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if imgTwo is absent, viewId was last set to the third id, so the message
        // carries that id's resource name and none of the later lookups run.
        throw new NullPointerException("Missing required view with ID: ".concat(this.itemView.getResources().getResourceName(viewId)));
    }
}
