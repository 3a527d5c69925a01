/*
 * Builds a holder for the item_room_background card and resolves its ten required children into
 * one CardItemBinding at construction: a frame layout, five images, a linear layout and three text
 * views. The super call makes the new view itemView, and bind then searches it.
 * RoomBackgroundAdapter later casts some binding fields to their concrete BL widget types, so the
 * types checked here must agree with those casts.
 */
package app.room.adapter;

import app.binding.CardItemBinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.datastore.preferences.protobuf.Q_2;
import androidx.recyclerview.widget.RecyclerView;

import app.util2.AppUtils;
import com.noober.background.view.BLFrameLayout;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.nw.nawa.voice.R;

public final class RoomBackgroundViewHolder extends RecyclerView.ViewHolder {
    /**
     * Assigned once in the constructor and read by the adapter on every full and partial bind of
     * this row.
     */
    public final CardItemBinding binding;

    public RoomBackgroundViewHolder(ViewGroup viewGroup) {
        super(Q_2.i(viewGroup, R.layout.item_room_background, viewGroup, false));
        this.binding = bind(itemView);
    }

    // Looks up every required child view and fails with the resource name of the first missing one.
    private static CardItemBinding bind(View view) {
        // id tracks the lookup in progress, so the thrown message names the first missing child.
        // Because the lookups are nested, the children after a failure are not searched.
        int id = 2131362178;
        BLFrameLayout frameLayout = (BLFrameLayout) AppUtils.findChildViewById(2131362178, view);
        if (frameLayout != null) {
            id = 2131362423;
            ImageView firstImage = (ImageView) AppUtils.findChildViewById(2131362423, view);
            if (firstImage != null) {
                id = 2131362588;
                ImageView secondImage = (ImageView) AppUtils.findChildViewById(2131362588, view);
                if (secondImage != null) {
                    id = 2131362631;
                    ImageView thirdImage = (ImageView) AppUtils.findChildViewById(2131362631, view);
                    if (thirdImage != null) {
                        id = 2131362657;
                        ImageView fourthImage = (ImageView) AppUtils.findChildViewById(2131362657, view);
                        if (fourthImage != null) {
                            // ApplyUpMicViewHolder also looks up this ID. Each holder's search
                            // starts from its own root view, so the two layouts are resolved
                            // separately.
                            id = 2131362744;
                            ImageView fifthImage = (ImageView) AppUtils.findChildViewById(2131362744, view);
                            if (fifthImage != null) {
                                id = 2131362868;
                                BLLinearLayout linearLayout = (BLLinearLayout) AppUtils.findChildViewById(2131362868, view);
                                if (linearLayout != null) {
                                    id = R.id.tv_amount;
                                    TextView firstText = (TextView) AppUtils.findChildViewById(2131363499, view);
                                    if (firstText != null) {
                                        id = 2131363523;
                                        BLTextView backgroundText = (BLTextView) AppUtils.findChildViewById(2131363523, view);
                                        if (backgroundText != null) {
                                            id = 2131363644;
                                            TextView secondText = (TextView) AppUtils.findChildViewById(2131363644, view);
                                            if (secondText != null) {
                                                // The argument order decides which view each binding
                                                // field refers to. Several arguments share a type,
                                                // so reordering them would remap the adapter's
                                                // fields without a compile error.
                                                return new CardItemBinding((ConstraintLayout) view, frameLayout, firstImage,
                                                        secondImage, thirdImage, fourthImage, fifthImage, linearLayout,
                                                        firstText, backgroundText, secondText);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a failed lookup. The message carries the resource name of id rather
        // than the raw number.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
