/*
 * Holds a chat row with two images and three text views, stored as an AvatarInfoBinding. The
 * public constructor builds the view from a layout resource with Q_2.i, and the private
 * constructor binds once. bind requires all five children in a fixed order, and if any lookup
 * fails it throws, naming the first absent ID.
 */
package app.room.chat2;

import app.binding.AvatarInfoBinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.datastore.preferences.protobuf.Q_2;
import androidx.recyclerview.widget.RecyclerView;

import app.util2.AppUtils;

public final class MediaItemHolder extends RecyclerView.ViewHolder {
    public final AvatarInfoBinding binding;

    private MediaItemHolder(View itemView) {
        super(itemView);
        this.binding = bind(itemView);
    }

    public MediaItemHolder(ViewGroup viewGroup) {
        this(Q_2.i(viewGroup, 2131558719, viewGroup, false));
    }

    private static AvatarInfoBinding bind(View view) {
        // missingId is updated before each lookup, so the message names the first view that
        // failed. For example, if the icon and the second image exist but 2131363499 does not,
        // that ID is reported.
        int missingId = 2131362308;
        ImageView iconImage = (ImageView) AppUtils.findViewByIdRecursive(2131362308, view);
        if (iconImage != null) {
            missingId = 2131362420;
            ImageView secondImage = (ImageView) AppUtils.findViewByIdRecursive(2131362420, view);
            if (secondImage != null) {
                missingId = 2131363499;
                TextView firstText = (TextView) AppUtils.findViewByIdRecursive(2131363499, view);
                if (firstText != null) {
                    missingId = 2131363644;
                    TextView secondText = (TextView) AppUtils.findViewByIdRecursive(2131363644, view);
                    if (secondText != null) {
                        // The last text view must also be present. If it is absent, this row
                        // cannot be bound even when the other four children exist.
                        missingId = 2131363785;
                        TextView thirdText = (TextView) AppUtils.findViewByIdRecursive(2131363785, view);
                        if (thirdText != null) {
                            // The root is cast to ConstraintLayout, so a layout with a different
                            // root type fails here with a ClassCastException.
                            return new AvatarInfoBinding((ConstraintLayout) view, iconImage, firstText, secondText, 0);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
