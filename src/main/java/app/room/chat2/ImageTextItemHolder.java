/*
 * Holds a chat row made of one icon and one label, wrapped in an IconLabelBinding. The public
 * constructor builds the view from a layout resource with Q_2.i, and bind resolves both children
 * once, or throws naming the first one it could not find.
 */
package app.room.chat2;

import app.binding.IconLabelBinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.datastore.preferences.protobuf.Q_2;
import androidx.recyclerview.widget.RecyclerView;

import app.util2.AppUtils;

public final class ImageTextItemHolder extends RecyclerView.ViewHolder {
    public final IconLabelBinding binding;

    private ImageTextItemHolder(View itemView) {
        super(itemView);
        this.binding = bind(itemView);
    }

    public ImageTextItemHolder(ViewGroup viewGroup) {
        this(Q_2.i(viewGroup, 2131558718, viewGroup, false));
    }

    private static IconLabelBinding bind(View view) {
        // missingId starts at the icon's ID and switches to the label's ID only after the icon is
        // found. An absent icon is therefore reported before a missing label is checked.
        int missingId = 2131362308;
        ImageView iconImage = (ImageView) AppUtils.findViewByIdRecursive(2131362308, view);
        if (iconImage != null) {
            missingId = 2131363644;
            TextView labelText = (TextView) AppUtils.findViewByIdRecursive(2131363644, view);
            if (labelText != null) {
                // The root must be a ConstraintLayout for this cast to succeed.
                return new IconLabelBinding((ConstraintLayout) view, iconImage, labelText, 0);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
