/*
 * Row holder for the gift highlight list: the public constructor passes the view from Q_2.i to the
 * private one, which resolves the child views once into a MultiTypeBinding that the adapter reuses
 * on each bind. A layout missing any expected child fails when the holder is built, not later
 * during binding.
 */
package app.gift.highlight2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.datastore.preferences.protobuf.Q_2;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.MultiTypeBinding;

import app.util2.AppUtils;
import com.nw.nawa.voice.R;

public final class GiftHighLightViewHolder extends RecyclerView.ViewHolder {
    /**
     * Built once per holder; rebinding a recycled row reuses these references instead of searching
     * the view tree again.
     */
    public final MultiTypeBinding binding;

    public GiftHighLightViewHolder(ViewGroup parent) {
        this(Q_2.i(parent, 2131558773, parent, false));
    }

    private GiftHighLightViewHolder(View view) {
        super(view);
        // binding is assigned right after super(view), so it is set before the adapter can bind
        // this holder.
        this.binding = bind(view);
    }

    // Looks up the item's child views; a missing one fails with its resource name
    private static MultiTypeBinding bind(View view) {
        // missingId is set before every lookup, so the exception at the end names the first ID
        // that returned null.
        int missingId = 2131362337;
        ImageView iconView = (ImageView) AppUtils.findChildViewById(2131362337, view);
        if (iconView != null) {
            missingId = 2131362354;
            // These three lookups only check that the views exist; the views found are not passed
            // to the binding.
            if ((ImageView) AppUtils.findChildViewById(2131362354, view) != null) {
                missingId = 2131362368;
                if ((ImageView) AppUtils.findChildViewById(2131362368, view) != null) {
                    missingId = 2131362370;
                    if ((ImageView) AppUtils.findChildViewById(2131362370, view) != null) {
                        missingId = 2131362497;
                        ImageView giftView = (ImageView) AppUtils.findChildViewById(2131362497, view);
                        if (giftView != null) {
                            missingId = 2131362603;
                            ImageView receiverAvatarView = (ImageView) AppUtils.findChildViewById(2131362603, view);
                            if (receiverAvatarView != null) {
                                missingId = R.id.avatar;
                                ImageView senderAvatarView = (ImageView) AppUtils.findChildViewById(R.id.avatar, view);
                                if (senderAvatarView != null) {
                                    missingId = 2131363499;
                                    TextView valueView = (TextView) AppUtils.findChildViewById(2131363499, view);
                                    if (valueView != null) {
                                        missingId = 2131363681;
                                        TextView receiverNameView = (TextView) AppUtils.findChildViewById(2131363681, view);
                                        if (receiverNameView != null) {
                                            missingId = 2131363735;
                                            TextView senderNameView = (TextView) AppUtils.findChildViewById(2131363735, view);
                                            if (senderNameView != null) {
                                                // Arguments are positional: moving one changes which
                                                // MultiTypeBinding field it lands in, and so what
                                                // the adapter draws into it.
                                                return new MultiTypeBinding((ConstraintLayout) view, iconView, giftView,
                                                        receiverAvatarView, senderAvatarView, valueView,
                                                        receiverNameView, senderNameView);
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
        // getResourceName turns the numeric ID into its full resource name for the message, and
        // throws Resources.NotFoundException if the ID is unknown.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
