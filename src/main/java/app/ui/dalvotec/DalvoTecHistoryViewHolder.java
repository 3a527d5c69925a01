/*
 * RecyclerView holder for a history row that checks its item layout for required children when it
 * is built and keeps the found views in a DalvoTecItemBinding. A layout lacking any required child
 * fails at construction with the resource name of the first one missing, instead of failing later
 * during binding.
 */
package app.ui.dalvotec;

import app.dispatch2.DalvoTecItemBinding;
import app.util2.AppUtils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.datastore.preferences.protobuf.Q_2;
import androidx.recyclerview.widget.RecyclerView;

public final class DalvoTecHistoryViewHolder extends RecyclerView.ViewHolder {
    public final DalvoTecItemBinding binding;

    public DalvoTecHistoryViewHolder(ViewGroup viewGroup) {
        this(Q_2.i(viewGroup, 2131558833, viewGroup, false));
    }

    private DalvoTecHistoryViewHolder(View inflate) {
        // The item root must be a ConstraintLayout, or this cast throws.
        super((ConstraintLayout) inflate);
        this.binding = bind(inflate);
    }

    // Looks up the required child views; throws if any of them is missing from the layout.
    private static DalvoTecItemBinding bind(View inflate) {
        String s;
        // i holds the id checked at each step and is updated before its lookup, so after the chain
        // falls through it names the first missing view. For example, if the image and first text
        // are found but the third id is absent, i still holds that third id.
        int i = 2131362585;
        ImageView imageView = (ImageView) AppUtils.findViewByIdRecursive(2131362585, inflate);
        if (imageView != null) {
            i = 2131363535;
            TextView textView = (TextView) AppUtils.findViewByIdRecursive(2131363535, inflate);
            if (textView != null) {
                i = 2131363536;
                // This view and two others are checked for presence only; they are not passed to
                // the binding.
                if (((TextView) AppUtils.findViewByIdRecursive(2131363536, inflate)) != null) {
                    i = 2131363750;
                    TextView textView2 = (TextView) AppUtils.findViewByIdRecursive(2131363750, inflate);
                    if (textView2 != null) {
                        i = 2131363751;
                        if (((TextView) AppUtils.findViewByIdRecursive(2131363751, inflate)) != null) {
                            i = 2131363752;
                            TextView textView4 = (TextView) AppUtils.findViewByIdRecursive(2131363752, inflate);
                            if (textView4 != null) {
                                i = 2131363861;
                                TextView textView3 = (TextView) AppUtils.findViewByIdRecursive(2131363861, inflate);
                                if (textView3 != null) {
                                    i = 2131363862;
                                    if (((TextView) AppUtils.findViewByIdRecursive(2131363862, inflate)) != null) {
                                        // The binding gets the root, the image, then the texts
                                        // found under the 2131363535, 2131363750, 2131363752 and
                                        // 2131363861 ids, in that order.
                                        return new DalvoTecItemBinding((ConstraintLayout) inflate, imageView, textView, textView2, textView4, textView3, 3);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        s = inflate.getResources().getResourceName(i);
      throw new NullPointerException("Missing required view with ID: ".concat(s));
    }
}
