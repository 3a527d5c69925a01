/*
 * Shows a centered confirmation for a mall purchase: the message text with every occurrence of a
 * keyword colored, the shop item's effective time, picture and gold price, and cancel and confirm
 * buttons. setupDialog reads content, keyword, shop and confirmAction's owner fields once, so
 * callers assign them before it runs. getViewBinding checks that all required children exist and
 * builds the binding, which setupDialog then fills. Both buttons share MallConfirmClickListener,
 * told apart by action 0 for cancel and 1 for confirm.
 */
package app.popup2;

import android.content.Context;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLTextView;
import com.noober.background.view.BLView;
import com.nw.nawa.voice.business.mall.entity.ShopEntity;

import app.binding.MallConfirmDialogBinding;
import app.handler.StyledText;
import app.image.ImageLoader;
import app.tracking.ViewUtils;
import app.ui.base.BaseCenterPopup;
import callback.Callback;
import app.util.ResourceUtils;
import app.util2.AppUtils;

public final class MallConfirmDialog extends BaseCenterPopup {

    public static final int DEFAULT = 0;
    /**
     * Run by the confirm button just before the dialog closes; it may stay null.
     */
    public Callback confirmAction;
    /**
     * Message body; every match of keyword inside it is colored.
     */
    public String content;
    /**
     * Substring to highlight in content; null or empty leaves the message plain.
     */
    public String keyword;
    /**
     * Source of the effective time, picture URL and gold price; each of those reads falls back to
     * null when unset.
     */
    public ShopEntity shop;

    @Override
    public String getLogTag() {
        return "MallConfirmDialog";
    }

    @Override
    public int getImplLayoutId() {
        return 2131558563;
    }

    @Override
    public final void setupDialog() {
        super.setupDialog();
        MallConfirmDialogBinding mallConfirmDialogBinding = (MallConfirmDialogBinding) getMViewBinding();
        if (mallConfirmDialogBinding == null) {
            return;
        }
        StyledText styledText = new StyledText(this.content);
        String str = this.keyword;
        // Highlight every occurrence of the keyword in the content
        if (!TextUtils.isEmpty(str)) {
            // Search start offset; after each match it jumps past the whole match, so overlapping
            // matches are skipped. Example: with content "aaa" and keyword "aa", only offsets 0 to
            // 2 are colored, because the next search starts at 2, finds nothing and returns -1,
            // which ends the loop.
            int i = 0;
            do {
                i = styledText.toString().indexOf(str.toString(), i);
                if (i != -1) {
                    // A fresh span object is created per match, because setting an already
                    // attached span again on a Spannable moves it instead of adding a second
                    // highlight.
                    ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ResourceUtils.getColor(2131099870));
                    int length = str.length() + i;
                    if (i < length) {
                        styledText.setSpan(foregroundColorSpan, i, length, styledText.spanFlags);
                    }
                    i += str.length();
                }
            } while (i != -1);
        }
        mallConfirmDialogBinding.tvMessage.setText(styledText);
        // The shop's effective time is passed as the format argument of a string resource.
        mallConfirmDialogBinding.tvTime.setText(ResourceUtils.getString(2131951721, String.valueOf(this.shop != null ? Integer.valueOf(this.shop.getEffectiveTime()) : null)));
        ShopEntity shopEntity = this.shop;
        ImageLoader.loadScaledImage(shopEntity != null ? shopEntity.getPicUrl() : null, mallConfirmDialogBinding.ivProduct);
        TextView textView = mallConfirmDialogBinding.tvGold;
        ShopEntity shopEntity2 = this.shop;
        textView.setText(String.valueOf(shopEntity2 != null ? Integer.valueOf(shopEntity2.getGoldPrice()) : null));
        // The cancel listener gets action 0 and the confirm listener action 1, which
        // MallConfirmClickListener maps to dismiss and to callback-then-dismiss.
        ViewUtils.setClickListener(mallConfirmDialogBinding.tvCancel, null, new MallConfirmClickListener(this, 0), 3);
        ViewUtils.setClickListener(mallConfirmDialogBinding.tvConfirm, null, new MallConfirmClickListener(this, 1), 3);
    }

    @Override
    public MallConfirmDialogBinding getViewBinding() {
        View popupImplView = getPopupImplView();
        // i holds the ID of the view being looked up, so when a lookup fails the exception below
        // names that view. Lookups run in order and stop at the first missing child.
        int i = 2131362017;
        if (((ConstraintLayout) AppUtils.findChildViewById(2131362017, popupImplView)) != null) {
            i = 2131362420;
            if (((ImageView) AppUtils.findChildViewById(2131362420, popupImplView)) != null) {
                i = 2131362441;
                if (((ImageView) AppUtils.findChildViewById(2131362441, popupImplView)) != null) {
                    i = 2131362585;
                    ImageView imageView = (ImageView) AppUtils.findChildViewById(2131362585, popupImplView);
                    if (imageView != null) {
                        i = 2131362708;
                        if (((ImageView) AppUtils.findChildViewById(2131362708, popupImplView)) != null) {
                            i = 2131363488;
                            BLTextView bLTextView = (BLTextView) AppUtils.findChildViewById(2131363488, popupImplView);
                            if (bLTextView != null) {
                                i = 2131363499;
                                TextView textView = (TextView) AppUtils.findChildViewById(2131363499, popupImplView);
                                if (textView != null) {
                                    i = 2131363505;
                                    BLTextView bLTextView2 = (BLTextView) AppUtils.findChildViewById(2131363505, popupImplView);
                                    if (bLTextView2 != null) {
                                        i = 2131363523;
                                        TextView textView2 = (TextView) AppUtils.findChildViewById(2131363523, popupImplView);
                                        if (textView2 != null) {
                                            i = 2131363832;
                                            TextView textView3 = (TextView) AppUtils.findChildViewById(2131363832, popupImplView);
                                            if (textView3 != null) {
                                                i = 2131363982;
                                                if (((BLView) AppUtils.findChildViewById(2131363982, popupImplView)) != null) {
                                                    // The root is cast to BLConstraintLayout. Only six
                                                    // of the eleven checked children are kept in the
                                                    // binding, yet the binding still fails if any of the
                                                    // others is absent.
                                                    return new MallConfirmDialogBinding(imageView, textView, textView2, textView3, (BLConstraintLayout) popupImplView, bLTextView, bLTextView2);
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

    public MallConfirmDialog(Context context) {
        super(context);
    }
}
