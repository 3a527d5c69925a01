/*
 * Holds the views of one badge row. The public constructor gets the row view from Q_2.i with the
 * parent, and the private one looks up the avatar ImageView and the index BLTextView and wraps
 * them, with the root, in a SplashBinding.
 */
package app.room.badge;

import app.binding.SplashBinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.datastore.preferences.protobuf.Q_2;
import androidx.recyclerview.widget.RecyclerView;

import com.noober.background.view.BLTextView;

import app.view.ViewFinder;

public final class BadgeViewHolder extends RecyclerView.ViewHolder {
    public final SplashBinding binding;

    public BadgeViewHolder(ViewGroup parent) {
        this(Q_2.i(parent, 2131558771, parent, false));
    }

    // Binds the inflated item; a missing child view fails with its resource name.
    private BadgeViewHolder(View view) {
        super(view);
        // i is reassigned before each lookup, so after a failed lookup it still holds the id that
        // was searched.
        int i = 2131362308;
        ImageView ivAvatar = (ImageView) ViewFinder.findChildViewById(i, view);
        if (ivAvatar != null) {
            i = 2131363654;
            BLTextView tvIndex = (BLTextView) ViewFinder.findChildViewById(i, view);
            if (tvIndex != null) {
                binding = new SplashBinding((ConstraintLayout) view, ivAvatar, tvIndex, 0);
                return;
            }
        }
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
