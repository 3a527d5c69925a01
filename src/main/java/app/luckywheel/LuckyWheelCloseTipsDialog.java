/*
 * Centered popup showing AppConfig.musicPlayCount in a formatted message with a confirm button,
 * and running a delayed task while it is open. setupDialog fills the text and wires the button
 * when a binding exists, then, in every case, re-posts countdownRunnable to run 3000 ms later.
 * onDismissDialog cancels that runnable and everything else on the queue before the base dismissal
 * runs. getViewBinding checks four views by id and throws naming the first one missing.
 */
package app.luckywheel;

import app.binding.LuckyWheelCloseTipsBinding;
import app.ui.base.BaseCenterPopup;
import app.handler.MainHandlerQueue;
import ui.util.DispatchRunnable;
import app.tracking.ViewUtils;
import app.anniversary2.ClickHandler;
import app.util2.AppUtils;
import host.HostActivity;
import app.util.ResourceUtils;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.noober.background.view.BLView;

public final class LuckyWheelCloseTipsDialog extends BaseCenterPopup<LuckyWheelCloseTipsBinding> {
    public static final int DEFAULT_FLAG;
    public final MainHandlerQueue countdownHandler = new MainHandlerQueue();
    /**
     * DispatchRunnable kind 12 holding this dialog; it is what runs after the delay.
     */
    public final DispatchRunnable countdownRunnable = new DispatchRunnable(12, this);

    @Override
    public int getImplLayoutId() {
        return 2131558554;
    }

    @Override
    public String getLogTag() {
        return "LuckyWheelCloseTipsDialog";
    }

    public LuckyWheelCloseTipsDialog(HostActivity activity) {
        super(activity);
    }

    @Override
    public final void setupDialog() {
        super.setupDialog();
        LuckyWheelCloseTipsBinding mViewBinding = this.getMViewBinding();
        if (mViewBinding != null) {
            TextView messageText = mViewBinding.messageText;
            // The count is read when setupDialog runs, so a later change to musicPlayCount does
            // not reach an open dialog.
            String strValueOf = String.valueOf(AppConfig.musicPlayCount);
            messageText.setText(ResourceUtils.getString(2131952220, strValueOf));
            ViewUtils.setClickListener(mViewBinding.confirmButton, null, new ClickHandler(3, this), 3);
        }
        // Cancelling first means a repeated setupDialog does not queue the runnable a second time.
        this.countdownHandler.cancel(this.countdownRunnable);

        this.countdownHandler.postDelayed(this.countdownRunnable, 3000L);
    }

    @Override
    public final void onDismissDialog() {
        MainHandlerQueue mainHandlerQueue = this.countdownHandler;
        DispatchRunnable dispatchRunnable = this.countdownRunnable;
        mainHandlerQueue.cancel(dispatchRunnable);
        // After removing the runnable, cancelAll clears anything else still queued on this
        // handler.
        mainHandlerQueue.cancelAll();
        super.onDismissDialog();
    }

    @Override
    public LuckyWheelCloseTipsBinding getViewBinding() {
        View popupImplView = getPopupImplView();
        // i always holds the id being checked, so the exception names the first view that was not
        // found.
        int i = 2131362439;
        ImageView imageViewA = (ImageView) AppUtils.findViewByIdRecursive(2131362439, popupImplView);
        if (imageViewA != null) {
            i = 2131363505;
            TextView textViewA = (TextView) AppUtils.findViewByIdRecursive(2131363505, popupImplView);
            if (textViewA != null) {
                i = 2131363506;
                TextView textViewA2 = (TextView) AppUtils.findViewByIdRecursive(2131363506, popupImplView);
                if (textViewA2 != null) {
                    i = 2131363937;
                    BLView bLViewA = (BLView) AppUtils.findViewByIdRecursive(2131363937, popupImplView);
                    if (bLViewA != null) {
                        // Only the root and the two text views go into the binding; the image and
                        // the BLView are checked for presence only.
                        return new LuckyWheelCloseTipsBinding((ConstraintLayout) popupImplView, textViewA, textViewA2);
                    }
                }
            }
        }
        String resourceName = popupImplView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    static {
        DEFAULT_FLAG = 0;
    }
}
