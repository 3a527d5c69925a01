/*
 * Builds a holder for the item_room_mic layout and resolves its single picture view into a
 * PictureBinding at construction. MicDataAdapter can then set the icon without searching the view
 * tree.
 */
package app.room.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.datastore.preferences.protobuf.Q_2;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.PictureBinding;
import app.util2.AppUtils;
import com.nw.nawa.voice.R;

public final class MicViewHolder extends RecyclerView.ViewHolder {
    public final PictureBinding binding;

    public MicViewHolder(ViewGroup viewGroup) {
        super(Q_2.i(viewGroup, R.layout.item_room_mic, viewGroup, false));
        this.binding = bind(itemView);
    }

    // Looks up the required picture view and fails with its resource name when it is missing.
    private static PictureBinding bind(View view) {
        // A null result means the layout lacks the view. Construction then fails at once instead
        // of leaving a null field for the adapter to hit later.
        ImageView picture = (ImageView) AppUtils.findChildViewById(2131362654, view);
        if (picture == null) {
            String resourceName = view.getResources().getResourceName(2131362654);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The root cast requires the layout's top element to be a ConstraintLayout.
        return new PictureBinding((ConstraintLayout) view, picture, 1);
    }
}
