/*
 * Holds a row with a single text view, stored as an I1_2 in the binding field. The public
 * constructor builds the view from a layout resource with Q_2.i, and bind resolves the text child
 * once, requiring the root to be a BLFrameLayout.
 */
package app.room.chat2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.datastore.preferences.protobuf.Q_2;
import androidx.recyclerview.widget.RecyclerView;

import app.util2.AppUtils;

import com.google.android.gms.internal.measurement.I1_2;
import com.noober.background.view.BLFrameLayout;

public final class FrameItemHolder extends RecyclerView.ViewHolder {
    public final I1_2 binding;

    private FrameItemHolder(View itemView) {
        super(itemView);
        this.binding = bind(itemView);
    }

    public FrameItemHolder(ViewGroup viewGroup) {
        this(Q_2.i(viewGroup, 2131558845, viewGroup, false));
    }

    private static I1_2 bind(View view) {
        TextView noticeText = (TextView) AppUtils.findViewByIdRecursive(2131363506, view);
        if (noticeText != null) {
            return new I1_2(7, (BLFrameLayout) view, noticeText);
        }
        // Only one child is required, so the error can name its ID directly without a tracking
        // variable.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131363506)));
    }
}
