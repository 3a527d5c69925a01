/*
 * Creates holders for the view_new_medal_item layout that NewMedalAdapter binds. createBinding
 * resolves the row's views into an AvatarInfoBinding, and the private constructor uses that
 * binding's rootView as the item view.
 */
package app.medal.ui;

import app.binding.AvatarInfoBinding;
import app.util2.AppUtils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.datastore.preferences.protobuf.Q_2;
import androidx.recyclerview.widget.RecyclerView;

import com.nw.nawa.voice.R;

public final class NewMedalViewHolder extends RecyclerView.ViewHolder {
    public final AvatarInfoBinding binding;

    private NewMedalViewHolder(AvatarInfoBinding viewbinding) {
        super(viewbinding.rootView);
        this.binding = viewbinding;
    }

    public NewMedalViewHolder(ViewGroup parent) {
        this(createBinding(parent));
    }

    /**
     * Looks up primaryImage, nameText, subtitleText and tagText in order, with missingId set just
     * before each lookup so the exception names the first one absent. All four must be found for a
     * binding to be returned. The primaryImage view becomes the binding's avatar, and the root
     * must be a ConstraintLayout.
     */
    private static AvatarInfoBinding createBinding(ViewGroup parent) {
        View root = Q_2.i(parent, R.layout.view_new_medal_item, parent, false);
        // Id of the view being looked up, reported if it is missing
        int missingId = R.id.primaryImage;
        ImageView avatar = (ImageView) AppUtils.findViewByIdRecursive(R.id.primaryImage, root);
        if (avatar != null) {
            missingId = R.id.nameText;
            TextView nameText = (TextView) AppUtils.findViewByIdRecursive(R.id.nameText, root);
            if (nameText != null) {
                missingId = R.id.subtitleText;
                TextView subtitleText = (TextView) AppUtils.findViewByIdRecursive(R.id.subtitleText, root);
                if (subtitleText != null) {
                    missingId = R.id.tagText;
                    TextView tagText = (TextView) AppUtils.findViewByIdRecursive(R.id.tagText, root);
                    if (tagText != null) {
                        return new AvatarInfoBinding((ConstraintLayout) root, avatar, nameText, subtitleText, 7);
                    }
                }
            }
        }
        throw new NullPointerException(
                "Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }
}
