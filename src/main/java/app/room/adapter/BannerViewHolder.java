/*
 * Creates a holder for the layout_banner view and resolves its five required children into a
 * BannerBinding once, at construction. The super call makes the new view itemView, and bind then
 * searches it. BannerBinding is the same type whose views RoomBackgroundPageListener fades while
 * pages scroll.
 */
package app.room.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.datastore.preferences.protobuf.Q_2;
import androidx.recyclerview.widget.RecyclerView;

import app.util2.AppUtils;
import com.nw.nawa.voice.R;
import com.nw.nawa.voice.weight.NoScrollRecyclerView;
import com.zhpan.bannerview.BannerViewPager;

import banner.BannerBinding;

public final class BannerViewHolder extends RecyclerView.ViewHolder {
    /**
     * Filled once and never replaced. It holds the banner pager, an image, two recycler views and
     * a text view.
     */
    public final BannerBinding binding;

    public BannerViewHolder(ViewGroup viewGroup) {
        super(Q_2.i(viewGroup, R.layout.layout_banner, viewGroup, false));
        this.binding = bind(itemView);
    }

    // Looks up every required child view and fails with the resource name of the first missing one.
    private static BannerBinding bind(View view) {
        // Each step updates id before its lookup. On failure the message names the first child
        // that was not found, and the children after it are not searched.
        int id = 2131361906;
        BannerViewPager bannerPager = (BannerViewPager) AppUtils.findChildViewById(2131361906, view);
        if (bannerPager != null) {
            id = 2131362656;
            ImageView imageView = (ImageView) AppUtils.findChildViewById(2131362656, view);
            if (imageView != null) {
                id = 2131363218;
                NoScrollRecyclerView noScrollRecyclerView = (NoScrollRecyclerView) AppUtils.findChildViewById(2131363218, view);
                if (noScrollRecyclerView != null) {
                    id = 2131363261;
                    RecyclerView recyclerView = (RecyclerView) AppUtils.findChildViewById(2131363261, view);
                    if (recyclerView != null) {
                        id = 2131363527;
                        TextView textView = (TextView) AppUtils.findChildViewById(2131363527, view);
                        if (textView != null) {
                            // The root must be a ConstraintLayout for this cast to succeed. The
                            // other children are passed in the order they were looked up.
                            return new BannerBinding((ConstraintLayout) view, bannerPager, imageView,
                                    noScrollRecyclerView, recyclerView, textView, 3);
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
