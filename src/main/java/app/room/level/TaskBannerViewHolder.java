/*
 * Builds a row holder from layout resource 2131558843 by looking up nine required child views in a
 * fixed order and wrapping them in a GiftItemHolder. The id variable always holds the id currently
 * being looked up. When a lookup returns null, the code leaves the labelled block and reports that
 * id's resource name in a NullPointerException.
 */
package app.room.level;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.datastore.preferences.protobuf.Q_2;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.GiftItemHolder;
import app.util2.AppUtils;

import com.nw.nawa.voice.weight.MarqueeTextView;

public final class TaskBannerViewHolder extends RecyclerView.ViewHolder {

    public final GiftItemHolder binding;

    public TaskBannerViewHolder(ViewGroup parent) {
        // Q_2.i receives the parent twice and false. Its returned view becomes itemView, which
        // every lookup below searches.
        super(Q_2.i(parent, 2131558843,
                parent, false));
        View root = this.itemView;
        int id = 2131362308;
        GiftItemHolder holder;
        // Each null check breaks out of this block. Only a non-null result from the last lookup
        // assigns binding and returns, so the final field is set once or the constructor throws.
        found: {
            ImageView iv2 = (ImageView) AppUtils.findViewByIdRecursive(id, root);
            if (iv2 == null) {
                break found;
            }
            id = 2131362443;
            ImageView iv3 = (ImageView) AppUtils.findViewByIdRecursive(id, root);
            if (iv3 == null) {
                break found;
            }
            id = 2131362480;
            ImageView iv4 = (ImageView) AppUtils.findViewByIdRecursive(id, root);
            if (iv4 == null) {
                break found;
            }
            id = 2131362637;
            ImageView endCap = (ImageView) AppUtils.findViewByIdRecursive(id, root);
            if (endCap == null) {
                break found;
            }
            id = 2131362644;
            ImageView iv5 = (ImageView) AppUtils.findViewByIdRecursive(id, root);
            if (iv5 == null) {
                break found;
            }
            id = 2131362669;
            ImageView iv6 = (ImageView) AppUtils.findViewByIdRecursive(id, root);
            if (iv6 == null) {
                break found;
            }
            id = 2131363581;
            TextView tvGiftPrice = (TextView) AppUtils.findViewByIdRecursive(id, root);
            if (tvGiftPrice == null) {
                break found;
            }
            id = 2131363621;
            MarqueeTextView tvGiftName = (MarqueeTextView) AppUtils.findViewByIdRecursive(id, root);
            if (tvGiftName == null) {
                break found;
            }
            id = 2131363644;
            TextView tvBannerText = (TextView) AppUtils.findViewByIdRecursive(id, root);
            if (tvBannerText != null) {
                holder = new GiftItemHolder((ConstraintLayout) root,
                        iv2, iv3, iv4, endCap, iv5, iv6, tvGiftPrice, tvGiftName, tvBannerText);
                this.binding = holder;
                return;
            }
        }
        // Here id is the first id whose lookup failed. For example, if the third lookup fails it
        // is 2131362480, and that id's resource name goes into the message.
        String name = root.getResources().getResourceName(+ id);
        throw new NullPointerException("Missing required view with ID: " + name);
    }
}
