/*
 * View holder for one multiple cell: builds its item view through Q_2.i with the parent, then
 * checks an image and a text view by id and keeps the root LinearLayout and the text view in a
 * TargetView of kind 7, throwing with the missing view's name otherwise.
 */
package app.luckywheel;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.datastore.preferences.protobuf.Q_2;
import androidx.recyclerview.widget.RecyclerView;

import app.util2.AppUtils;
import holder.TargetView;

public final class LuckyWheelMultipleHolder extends RecyclerView.ViewHolder {
    public final TargetView binding;

    public LuckyWheelMultipleHolder(ViewGroup parent) {
        super(Q_2.i(parent, 2131558794, parent, false));
        View view = this.itemView;
        // i tracks the id being checked, so the exception names the first missing view.
        int i = 2131362420;
        ImageView imageViewA = (ImageView) AppUtils.findViewByIdRecursive(2131362420, view);
        if (imageViewA != null) {
            i = 2131363499;
            TextView textViewA = (TextView) AppUtils.findViewByIdRecursive(2131363499, view);
            if (textViewA != null) {
                // The image is checked but not kept; LuckyWheelMultipleAdapter casts first to
                // LinearLayout and second to TextView, so this order must hold.
                this.binding = new TargetView(7, (LinearLayout) view, textViewA);
                return;
            }
        }
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

}
