/*
 * Recycler view holder whose item view comes from Q_2.i, given the parent, a layout id and false.
 * The constructor then binds that root into a VipAvatarItemBinding with three ImageViews found by
 * id. Binding fails fast with a NullPointerException that names the first id not found.
 */
package app.holder2;

import app.binding.VipAvatarItemBinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.datastore.preferences.protobuf.Q_2;
import androidx.recyclerview.widget.RecyclerView;

import app.util2.AppUtils;

public final class EffectViewHolder extends RecyclerView.ViewHolder
{
    public final VipAvatarItemBinding binding;

    public EffectViewHolder(ViewGroup parent) {
        super(Q_2.i(parent, 2131558855, parent, false));
        binding = bindViews(itemView);
    }
    private static VipAvatarItemBinding bindViews(View rootView) {
        String concat;
        // i tracks the id being looked up, so the failure message names exactly the view that was
        // missing.
        int i = 2131362308;
        ImageView imageView1 = (ImageView) AppUtils.findViewByIdRecursive(2131362308, rootView);
        if (imageView1 != null) {
            i = 2131362735;
            ImageView imageView2 = (ImageView) AppUtils.findViewByIdRecursive(2131362735, rootView);
            if (imageView2 != null) {
                i = 2131362744;
                ImageView imageView3 = (ImageView) AppUtils.findViewByIdRecursive(2131362744, rootView);
                if (imageView3 != null) {
                    // The root must be a ConstraintLayout, or the cast throws ClassCastException.
                    return new VipAvatarItemBinding((ConstraintLayout)rootView, imageView1, imageView2, imageView3, 6);
                }
            }
        }
        concat = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(i));
        throw new NullPointerException(concat);
    }
}
