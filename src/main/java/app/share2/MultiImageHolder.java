/*
 * Row holder for the marquee layout: its constructor looks up ten required child views (seven
 * images, two text views and a MarqueeTextView) and wraps them with the root in a
 * MarqueeItemBinding. Lookups run one after another, each only if the previous one succeeded, and
 * the first missing view aborts construction with an exception naming it.
 */
package app.share2;

import app.binding.MarqueeItemBinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.datastore.preferences.protobuf.Q_2;
import androidx.recyclerview.widget.RecyclerView;

import com.nw.nawa.voice.R;
import com.nw.nawa.voice.weight.MarqueeTextView;

import app.util2.AppUtils;

public final class MultiImageHolder extends RecyclerView.ViewHolder {
    public final MarqueeItemBinding binding;

    public MultiImageHolder(@NonNull ViewGroup parent) {
        super(Q_2.i(parent, R.layout.marquee_item, parent, false));

        // viewId is reassigned before each lookup, so after a null result it still holds the
        // failed ID for the message at the end.
        View rootView = this.itemView;
        int viewId = R.id.tv_price;
        ImageView firstImage = (ImageView) AppUtils.findViewByIdRecursive(viewId, rootView);
        if (firstImage != null) {
            // Several IDs here are integer literals rather than R.id names; they are looked up and
            // reported the same way.
            viewId = 2131362401;
            ImageView secondImage = (ImageView) AppUtils.findViewByIdRecursive(viewId, rootView);
            if (secondImage != null) {
                viewId = 2131362480;
                ImageView thirdImage = (ImageView) AppUtils.findViewByIdRecursive(viewId, rootView);
                if (thirdImage != null) {
                    viewId = R.id.tv_spend;
                    ImageView fourthImage = (ImageView) AppUtils.findViewByIdRecursive(viewId, rootView);
                    if (fourthImage != null) {
                        viewId = 2131362669;
                        ImageView fifthImage = (ImageView) AppUtils.findViewByIdRecursive(viewId, rootView);
                        if (fifthImage != null) {
                            viewId = 2131362744;
                            ImageView sixthImage = (ImageView) AppUtils.findViewByIdRecursive(viewId, rootView);
                            if (sixthImage != null) {
                                viewId = 2131362755;
                                ImageView seventhImage = (ImageView) AppUtils.findViewByIdRecursive(viewId, rootView);
                                if (seventhImage != null) {
                                    viewId = 2131363581;
                                    TextView firstText = (TextView) AppUtils.findViewByIdRecursive(viewId, rootView);
                                    if (firstText != null) {
                                        viewId = 2131363621;
                                        // A view found under this ID that is not a MarqueeTextView
                                        // throws ClassCastException here rather than the
                                        // missing-view error; the same holds for every cast in
                                        // this chain.
                                        MarqueeTextView marqueeText =
                                                (MarqueeTextView) AppUtils.findViewByIdRecursive(viewId, rootView);
                                        if (marqueeText != null) {
                                            viewId = 2131363644;
                                            TextView secondText = (TextView) AppUtils.findViewByIdRecursive(viewId, rootView);
                                            if (secondText != null) {
                                                // The root must be a ConstraintLayout for this cast;
                                                // the views are passed in lookup order, the seven
                                                // images first and then the three texts.
                                                this.binding = new MarqueeItemBinding((ConstraintLayout) rootView,
                                                        firstImage, secondImage, thirdImage, fourthImage, fifthImage,
                                                        sixthImage, seventhImage, firstText, marqueeText, secondText, 1);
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
        // Reached only when a lookup returned null, since every success path returns; for example,
        // if the first nine views are found and the last is absent, the message names ID
        // 2131363644.
        String resourceName = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
