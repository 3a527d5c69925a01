/*
 * Draggable popup that shows the room mode rules from its layout. setupDialog binds the close icon
 * to a ViewClickDispatcher built with 27 and this dialog, and no other view gets a listener.
 * getViewBinding checks that the close icon, tips and title views all exist, but keeps only the
 * root and the close icon in the binding. If any of them is absent, it throws a
 * NullPointerException naming the first one missing.
 */
package app.room.dialog;

import app.binding.BadgeBinding;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.noober.background.view.BLConstraintLayout;

import app.dialog.preview.ViewClickDispatcher;

import app.view.ViewFinder;

import app.tracking.ViewUtils;

import app.ui.base.BaseDragPopup;
import com.nw.nawa.voice.R;

public final class RoomModeRuleDialog extends BaseDragPopup {
    @Override
    public String getLogTag() {
        return "RoomModeRuleDialog";
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_room_mode_rule;
    }

    @Override
    public final void setupDialog() {
        super.setupDialog();
        BadgeBinding viewBinding = (BadgeBinding) getMViewBinding();
        // Without a binding, the close icon gets no listener.
        if (viewBinding != null) {
            ViewUtils.setClickListener(viewBinding.closeButton, null, new ViewClickDispatcher(27, this), 3);
        }
    }

    public RoomModeRuleDialog(Context context) {
        super(context);
    }

    @Override
    public BadgeBinding getViewBinding() {
        View view = getPopupImplView();
        // i always holds the id being checked, so the error names the first absent view.
        int i = R.id.iv_close;
        ImageView imageView = (ImageView) ViewFinder.findChildViewById(R.id.iv_close, view);
        if (imageView != null) {
            i = R.id.tv_tips;
            if (((TextView) ViewFinder.findChildViewById(R.id.tv_tips, view)) != null) {
                i = R.id.tv_title;
                if (((TextView) ViewFinder.findChildViewById(R.id.tv_title, view)) != null) {
                    return new BadgeBinding((BLConstraintLayout) view, imageView);
                }
            }
        }
        String resName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }
}
