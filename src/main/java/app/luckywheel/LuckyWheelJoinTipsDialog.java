/*
 * Centered popup asking the user to confirm joining the lucky wheel. setupDialog shows the saved
 * LUCKY_WHEEL_JOIN_TIPS flag as the toggle's selected state, writes joinCount and the cached
 * config's winner rate into the rate text, and wires cancel and confirm to JoinTipsClickListener
 * kinds 0 and 1. getViewBinding checks six views by id and throws naming the first missing one.
 */
package app.luckywheel;

import app.binding.RankItemBinding;
import app.ui.base.BaseCenterPopup;
import app.tracking.ViewUtils;
import app.anniversary2.ClickHandler;
import app.util2.AppUtils;
import app.util.pair.SafeLazy;
import prefs.PreferenceStore;
import app.util.ResourceUtils;
import app.task.RequestSigner;
import com.nw.nawa.voice.business.room.lucky_wheel.entity.LuckyWheelConfigEntity;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLTextView;

public final class LuckyWheelJoinTipsDialog extends BaseCenterPopup<RankItemBinding> {
    /**
     * Run by JoinTipsClickListener kind 1 before it dismisses; null means confirm only closes.
     */
    public LuckyWheelDialogAction onConfirm;
    /**
     * Read once in setupDialog, so it must be set before the dialog is set up or the text shows 0.
     */
    public int joinCount;

    @Override
    public int getImplLayoutId() {
        return 2131558555;
    }

    @Override
    public String getLogTag() {
        return "LuckyWheelJoinTipsDialog";
    }

    public LuckyWheelJoinTipsDialog(Context context) {
        super(context);
    }

    @Override
    public final void setupDialog() {
        super.setupDialog();
        RankItemBinding mViewBinding = this.getMViewBinding();
        if (mViewBinding != null) {
            ImageView imageViewB = mViewBinding.toggleButton;
            SafeLazy safeLazy = PreferenceStore.store;
            // An unsaved flag reads as false; the toggle's handler, ClickHandler kind 4, gets the
            // binding rather than the dialog.
            imageViewB.setSelected(PreferenceStore.getInstance().getBoolean("LUCKY_WHEEL_JOIN_TIPS", false));
            imageViewB.setOnClickListener(new ClickHandler(4, mViewBinding));
            TextView textView = mViewBinding.rateText;
            String strValueOf = String.valueOf(this.joinCount);
            LuckyWheelConfigEntity config = AppConfig.config;
            // With no cached AppConfig.config, null is joined with "%" for the rate; this dialog
            // does not fetch the config itself.
            textView.setText(ResourceUtils.getString(2131952221, strValueOf, RequestSigner.concat(config != null ? config.getWinnerRateFee() : null, "%")));
            ViewUtils.setClickListener(mViewBinding.cancelButton, null, new JoinTipsClickListener(this, 0), 3);
            ViewUtils.setClickListener(mViewBinding.confirmButton, null, new JoinTipsClickListener(this, 1), 3);
        }
    }

    @Override
    public RankItemBinding getViewBinding() {
        View popupImplView = getPopupImplView();
        // i tracks the id being checked, so the exception names the first missing view.
        int i = 2131362657;
        ImageView imageViewA = (ImageView) AppUtils.findViewByIdRecursive(2131362657, popupImplView);
        if (imageViewA != null) {
            i = 2131363488;
            BLTextView bLTextViewA = (BLTextView) AppUtils.findViewByIdRecursive(2131363488, popupImplView);
            if (bLTextViewA != null) {
                i = 2131363505;
                TextView textViewA = (TextView) AppUtils.findViewByIdRecursive(2131363505, popupImplView);
                if (textViewA != null) {
                    i = 2131363506;
                    TextView textViewA2 = (TextView) AppUtils.findViewByIdRecursive(2131363506, popupImplView);
                    if (textViewA2 != null) {
                        i = 2131363765;
                        TextView textViewA3 = (TextView) AppUtils.findViewByIdRecursive(2131363765, popupImplView);
                        if (textViewA3 != null) {
                            i = 2131363832;
                            TextView textViewA4 = (TextView) AppUtils.findViewByIdRecursive(2131363832, popupImplView);
                            if (textViewA4 != null) {
                                // The last two text views are checked for presence only; the root,
                                // image, BLTextView and first two text views are stored.
                                return new RankItemBinding((BLConstraintLayout) popupImplView, imageViewA, bLTextViewA, textViewA, textViewA2);
                            }
                        }
                    }
                }
            }
        }
        String resourceName = popupImplView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
