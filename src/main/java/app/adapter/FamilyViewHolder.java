/*
 * Wraps one family row view. At construction it resolves the avatar image and two text views once,
 * into an AvatarInfoBinding that the adapter reads on each bind. If any of the three views is
 * absent, the constructor throws and names the missing view's resource.
 */
package app.adapter;

import app.binding.AvatarInfoBinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.datastore.preferences.protobuf.Q_2;
import androidx.recyclerview.widget.RecyclerView;

import app.util2.AppUtils;

public final class FamilyViewHolder extends RecyclerView.ViewHolder {

    public final AvatarInfoBinding binding;

    public FamilyViewHolder(ViewGroup parent) {
        // Builds the row view from parent through Q_2.i with a fixed layout ID and false, then
        // hands it to the private constructor.
        this(Q_2.i(parent, 2131558760, parent, false));
    }

    private FamilyViewHolder(View itemView) {
        super(itemView);
        this.binding = bindViews(itemView);
    }

    private static AvatarInfoBinding bindViews(View itemView) {
        // id always holds the ID of the lookup in progress. So if avatar is found but the name
        // view is not, id is 2131363581 when the throw runs, and the message names that view.
        int id = 2131362431;
        ImageView avatar = (ImageView) AppUtils.findViewByIdRecursive(2131362431, itemView);
        AvatarInfoBinding avatarInfoBinding;
        if (avatar != null) {
            id = 2131363581;
            TextView nameText = (TextView) AppUtils.findViewByIdRecursive(2131363581, itemView);
            if (nameText != null) {
                id = 2131363644;
                TextView subText = (TextView) AppUtils.findViewByIdRecursive(2131363644, itemView);
                if (subText != null) {
                    // The root view is cast to ConstraintLayout, so a row whose root is another
                    // type fails here with ClassCastException.
                    avatarInfoBinding = new AvatarInfoBinding(
                            (ConstraintLayout) itemView, avatar, nameText, subText, 4);
                    return avatarInfoBinding;
                }
            }
        }

        String resourceName = itemView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }


}
