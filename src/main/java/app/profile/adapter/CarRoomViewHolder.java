/*
 * Looks up four required views in the item_car_room layout by numeric ID and wraps them with the
 * root in a RoomViewBinding. The lookups run in a fixed order and the constructor throws at the
 * first one that is absent, so the exception names only that ID.
 */
package app.profile.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.datastore.preferences.protobuf.Q_2;
import androidx.recyclerview.widget.RecyclerView;

import app.task.RoomViewBinding;
import app.util2.AppUtils;
import com.nw.nawa.voice.R;

public final class CarRoomViewHolder extends RecyclerView.ViewHolder {
    public final RoomViewBinding binding;

    public CarRoomViewHolder(ViewGroup parent) {
        this(Q_2.i(parent, R.layout.item_car_room, parent, false));
    }

    private CarRoomViewHolder(View inflate) {
        super((ConstraintLayout) inflate);
        // The result is cast before the null check, so a view with this ID that is not an
        // ImageView fails with ClassCastException instead of the message below.
        ImageView imageView = (ImageView)
                AppUtils.findViewByIdRecursive(2131362527, inflate);
        if (imageView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(2131362527)));
        }

        ImageView imageView2 = (ImageView)
                AppUtils.findViewByIdRecursive(2131362585, inflate);
        if (imageView2 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(2131362585)));
        }

        ImageView imageView3 = (ImageView)
                AppUtils.findViewByIdRecursive(2131362619, inflate);
        if (imageView3 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(2131362619)));
        }

        // The fourth view is kept as a plain View, so any widget type is accepted under this ID.
        View mask = AppUtils.findViewByIdRecursive(2131363937, inflate);
        if (mask == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(2131363937)));
        }

        // The three image views and the plain view are passed in lookup order, together with the
        // root and the literal 12.
        RoomViewBinding roomViewBinding = new RoomViewBinding(
                (ConstraintLayout)
                        inflate, imageView, imageView2,
                imageView3, mask,
                12);

        this.binding = roomViewBinding;
    }
}
