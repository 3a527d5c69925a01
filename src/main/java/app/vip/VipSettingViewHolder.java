/*
 * Wraps the row view returned by Q_2.i for the parent and a layout id. It collects three
 * ImageViews and two TextViews into a BannerBinding rooted at the row's BLConstraintLayout. Each
 * lookup runs only after the one before it succeeds, so a constructed holder always has all five
 * views.
 */
package app.vip;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.datastore.preferences.protobuf.Q_2;
import androidx.recyclerview.widget.RecyclerView;

import com.noober.background.view.BLConstraintLayout;

import app.widget.BannerBinding;

import app.util2.AppUtils;

public final class VipSettingViewHolder extends RecyclerView.ViewHolder {
    public final BannerBinding binding;

    public VipSettingViewHolder(ViewGroup viewGroup) {
        this(Q_2.i(viewGroup, 2131558873, viewGroup, false));
    }

    private VipSettingViewHolder(View view) {
        super(view);
        // i is set to each id just before that id is looked up. When a view is missing, the
        // exception message therefore gives that view's resource name and not a neighbour's.
        int i = 2131362542;
        ImageView imageView = (ImageView) AppUtils.findViewByIdRecursive(2131362542, view);
        if (imageView != null) {
            i = 2131362688;
            ImageView imageView2 = (ImageView) AppUtils.findViewByIdRecursive(2131362688, view);
            if (imageView2 != null) {
                i = 2131362697;
                ImageView imageView3 = (ImageView) AppUtils.findViewByIdRecursive(2131362697, view);
                if (imageView3 != null) {
                    i = 2131363506;
                    TextView textView = (TextView) AppUtils.findViewByIdRecursive(2131363506, view);
                    if (textView != null) {
                        i = 2131363832;
                        TextView textView2 = (TextView) AppUtils.findViewByIdRecursive(2131363832, view);
                        if (textView2 != null) {
                            // VipSettingDelegate reads this binding through its switchImage,
                            // statusImage, iconImage, titleText and contentText fields, so the
                            // layout must provide every view found above. The root must be a
                            // BLConstraintLayout, or the cast fails.
                            this.binding = new BannerBinding((BLConstraintLayout) view, imageView, imageView2, imageView3, textView, textView2, 1);
                            return;
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the recorded id into a
        // readable name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
