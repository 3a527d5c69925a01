/*
 * Creates one request row from the item_apply_up_mic layout and resolves its child widgets once,
 * so the adapter never searches the view tree while binding. The view passed to the
 * RecyclerView.ViewHolder constructor becomes itemView. bind then reads the children of itemView
 * into a RoomGiftOverlay, which is kept in the public binding field for ApplyUpMicAdapter.
 */
package app.room.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.datastore.preferences.protobuf.Q_2;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.apply.RoomGiftOverlay;
import app.util2.AppUtils;
import com.noober.background.view.BLTextView;
import com.nw.nawa.voice.R;

public final class ApplyUpMicViewHolder extends RecyclerView.ViewHolder {
    /**
     * Assigned once in the constructor and reused for every bind of this row. The adapter casts
     * each slot to the widget type that bind found there.
     */
    public final RoomGiftOverlay binding;

    public ApplyUpMicViewHolder(ViewGroup viewGroup) {
        super(Q_2.i(viewGroup, R.layout.item_apply_up_mic, viewGroup, false));
        this.binding = bind(itemView);
    }

    // Looks up every required child view and fails with the resource name of the first missing one.
    private static RoomGiftOverlay bind(View view) {
        // id always holds the ID being checked. When a lookup returns null, the thrown message
        // therefore names that exact view; for example, if the third image is missing, id has
        // already been set to 2131362669.
        int id = 2131362308;
        ImageView firstImage = (ImageView) AppUtils.findChildViewById(2131362308, view);
        if (firstImage != null) {
            id = 2131362480;
            ImageView secondImage = (ImageView) AppUtils.findChildViewById(2131362480, view);
            if (secondImage != null) {
                id = 2131362669;
                ImageView thirdImage = (ImageView) AppUtils.findChildViewById(2131362669, view);
                if (thirdImage != null) {
                    id = 2131362744;
                    ImageView fourthImage = (ImageView) AppUtils.findChildViewById(2131362744, view);
                    if (fourthImage != null) {
                        id = 2131363462;
                        // This TextView, and the BLTextView further down, are only checked for
                        // presence and are not passed to RoomGiftOverlay. The layout must still
                        // contain both, or construction fails.
                        if ((TextView) AppUtils.findChildViewById(2131363462, view) != null) {
                            id = 2131363581;
                            TextView firstText = (TextView) AppUtils.findChildViewById(2131363581, view);
                            if (firstText != null) {
                                id = 2131363644;
                                TextView secondText = (TextView) AppUtils.findChildViewById(2131363644, view);
                                if (secondText != null) {
                                    id = 2131363687;
                                    if ((BLTextView) AppUtils.findChildViewById(2131363687, view) != null) {
                                        // The root is cast to ConstraintLayout, so the layout's
                                        // top element must be one, or the cast throws.
                                        return new RoomGiftOverlay((ConstraintLayout) view, firstImage, secondImage,
                                                thirdImage, fourthImage, firstText, secondText, 3);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a failed lookup. getResourceName gives the readable package:type/name
        // form, so the message shows the view's name rather than the raw number.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
