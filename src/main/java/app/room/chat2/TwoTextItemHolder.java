/*
 * Holds a chat row with two text views, wrapped in a TextLinearItemBinding. The public constructor
 * builds the view from a layout resource with Q_2.i, and the private constructor binds once. bind
 * finds both texts in order, or throws naming the first one it could not find.
 */
package app.room.chat2;

import app.binding.TextLinearItemBinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.datastore.preferences.protobuf.Q_2;
import androidx.recyclerview.widget.RecyclerView;

import app.util2.AppUtils;

import com.noober.background.view.BLLinearLayout;

public final class TwoTextItemHolder extends RecyclerView.ViewHolder {
    public final TextLinearItemBinding binding;

    private TwoTextItemHolder(View itemView) {
        super(itemView);
        this.binding = bind(itemView);
    }

    public TwoTextItemHolder(ViewGroup viewGroup) {
        this(Q_2.i(viewGroup, 2131558831, viewGroup, false));
    }

    private static TextLinearItemBinding bind(View view) {
        // missingId follows the lookup in progress. If the first text is absent, its ID is
        // reported and the second lookup never runs.
        int missingId = 2131363462;
        TextView firstText = (TextView) AppUtils.findViewByIdRecursive(2131363462, view);
        if (firstText != null) {
            missingId = 2131363644;
            TextView secondText = (TextView) AppUtils.findViewByIdRecursive(2131363644, view);
            if (secondText != null) {
                // The root must be a BLLinearLayout, and the texts are passed in the order they
                // were looked up.
                return new TextLinearItemBinding((BLLinearLayout) view, firstText, secondText, 1);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
