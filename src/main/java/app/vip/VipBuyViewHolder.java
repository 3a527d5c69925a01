/*
 * Wraps the row view returned by Q_2.i for the parent and a layout id. It collects one ImageView
 * and two TextViews into an AvatarInfoBinding rooted at the row's ConstraintLayout. The lookups
 * run in order, and the first missing view aborts construction.
 */
package app.vip;

import app.binding.AvatarInfoBinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.datastore.preferences.protobuf.Q_2;
import androidx.recyclerview.widget.RecyclerView;

import app.util2.AppUtils;

public final class VipBuyViewHolder extends RecyclerView.ViewHolder {
    public final AvatarInfoBinding binding;

    public VipBuyViewHolder(ViewGroup viewGroup) {
        this(Q_2.i(viewGroup, 2131558871, viewGroup, false));
    }

    private VipBuyViewHolder(View view) {
        super(view);
        // i always holds the id of the lookup in progress, so the exception below names the first
        // view that was not found. Any view added to this chain needs the same assignment before
        // its lookup.
        int i = 2131362585;
        ImageView imageView = (ImageView) AppUtils.findViewByIdRecursive(2131362585, view);
        if (imageView != null) {
            i = 2131363506;
            TextView textView = (TextView) AppUtils.findViewByIdRecursive(2131363506, view);
            if (textView != null) {
                i = 2131363832;
                TextView textView2 = (TextView) AppUtils.findViewByIdRecursive(2131363832, view);
                if (textView2 != null) {
                    this.binding = new AvatarInfoBinding((ConstraintLayout) view, imageView, textView, textView2, 9);
                    return;
                }
            }
        }
        // Reached only when a lookup returned null. The message resolves the recorded id to its
        // resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
