/*
 * Builds one chat row view and keeps its resolved child views in the binding field for binders to
 * use. The public constructor makes the row from a layout resource with Q_2.i, and the private one
 * runs bind once. bind looks up each required child in turn, wraps them all in an
 * AvatarItemBinding, or throws naming the first child it could not find.
 */
package app.room.chat2;

import app.click.AvatarItemBinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.datastore.preferences.protobuf.Q_2;
import androidx.recyclerview.widget.RecyclerView;

import app.util2.AppUtils;

import com.noober.background.view.BLLinearLayout;

public final class AvatarItemHolder extends RecyclerView.ViewHolder {
    public final AvatarItemBinding binding;

    private AvatarItemHolder(View itemView) {
        super(itemView);
        this.binding = bind(itemView);
    }

    public AvatarItemHolder(ViewGroup viewGroup) {
        this(Q_2.i(viewGroup, 2131558741, viewGroup, false));
    }

    private static AvatarItemBinding bind(View view) {
        // missingId always holds the ID currently being looked up, so the exception names the
        // first absent view. For example, if the first image exists but the second does not, the
        // message names 2131362497.
        int missingId = 2131362493;
        ImageView firstImage = (ImageView) AppUtils.findViewByIdRecursive(2131362493, view);
        if (firstImage != null) {
            missingId = 2131362497;
            ImageView secondImage = (ImageView) AppUtils.findViewByIdRecursive(2131362497, view);
            if (secondImage != null) {
                missingId = 2131363506;
                TextView nameText = (TextView) AppUtils.findViewByIdRecursive(2131363506, view);
                if (nameText != null) {
                    // The row's root is cast to BLLinearLayout, so the layout's root must be that
                    // type or a ClassCastException is thrown here.
                    return new AvatarItemBinding((BLLinearLayout) view, firstImage, secondImage, nameText, 2);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
