/*
 * Wraps one popup prize cell. The constructor passes its view to the superclass and finds two
 * image views and a text view inside itemView by ID. It hands all three, with the root, to
 * PrizeItemBinding, whose views AnniversaryRewardPopupAdapter fills when binding.
 */
package app.anniversary;

import app.binding.PrizeItemBinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.datastore.preferences.protobuf.Q_2;
import androidx.recyclerview.widget.RecyclerView;

import app.util2.AppUtils;

public final class RewardPopupViewHolder extends RecyclerView.ViewHolder {
    public final PrizeItemBinding binding;

    public RewardPopupViewHolder(ViewGroup viewGroup) {
        super(Q_2.i(viewGroup, 2131558739, viewGroup, false));
        int i;

        View view = itemView;
        // The lookups run in order and stop at the first null. i ends up holding that view's ID,
        // so the exception names the first missing view.
        i = 2131362337;
        ImageView imageView = (ImageView) AppUtils.findViewByIdRecursive(2131362337, view);
        if (imageView != null) {
            ImageView imageView2 = (ImageView) AppUtils.findViewByIdRecursive(2131362585, view);
            if (imageView2 != null) {
                TextView textView = (TextView) AppUtils.findViewByIdRecursive(2131363644, view);
                if (textView != null) {
                    // itemView is cast to ConstraintLayout, so a different root type in the layout
                    // throws ClassCastException here.
                    this.binding = new PrizeItemBinding((ConstraintLayout) view, imageView, imageView2, textView, 0);
                    return;
                }
                i = 2131363644;
            } else {
                i = 2131362585;
            }
        }

        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
