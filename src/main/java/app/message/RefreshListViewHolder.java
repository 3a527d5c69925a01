/*
 * Builds a RecyclerView holder from the view Q_2.i returns for layout_set_age and requires three
 * children: a RecyclerView, a SmartRefreshLayout and a hint BLTextView. These are found in order
 * and wrapped with the root into an AvatarItemBinding.
 */
package app.message;

import app.click.AvatarItemBinding;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.datastore.preferences.protobuf.Q_2;
import androidx.recyclerview.widget.RecyclerView;

import app.util2.AppUtils;

import com.noober.background.view.BLTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.nw.nawa.voice.R;

public final class RefreshListViewHolder extends RecyclerView.ViewHolder {
    public final AvatarItemBinding binding;

    public RefreshListViewHolder(ViewGroup parent) {
        super(Q_2.i(parent, R.layout.layout_set_age, parent, false));
        // i tracks the ID being looked up so a failure names the first view that is absent.
        int i = R.id.refresh_recycler_view;
        RecyclerView recyclerView = (RecyclerView) AppUtils.findViewByIdRecursive(R.id.refresh_recycler_view, this.itemView);
        if (recyclerView != null) {
            i = R.id.srl_invite_friend;
            SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) AppUtils.findViewByIdRecursive(R.id.srl_invite_friend, this.itemView);
            if (smartRefreshLayout != null) {
                i = R.id.tv_hint_text;
                BLTextView bLTextView = (BLTextView) AppUtils.findViewByIdRecursive(R.id.tv_hint_text, this.itemView);
                if (bLTextView != null) {
                    // The root must be a LinearLayout for this cast to succeed. The return skips
                    // the throw.
                    this.binding = new AvatarItemBinding((LinearLayout) this.itemView, recyclerView, smartRefreshLayout, bLTextView, 7);
                    return;
                }
            }
        }
        // This is reached only if a lookup returned null, with i still naming that view.
        throw new NullPointerException("Missing required view with ID: ".concat(this.itemView.getResources().getResourceName(i)));
    }
}
