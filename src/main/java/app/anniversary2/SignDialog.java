/*
 * A centered popup whose two tip texts have every occurrence of the literal MAP replaced by a 20dp
 * square icon, plus a confirm view wired to a ClickDispatcher. getViewBinding finds the required
 * child views or throws. setupDialog scales the icon once, formats each tip string with MAP as its
 * argument, scans the result for MAP and attaches one ImageSpan per match, then sets both styled
 * texts.
 */
package app.anniversary2;

import app.click.ClickDispatcher;
import app.binding.SignDialogBinding;
import app.dispatch4.TreasureNavigationAction;
import app.handler.StyledText;
import app.util.ResourceUtils;
import app.tracking.ViewUtils;
import app.ui.base.BaseCenterPopup;
import app.util2.AppUtils;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.nw.nawa.voice.R;

/**
 * 签到弹窗
 */
public final class SignDialog extends BaseCenterPopup {

    public TreasureNavigationAction signStartBadge;
    public TreasureNavigationAction signEndBadge;

    public static final int DEFAULT_STATE;

    static {
        DEFAULT_STATE = 0;
    }

    public SignDialog(Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return 2131558610;
    }

    @Override
    public String getLogTag() {
        return "SignDialog";
    }

    /**
     * Runs only when getMViewBinding returns a binding. The bitmap is scaled once to dp2px(20) on
     * each side and shared by every span in both texts. Alignment 0 passed to ImageSpan is its
     * ALIGN_BOTTOM.
     */
    @Override
    public final void setupDialog() {
        super.setupDialog();
        SignDialogBinding binding = (SignDialogBinding) getMViewBinding();
        if (binding != null) {
            View contentView = binding.getRoot();
            Bitmap signBitmap = ResourceUtils.getBitmap(2131231342);
            int twenty = ResourceUtils.dp2px(20.0f);
            Bitmap resize = ResourceUtils.scaleBitmap(signBitmap, twenty, twenty);
            // 将文本中的 "MAP" 替换为图标
            StyledText mapTip = new StyledText(ResourceUtils.getString(2131952784, "MAP"));
            // Always true for the constant MAP. It keeps the search from looping forever on an
            // empty needle, where indexOf would keep matching at the same index and end would
            // never advance.
            if (!TextUtils.isEmpty("MAP")) {
                int index = 0;
                while (true) {
                    // Each search starts at the end of the previous match, so matches never
                    // overlap. In "Tap MAP then MAP", for example, the first search finds 4, the
                    // next starts at 7 and finds 13, and the third returns -1 and ends the loop.
                    index = mapTip.toString().indexOf("MAP", index);
                    if (index == -1) {
                        break;
                    } else {
                        int length = "MAP".length();
                        // A new span is made per match because setting the same span object on a
                        // Spannable again moves it instead of adding a second one.
                        ImageSpan imageSpan = new ImageSpan(contentView.getContext(), resize, 0);
                        int end = index + length;
                        // Always true for a three-character needle, so it only filters out empty
                        // ranges.
                        if (index < end) {
                            mapTip.setSpan(imageSpan, index, end, mapTip.spanFlags);
                        }
                        index = end;
                    }
                }
            }
            TextView tvSignSuccessTip = binding.signTip;
            tvSignSuccessTip.setText(mapTip);
            // The same replacement is applied to the second tip string, with its own span objects
            // but the same scaled bitmap.
            StyledText reSignMapTip = new StyledText(ResourceUtils.getString(2131952785, "MAP"));
            if (!TextUtils.isEmpty("MAP")) {
                int index = 0;
                while (true) {
                    index = reSignMapTip.toString().indexOf("MAP", index);
                    if (index == -1) {
                        break;
                    } else {
                        int length = "MAP".length();
                        ImageSpan imageSpan = new ImageSpan(contentView.getContext(), resize, 0);
                        int end = index + length;
                        if (index < end) {
                            reSignMapTip.setSpan(imageSpan, index, end, reSignMapTip.spanFlags);
                        }
                        index = end;
                    }
                }
            }
            TextView tvReSignSuccessTip = binding.reSignTip;
            tvReSignSuccessTip.setText(reSignMapTip);
            View sureView = binding.sureView;
            // The dispatcher receives code 27, this dialog and the binding, so its handler is
            // given both the dialog and its views.
            ViewUtils.setClickListener(sureView,null,new ClickDispatcher(27,this,binding),3);
        }
    }

    /**
     * Checks nine views in order and keeps i at the id about to be looked up, so a missing view's
     * resource name appears in the NullPointerException. iv3RD and ivTitleBg are checked for
     * presence only and are not passed to SignDialogBinding.
     */
    @Override
    public SignDialogBinding getViewBinding() {
        View rootView = getPopupImplView();
        int i = R.id.flAnimation;
        FrameLayout flAnimation = (FrameLayout) AppUtils.findViewByIdRecursive(R.id.flAnimation, rootView);
        if (flAnimation != null) {
            i = R.id.iv3RD;
            if ((ImageView) AppUtils.findViewByIdRecursive(R.id.iv3RD, rootView) != null) {
                i = R.id.ivClose;
                ImageView ivClose = (ImageView) AppUtils.findViewByIdRecursive(R.id.ivClose, rootView);
                if (ivClose != null) {
                    i = R.id.ivGift;
                    ImageView ivGift = (ImageView) AppUtils.findViewByIdRecursive(R.id.ivGift, rootView);
                    if (ivGift != null) {
                        i = R.id.ivTitleBg;
                        if ((ImageView) AppUtils.findViewByIdRecursive(R.id.ivTitleBg, rootView) != null) {
                            i = R.id.ivTitleBottom;
                            ImageView ivTitleBottom = (ImageView) AppUtils.findViewByIdRecursive(R.id.ivTitleBottom, rootView);
                            if (ivTitleBottom != null) {
                                i = R.id.tvSignSuccessTip;
                                TextView tvSignSuccessTip = (TextView) AppUtils.findViewByIdRecursive(R.id.tvSignSuccessTip, rootView);
                                if (tvSignSuccessTip != null) {
                                    i = R.id.tvSignTip;
                                    TextView tvSignTip = (TextView) AppUtils.findViewByIdRecursive(R.id.tvSignTip, rootView);
                                    if (tvSignTip != null) {
                                        i = R.id.tvSure;
                                        TextView tvSure = (TextView) AppUtils.findViewByIdRecursive(R.id.tvSure, rootView);
                                        if (tvSure != null) {
                                            return new SignDialogBinding((ConstraintLayout) rootView, flAnimation,
                                                    ivClose, ivGift, ivTitleBottom,
                                                    tvSignSuccessTip, tvSignTip, tvSure);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resName = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }

}
