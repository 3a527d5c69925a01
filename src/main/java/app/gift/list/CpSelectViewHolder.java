/*
 * Builds a VipAvatarItemBinding for one list row from the View returned by Q_2.i with the
 * vip_avatar_item layout. It looks up three required ImageViews by resource id and, if any is
 * absent, throws with the resource name of the first missing id.
 */
package app.gift.list;

import app.binding.VipAvatarItemBinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.datastore.preferences.protobuf.Q_2;
import androidx.recyclerview.widget.RecyclerView;

import com.nw.nawa.voice.R;

import app.util2.AppUtils;

public final class CpSelectViewHolder extends RecyclerView.ViewHolder {
    public final VipAvatarItemBinding binding;

    public CpSelectViewHolder(ViewGroup parent) {
        super(Q_2.i(parent, R.layout.vip_avatar_item, parent, false));
        View view = itemView;
        // id of the view being looked up, reported if it is missing
        int missingId = 2131362512;
        // Lookups run in order, and missingId is advanced before each one, so the exception names
        // exactly the first view that was not found.
        ImageView iconView = (ImageView) AppUtils.findChildViewById(2131362512, view);
        if (iconView != null) {
            missingId = 2131362527;
            ImageView leftAvatarView = (ImageView) AppUtils.findChildViewById(2131362527, view);
            if (leftAvatarView != null) {
                missingId = 2131362619;
                ImageView rightAvatarView = (ImageView) AppUtils.findChildViewById(2131362619, view);
                if (rightAvatarView != null) {
                    // The row's root view is cast to ConstraintLayout, and the binding's last
                    // argument is 0 for this holder.
                    binding = new VipAvatarItemBinding((ConstraintLayout) view, iconView, leftAvatarView, rightAvatarView, 0);
                    return;
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
