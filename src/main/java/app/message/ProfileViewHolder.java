/*
 * Builds a RecyclerView holder whose itemView is the view Q_2.i returns for
 * adapter_message_push_item, then checks fifteen child views by ID in a fixed nested order. Twelve
 * of them are kept and passed with the root into a NoticeItemBinding. Three, looked up by raw
 * numeric IDs, are only tested for presence. Each lookup runs only after the previous one
 * succeeded. The first missing view stops construction with an exception naming its resource.
 */
package app.message;

import app.binding.NoticeItemBinding;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.datastore.preferences.protobuf.Q_2;
import androidx.recyclerview.widget.RecyclerView;

import app.util2.AppUtils;

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLTextView;
import com.nw.nawa.voice.R;
import com.noober.background.view.BLView;

public final class ProfileViewHolder extends RecyclerView.ViewHolder {
    public final NoticeItemBinding binding;

    public ProfileViewHolder(ViewGroup parent) {
        super(Q_2.i(parent, R.layout.adapter_message_push_item, parent, false));
        // i is updated before every lookup so it always names the view being searched for. The
        // throw at the end reports exactly the first one that came back null.
        int i = R.id.ad_fl_image;
        BLConstraintLayout bLConstraintLayout = (BLConstraintLayout) AppUtils.findViewByIdRecursive(R.id.ad_fl_image, this.itemView);
        if (bLConstraintLayout != null) {
            // This view is only checked for presence and then discarded. It is not passed to the
            // binding, but its absence still aborts construction through the same throw.
            i = 2131362321;
            if ((ImageView) AppUtils.findViewByIdRecursive(2131362321, this.itemView) != null) {
                i = R.id.bubble1;
                // The four bubble images are fetched one after another. Each must be found before
                // the next is tried, so a missing bubble2 means bubble3 and bubble4 are never
                // searched.
                ImageView imageView = (ImageView) AppUtils.findViewByIdRecursive(R.id.bubble1, this.itemView);
                if (imageView != null) {
                    i = R.id.bubble2;
                    ImageView imageView2 = (ImageView) AppUtils.findViewByIdRecursive(R.id.bubble2, this.itemView);
                    if (imageView2 != null) {
                        i = R.id.bubble3;
                        ImageView imageView3 = (ImageView) AppUtils.findViewByIdRecursive(R.id.bubble3, this.itemView);
                        if (imageView3 != null) {
                            i = R.id.bubble4;
                            ImageView imageView4 = (ImageView) AppUtils.findViewByIdRecursive(R.id.bubble4, this.itemView);
                            if (imageView4 != null) {
                                i = R.id.iv_close;
                                ImageView imageView5 = (ImageView) AppUtils.findViewByIdRecursive(R.id.iv_close, this.itemView);
                                if (imageView5 != null) {
                                    // This is another presence-only check under a raw numeric ID.
                                    // The TextView it finds is not stored.
                                    i = 2131363579;
                                    if ((TextView) AppUtils.findViewByIdRecursive(2131363579, this.itemView) != null) {
                                        i = R.id.nomal;
                                        TextView textView = (TextView) AppUtils.findViewByIdRecursive(R.id.nomal, this.itemView);
                                        if (textView != null) {
                                            i = R.id.tvDescription;
                                            TextView textView2 = (TextView) AppUtils.findViewByIdRecursive(R.id.tvDescription, this.itemView);
                                            if (textView2 != null) {
                                                i = R.id.tvSendBtn;
                                                BLTextView bLTextView = (BLTextView) AppUtils.findViewByIdRecursive(R.id.tvSendBtn, this.itemView);
                                                if (bLTextView != null) {
                                                    // This is the third presence-only check. Like the
                                                    // other two, it guards the layout shape without
                                                    // keeping the view.
                                                    i = 2131363970;
                                                    if ((BLView) AppUtils.findViewByIdRecursive(2131363970, this.itemView) != null) {
                                                        i = R.id.tv_show;
                                                        BLView bLView = (BLView) AppUtils.findViewByIdRecursive(R.id.tv_show, this.itemView);
                                                        if (bLView != null) {
                                                            i = R.id.v3;
                                                            BLView bLView2 = (BLView) AppUtils.findViewByIdRecursive(R.id.v3, this.itemView);
                                                            if (bLView2 != null) {
                                                                i = R.id.v_hot_bubble;
                                                                BLView bLView3 = (BLView) AppUtils.findViewByIdRecursive(R.id.v_hot_bubble, this.itemView);
                                                                if (bLView3 != null) {
                                                                    // The root itemView is cast to ConstraintLayout. The
                                                                    // twelve stored views are passed in lookup order,
                                                                    // which the binding constructor's parameter order
                                                                    // must match.
                                                                    this.binding = new NoticeItemBinding((ConstraintLayout) this.itemView, bLConstraintLayout, imageView, imageView2, imageView3, imageView4, imageView5, textView, textView2, bLTextView, bLView, bLView2, bLView3, 3);
                                                                    return;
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
                        }
                    }
                }
            }
        }
        // This is reached only when one of the fifteen lookups returned null. The message names
        // that view through getResourceName applied to i, for example the resource name of
        // R.id.iv_close if the close icon was missing.
        throw new NullPointerException("Missing required view with ID: ".concat(this.itemView.getResources().getResourceName(i)));
    }
}
