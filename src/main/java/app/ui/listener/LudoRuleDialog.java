/*
 * Draggable popup built on BaseDragPopup that uses layout 2131558562 and builds its
 * LudoRuleBinding by looking up views in the popup view. getViewBinding checks four ids in a fixed
 * order and throws if any of them is missing. setupDialog then attaches a ClickHandler(16, this)
 * to the binding's closeButton.
 */
package app.ui.listener;

import com.nw.nawa.voice.R;
import app.binding.LudoRuleBinding;

import app.ui.base.BaseDragPopup;

import app.anniversary2.ClickHandler;

import app.tracking.ViewUtils;

import app.util2.AppUtils;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class LudoRuleDialog extends BaseDragPopup {
    @Override
    public int getImplLayoutId() {
        return 2131558562;
    }

    @Override
    public String getLogTag() {
        return "LudoRuleDialog";
    }

    @Override
    public final void setupDialog() {
        super.setupDialog();
        // If getMViewBinding returns null, the close button gets no listener.
        LudoRuleBinding mViewBinding2 = (LudoRuleBinding) getMViewBinding();

        if (mViewBinding2 != null) {
            ViewUtils.setClickListener(mViewBinding2.closeButton,null,new ClickHandler(16, this),3);

        }
    }

    @Override
    public LudoRuleBinding getViewBinding() {
        View view = getPopupImplView();
        // i always holds the id currently being looked up, so the exception names the first
        // missing view. For example, if iv_close is absent, the message names iv_close.
        int i = R.id.iv_avatar_border;
        ImageView imageViewA = (ImageView) AppUtils.findViewByIdRecursive(R.id.iv_avatar_border, view);
        if (imageViewA != null) {
            i = R.id.iv_close;
            ImageView imageViewB = (ImageView) AppUtils.findViewByIdRecursive(R.id.iv_close, view);
            if (imageViewB != null) {
                i = R.id.iv_image_avatar;
                // iv_image_avatar is only checked for presence and is not kept in the binding.
                if (((ImageView) AppUtils.findViewByIdRecursive(R.id.iv_image_avatar, view)) != null) {
                    i = R.id.tv_disconnect;
                    View viewC = AppUtils.findViewByIdRecursive(R.id.tv_disconnect, view);
                    if (viewC != null) {

                        // The root must be a ConstraintLayout for this cast to succeed. Only the
                        // iv_close view and the tv_disconnect view are passed in; iv_avatar_border
                        // is checked but not stored.
                        return new LudoRuleBinding((ConstraintLayout) view, imageViewB, viewC);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public LudoRuleDialog(Context context) {
        super(context);
    }
}
