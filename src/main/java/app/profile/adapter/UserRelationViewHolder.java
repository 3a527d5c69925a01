/*
 * Creates the holder for the item_user_relation layout by looking up three image views and two
 * text views under fixed numeric IDs and wrapping them with the root in an EntranceEffectPlayer,
 * whose fields UserRelationAdapter reads on bind. Every lookup is required, and the constructor
 * throws at the first view that is missing.
 */
package app.profile.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.datastore.preferences.protobuf.Q_2;
import androidx.recyclerview.widget.RecyclerView;

import app.room2.EntranceEffectPlayer;
import app.util2.AppUtils;
import com.nw.nawa.voice.R;

public final class UserRelationViewHolder extends RecyclerView.ViewHolder {
    public final EntranceEffectPlayer binding;

    public UserRelationViewHolder(ViewGroup parent) {
        this(Q_2.i(parent, R.layout.item_user_relation, parent, false));
    }

    private UserRelationViewHolder(View inflate) {
        super((ConstraintLayout) inflate);
        // Each failed lookup names the view by its resource name; getResourceName itself throws
        // Resources.NotFoundException if the ID is not a resource.
        ImageView imageView = (ImageView) AppUtils.findViewByIdRecursive(2131362308, inflate);
        if (imageView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(2131362308)));
        }
        ImageView imageView2 = (ImageView) AppUtils.findViewByIdRecursive(2131362316, inflate);
        if (imageView2 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(2131362316)));
        }
        ImageView imageView3 = (ImageView) AppUtils.findViewByIdRecursive(2131362377, inflate);
        if (imageView3 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(2131362377)));
        }
        // The two text views are cast before the null check, so a view of another class under
        // either ID fails with ClassCastException.
        TextView textView = (TextView) AppUtils.findViewByIdRecursive(2131363523, inflate);
        if (textView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(2131363523)));
        }
        TextView textView2 = (TextView) AppUtils.findViewByIdRecursive(2131363852, inflate);
        if (textView2 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(2131363852)));
        }
        // The arguments are the root, the three images in lookup order, the two text views and the
        // literal 2; UserRelationAdapter casts mHolder and mAnimator to TextView and three other
        // fields to ImageView, so those casts depend on where EntranceEffectPlayer stores these
        // views.
        EntranceEffectPlayer viewBinding = new EntranceEffectPlayer((ConstraintLayout) inflate, imageView, imageView2, imageView3, textView, textView2, 2);
        this.binding = viewBinding;
    }
}
