/*
 * Inflates the country row layout into a RecyclerView holder and builds an AvatarInfoBinding from
 * its avatar image, name text and subtitle text. Construction throws a NullPointerException when
 * any of the three views is absent, so binding is always set on a constructed holder.
 */
package app.country;

import app.binding.AvatarInfoBinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.datastore.preferences.protobuf.Q_2;
import androidx.recyclerview.widget.RecyclerView;

import com.nw.nawa.voice.R;

import app.util2.AppUtils;

public final class CountryViewHolder extends RecyclerView.ViewHolder {

    public final AvatarInfoBinding binding;

    public CountryViewHolder(ViewGroup parent) {
        super(Q_2.i(parent, 2131558744, parent, false));

        View view = itemView;
        int id = R.id.avatar;
        // Views are looked up in a fixed order, and id always holds the one just tried. If, for
        // example, the name text is missing, the exception names R.id.name_text rather than the
        // avatar.
        ImageView avatarView = (ImageView) AppUtils.findChildViewById(id, view);
        if (avatarView != null) {
            id = R.id.name_text;
            TextView nameText = (TextView) AppUtils.findChildViewById(id, view);
            if (nameText != null) {
                id = R.id.subtitle_text;
                TextView subtitleText = (TextView) AppUtils.findChildViewById(id, view);
                if (subtitleText != null) {
                    // The item root itself must be a ConstraintLayout, or this cast throws.
                    ConstraintLayout layout = (ConstraintLayout) view;
                    AvatarInfoBinding binding = new AvatarInfoBinding(layout, avatarView, nameText, subtitleText, 1);
                    this.binding = binding;
                    return;
                }
            }
        }

        // If not found: crash with resource name for debugging
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
