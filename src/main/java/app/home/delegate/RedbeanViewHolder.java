/*
 * Holder for the red bean row that inflates layout_redbean_view_holder and wraps its root and
 * amount text in a BannerItemBinding.
 */
package app.home.delegate;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.datastore.preferences.protobuf.Q_2;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.item.BannerItemBinding;

import app.util2.AppUtils;
import com.nw.nawa.voice.R;

public final class RedbeanViewHolder extends RecyclerView.ViewHolder {
    public final BannerItemBinding binding;

    public RedbeanViewHolder(ViewGroup viewGroup) {
        super(Q_2.i(viewGroup, R.layout.layout_redbean_view_holder, viewGroup, false));

        this.binding = bind(this.itemView);
    }

    /**
     * view_0228 only has to exist. id is updated before each lookup, so the thrown message names
     * the missing view, for example tv_amount when the icon exists but the text does not.
     */
    private static BannerItemBinding bind(View rootView) {
        int id = R.id.view_0228;

        if ((ImageView) AppUtils.findViewByIdRecursive(id, rootView) != null) {
            id = R.id.tv_amount;
            TextView textView = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
            if (textView != null) {
                return new BannerItemBinding(13, (ConstraintLayout) rootView, textView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
