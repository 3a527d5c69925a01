/*
 * Builds a popup whose whole content is one TextView, used to preview a chat bubble. setupDialog
 * reads the text field once. When text is null or empty, the view shows a sample string from
 * resources. Otherwise text is treated as an image URL and loaded through Glide at a size taken
 * from the screen width, and the result goes to ImageLoadCallback together with that sample
 * string. Set text before setupDialog runs, since later changes are not read.
 */
package app.dialog.preview;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.binding.BubblePreviewBinding;
import app.dialogs.ClickHandler;
import app.image.GlideRequestBuilder;
import app.image.GlideRequestManager;
import app.image.ImageLoadListener;
import app.tracking.ViewUtils;
import app.ui.base.BaseCenterPopup;

import app.util.ResourceUtils;

import imageload.RequestLoader;

import com.bumptech.glide.Glide;

public final class BubblePreviewDialog extends BaseCenterPopup {
    public static final int defaultValue;
    public String text;

    @Override // app.ui.base.BaseCenterPopup
    public int getImplLayoutId() {
        return 2131558498;
    }

    @Override // app.ui.base.BaseCenterPopup
    public String getLogTag() {
        return "BubblePreviewDialog";
    }

    @Override // app.ui.base.BaseCenterPopup
    public BubblePreviewBinding getViewBinding() {
        View popupImplView = getPopupImplView();
        if (popupImplView == null) {
            throw new NullPointerException("rootView");
        }
        // The popup's root view is the TextView itself, so the same object fills both binding
        // fields; a layout with another root type throws ClassCastException here.
        TextView textView = (TextView) popupImplView;
        return new BubblePreviewBinding(textView, textView);
    }

    @Override // app.ui.base.BaseCenterPopup
    public void setupDialog() {
        super.setupDialog();
        String sampleText = ResourceUtils.getString(2131953023, null);
        BubblePreviewBinding binding = (BubblePreviewBinding) getMViewBinding();
        // With no binding, neither the text nor the click listener is set.
        if (binding != null) {
            TextView textView = binding.tvBubble;
            String bubbleUrl = this.text;
            if (bubbleUrl == null || bubbleUrl.length() == 0) {
                textView.setText(sampleText);
            } else {
                // Preview size derives from a third of the screen width.
                int third = ResourceUtils.getScreenWidth() / 3;
                // With a 1080 px wide screen, third is 360, so the request is 309 by 205 px and
                // the callback gets 108 and 79.
                int width = (int) (0.86f * third);
                int height = (int) (third * 0.57f);
                Context context = getContext();
                String url = this.text;
                ImageLoadCallback imageLoadCallback = new ImageLoadCallback(textView, sampleText, (int) (0.3f * third), (int) (0.22f * third), 0);
                // Without a context the load is skipped and the callback is invoked at once with
                // null, so it still runs, just with no image.
                if (context != null && url != null && url.length() != 0) {
                    RequestLoader.load((GlideRequestManager) Glide.with(context), url).applyDefaultOptions().applyIconOptions()
                            .addListener(new ImageLoadListener(imageLoadCallback, 0)).submit(width, height);
                } else {
                    imageLoadCallback.invoke(null);
                }
            }
            // The listener is attached on both branches, after the text or the image request has
            // been set up.
            ViewUtils.setClickListener(textView, null, new app.dialogs.ClickHandler(27, this), 3);
        }
    }

    public BubblePreviewDialog(Context context) {
        super(context);
    }

    static {
        defaultValue = 0;
    }
}
