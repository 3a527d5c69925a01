/*
 * Shows the egg game's rules in a draggable popup whose only wired control is the close image.
 */
package app.egg;

import app.binding.EggRuleBinding;
import app.chat.dialog.SwitchClickListener;
import app.tracking.ViewUtils;
import app.ui.base.BaseDragPopup;
import app.view.ViewFinder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import com.nw.nawa.voice.R;

public final class EggRuleDialog
extends BaseDragPopup<EggRuleBinding> {
    public EggRuleDialog(Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_egg_rule;
    }

    @Override
    public String getLogTag() {
        return "EggRuleDialog";
    }

    /**
     * Resolves the close image, a background ImageView and a bottom view; id tracks the view being
     * checked, so the thrown exception names the first one missing. The background is only checked
     * for presence and is not kept in the binding.
     */
    public EggRuleBinding getViewBinding() {
        View popupImplView = this.getPopupImplView();
        int id = R.id.iv_close;
        ImageView closeButton = (ImageView) ViewFinder.findChildViewById(R.id.iv_close, popupImplView);
        if (closeButton != null) {
            id = R.id.view_bg;
            if ((ImageView) ViewFinder.findChildViewById(R.id.view_bg, popupImplView) != null) {
                id = R.id.view_bottom;
                View bottomView = ViewFinder.findChildViewById(R.id.view_bottom, popupImplView);
                if (bottomView != null) {
                    return new EggRuleBinding((ConstraintLayout) popupImplView, closeButton, bottomView);
                }
            }
        }
        String resourceName = popupImplView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void setupDialog() {
        // The base setup runs first; the close button is then wired only if a binding exists,
        // passing code 22 and this popup to SwitchClickListener.
        super.setupDialog();
        EggRuleBinding eggRuleBinding = this.getMViewBinding();
        if (eggRuleBinding != null) {
            ImageView imageView = eggRuleBinding.closeButton;
            ViewUtils.setClickListener(imageView, null, new SwitchClickListener(22, this), 3);
        }
    }
}
