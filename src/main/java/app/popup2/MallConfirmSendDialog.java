/*
 * Presents a draggable popup for giving away days of an owned shop item. It shows the item's
 * picture, its total and giveable days, a minus/plus stepper for the days to give, and the days
 * that would remain. setupDialog fills the fixed texts from shop, sets the stepper images, calls
 * refreshRemainingDays once and attaches the step and button listeners. refreshRemainingDays
 * recomputes from giveDays and can be called again after giveDays changes. shop, giveDays and
 * quantity are shared with MallConfirmSendClickListener, which reads them when confirm is pressed.
 */
package app.popup2;

import android.content.Context;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.noober.background.view.BLTextView;
import com.noober.background.view.BLView;
import com.nw.nawa.voice.business.mall.entity.ShopEntity;

import app.valnoto.history.ActionDispatcher;
import app.binding.MallConfirmSendDialogBinding;
import app.handler.StyledText;
import app.image.ImageLoader;
import app.tracking.ViewUtils;
import app.ui.base.BaseDragPopup;
import app.util.ResourceUtils;
import app.view.ViewHelper;
import app.util2.AppUtils;

public final class MallConfirmSendDialog extends BaseDragPopup {

    public static final int DEFAULT = 0;
    /**
     * Days chosen to give; sent in the gift request and used to compute remainingDays.
     */
    public int giveDays;
    /**
     * Passed as the quantity of the gift request; nothing in this class changes it.
     */
    public int quantity;
    public int remainingDays;
    public ActionDispatcher sender;
    public ShopEntity shop;

    /**
     * Recomputes remainingDays from shop and giveDays and updates both day labels. It returns
     * early when there is no binding, and with no shop it updates only the give-days label.
     */
    public final void refreshRemainingDays() {
        MallConfirmSendDialogBinding mallConfirmSendDialogBinding = (MallConfirmSendDialogBinding) getMViewBinding();
        if (mallConfirmSendDialogBinding == null) {
            return;
        }
        mallConfirmSendDialogBinding.tvGiveDays.setText(ResourceUtils.getString(2131951721, String.valueOf(this.giveDays)));
        ShopEntity shopEntity = this.shop;
        if (shopEntity == null) {
            return;
        }
        int daysRemaining = shopEntity.getDaysRemaining();
        int giveDays = this.giveDays;
        // Example: 30 days remaining, a proportion of 2 and giveDays 5 give 30 - 2 * 5 = 20.
        // Nothing clamps the result, so a large giveDays yields a negative count.
        this.remainingDays = daysRemaining - shopEntity.getGiveDayProportion() * giveDays;
        StyledText styledText = new StyledText(ResourceUtils.getString(2131951665, String.valueOf(this.remainingDays)));
        // Every occurrence of these digits in the formatted text gets colored, not only the
        // inserted argument. For a negative count, the minus sign is part of the match.
        String valueOf2 = String.valueOf(this.remainingDays);
        // Highlight the remaining day count in the message
        if (!TextUtils.isEmpty(valueOf2)) {
            // i2 jumps past each match, so overlapping matches are not colored twice. The loop
            // stops when indexOf returns -1.
            int i2 = 0;
            do {
                i2 = styledText.toString().indexOf(valueOf2.toString(), i2);
                if (i2 != -1) {
                    ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ResourceUtils.getColor(2131099869));
                    int length = valueOf2.length() + i2;
                    if (i2 < length) {
                        styledText.setSpan(foregroundColorSpan, i2, length, styledText.spanFlags);
                    }
                    i2 += valueOf2.length();
                }
            } while (i2 != -1);
        }
        mallConfirmSendDialogBinding.tvRemainingDays.setText(styledText);
    }

    @Override
    public String getLogTag() {
        return "MallConfirmSendDialog";
    }

    @Override
    public int getImplLayoutId() {
        return 2131558564;
    }

    @Override
    public final void setupDialog() {
        super.setupDialog();
        MallConfirmSendDialogBinding mallConfirmSendDialogBinding = (MallConfirmSendDialogBinding) getMViewBinding();
        if (mallConfirmSendDialogBinding == null) {
            return;
        }
        ImageView imageView = mallConfirmSendDialogBinding.ivMinus;
        ImageView imageView2 = mallConfirmSendDialogBinding.ivPlus;
        ViewHelper.setup(mallConfirmSendDialogBinding.ivHeader);
        ShopEntity shopEntity = this.shop;
        // Without a shop, none of the item texts, stepper images or stepper listeners are set, and
        // only the two buttons below get listeners.
        if (shopEntity != null) {
            mallConfirmSendDialogBinding.tvTotalDays.setText(ResourceUtils.getString(2131951721, String.valueOf(shopEntity.getDaysRemaining())));
            ImageLoader.loadScaledImage(shopEntity.getPicUrl(), mallConfirmSendDialogBinding.ivProduct);
            StyledText styledText = new StyledText(ResourceUtils.getString(2131951783, String.valueOf(shopEntity.getCanGiveDays())));
            // As in refreshRemainingDays, every match of this digit string is highlighted.
            String valueOf = String.valueOf(shopEntity.getCanGiveDays());
            // Highlight the giveable day count in the message
            if (!TextUtils.isEmpty(valueOf)) {
                int i = 0;
                do {
                    i = styledText.toString().indexOf(valueOf.toString(), i);
                    if (i != -1) {
                        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ResourceUtils.getColor(2131099869));
                        int length = valueOf.length() + i;
                        if (i < length) {
                            styledText.setSpan(foregroundColorSpan, i, length, styledText.spanFlags);
                        }
                        i += valueOf.length();
                    }
                } while (i != -1);
            }
            mallConfirmSendDialogBinding.tvCanGiveDays.setText(styledText);
            // The tag tracks which stepper image is currently shown
            imageView.setTag(Integer.valueOf(2131232185));
            imageView.setImageResource(2131232185);
            // The plus image depends on whether exactly one day can be given, while the minus
            // image starts the same either way.
            if (shopEntity.getCanGiveDays() == 1) {
                imageView2.setTag(Integer.valueOf(2131232127));
                imageView2.setImageResource(2131232127);
            } else {
                imageView2.setTag(Integer.valueOf(2131232128));
                imageView2.setImageResource(2131232128);
            }
            // Runs before the stepper listeners are attached, so the remaining-days label is
            // filled from the current giveDays (0 unless set beforehand) when the dialog is first
            // shown.
            refreshRemainingDays();
            // Each step listener gets the binding and the dialog, with 0 for the minus image and 1
            // for the plus image.
            imageView.setOnClickListener(new MallConfirmSendStepClickListener(mallConfirmSendDialogBinding, this, 0));
            imageView2.setOnClickListener(new MallConfirmSendStepClickListener(mallConfirmSendDialogBinding, this, 1));
        }
        // Here action 0 is confirm and 1 is cancel, the reverse of MallConfirmDialog's numbering.
        ViewUtils.setClickListener(mallConfirmSendDialogBinding.tvConfirm, null, new MallConfirmSendClickListener(this, 0), 3);
        ViewUtils.setClickListener(mallConfirmSendDialogBinding.tvCancel, null, new MallConfirmSendClickListener(this, 1), 3);
    }

    @Override
    public MallConfirmSendDialogBinding getViewBinding() {
        View popupImplView = getPopupImplView();
        // i holds the ID being checked, so the exception names the first missing child. The chain
        // stops at the first null.
        int i = 2131362376;
        if (((ImageView) AppUtils.findChildViewById(2131362376, popupImplView)) != null) {
            i = 2131362441;
            ImageView imageView = (ImageView) AppUtils.findChildViewById(2131362441, popupImplView);
            if (imageView != null) {
                i = 2131362526;
                ImageView imageView2 = (ImageView) AppUtils.findChildViewById(2131362526, popupImplView);
                if (imageView2 != null) {
                    i = 2131362530;
                    ImageView imageView3 = (ImageView) AppUtils.findChildViewById(2131362530, popupImplView);
                    if (imageView3 != null) {
                        i = 2131362617;
                        ImageView imageView4 = (ImageView) AppUtils.findChildViewById(2131362617, popupImplView);
                        if (imageView4 != null) {
                            i = 2131362708;
                            if (((ImageView) AppUtils.findChildViewById(2131362708, popupImplView)) != null) {
                                i = 2131363488;
                                BLTextView bLTextView = (BLTextView) AppUtils.findChildViewById(2131363488, popupImplView);
                                if (bLTextView != null) {
                                    i = 2131363505;
                                    BLTextView bLTextView2 = (BLTextView) AppUtils.findChildViewById(2131363505, popupImplView);
                                    if (bLTextView2 != null) {
                                        i = 2131363523;
                                        TextView textView = (TextView) AppUtils.findChildViewById(2131363523, popupImplView);
                                        if (textView != null) {
                                            i = 2131363732;
                                            TextView textView2 = (TextView) AppUtils.findChildViewById(2131363732, popupImplView);
                                            if (textView2 != null) {
                                                i = 2131363737;
                                                TextView textView3 = (TextView) AppUtils.findChildViewById(2131363737, popupImplView);
                                                if (textView3 != null) {
                                                    i = 2131363832;
                                                    if (((TextView) AppUtils.findChildViewById(2131363832, popupImplView)) != null) {
                                                        i = 2131363841;
                                                        TextView textView4 = (TextView) AppUtils.findChildViewById(2131363841, popupImplView);
                                                        if (textView4 != null) {
                                                            i = 2131363964;
                                                            if (((BLView) AppUtils.findChildViewById(2131363964, popupImplView)) != null) {
                                                                // The root is cast to ConstraintLayout. Of the
                                                                // fourteen children checked, ten are kept in the
                                                                // binding and four are only checked for presence.
                                                                return new MallConfirmSendDialogBinding((ConstraintLayout) popupImplView, imageView, imageView2, imageView3, imageView4, bLTextView, bLTextView2, textView, textView2, textView3, textView4);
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
        throw new NullPointerException("Missing required view with ID: ".concat(popupImplView.getResources().getResourceName(i)));
    }

    public MallConfirmSendDialog(Context context) {
        super(context);
    }
}
