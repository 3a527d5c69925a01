/*
 * Builds a RecyclerView view holder for a multi-type chat item. The public constructor obtains a
 * root view from the parent and a layout id. bind checks that each required child exists and packs
 * them into a MultiTypeBinding. The last constructor hands the root to the ViewHolder as a
 * ConstraintLayout, and the binding field then gives callers typed access to the item's children.
 */
package app.chat3;

import app.binding.MultiTypeBinding;
import app.view.ViewFinder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.datastore.preferences.protobuf.Q_2;
import androidx.recyclerview.widget.RecyclerView;

import com.noober.background.view.BLFrameLayout;
import com.nw.nawa.voice.R;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public final MultiTypeBinding binding;

    public ItemViewHolder(ViewGroup parent) {
        this(Q_2.i(parent, 2131558455, parent, false));
    }

    private ItemViewHolder(View root) {
        this(root, bind(root));
    }

    private ItemViewHolder(View root, MultiTypeBinding binding) {
        // The root must be a ConstraintLayout; otherwise this cast throws a ClassCastException
        // before the binding is stored.
        super((ConstraintLayout) root);
        this.binding = binding;
    }

    // Looks up every required child view; throws when one of them is missing
    private static MultiTypeBinding bind(View root) {
        // id is reassigned just before each lookup, so when a lookup fails, the exception names
        // the literal for that view. Lookups run in a fixed order and stop at the first missing
        // child.
        int id = 2131362019;
        ConstraintLayout firstLayout = (ConstraintLayout) ViewFinder.findChildViewById(R.id.first_layout, root);
        if (firstLayout != null) {
            id = 2131362025;
            ConstraintLayout secondLayout = (ConstraintLayout) ViewFinder.findChildViewById(R.id.second_layout, root);
            if (secondLayout != null) {
                id = 2131362185;
                BLFrameLayout backgroundFrame = (BLFrameLayout) ViewFinder.findChildViewById(R.id.background_frame_item, root);
                if (backgroundFrame != null) {
                    id = 2131362193;
                    FrameLayout frameLayout = (FrameLayout) ViewFinder.findChildViewById(R.id.frame_layout_item, root);
                    if (frameLayout != null) {
                        id = 2131362604;
                        ImageView firstImage = (ImageView) ViewFinder.findChildViewById(R.id.iv_chat_avatar, root);
                        if (firstImage != null) {
                            id = 2131362666;
                            ImageView secondImage = (ImageView) ViewFinder.findChildViewById(R.id.second_image_item, root);
                            if (secondImage != null) {
                                id = 2131362738;
                                // This child must exist, but it is not kept in the binding.
                                if ((ImageView) ViewFinder.findChildViewById(R.id.item_item_view, root) != null) {
                                    id = 2131362739;
                                    ImageView thirdImage = (ImageView) ViewFinder.findChildViewById(R.id.third_image_item, root);
                                    if (thirdImage != null) {
                                        return new MultiTypeBinding((ConstraintLayout) root, firstLayout, secondLayout,
                                                backgroundFrame, frameLayout, firstImage, secondImage, thirdImage);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName itself throws Resources.NotFoundException if the literal is not a known
        // resource id.
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
