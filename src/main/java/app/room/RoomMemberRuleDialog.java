/*
 * Drag-style popup with one clickable view, wired in setupDialog to a ClickHandler bound to this
 * dialog. getViewBinding requires six views in a fixed order and throws with the resource name of
 * the first one missing.
 */
package app.room;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.ImageCardBinding;
import app.dialogs.ClickHandler;
import app.tracking.ViewUtils;
import app.ui.base.BaseDragPopup;
import app.util2.AppUtils;

/**
 * 房间成员规则弹窗
 */
public final class RoomMemberRuleDialog extends BaseDragPopup<ImageCardBinding> {

    public static final int flag=0;

    @Override
    public final void setupDialog() {
        super.setupDialog();
        ImageCardBinding viewBinding = getMViewBinding();
        if (viewBinding != null) {
            // Runs only once a binding exists. ClickHandler receives code 22 and this dialog.
            ViewUtils.setClickListener(viewBinding.image, null, new ClickHandler(22, this), 3);
        }
    }

    @Override
    public int getImplLayoutId() {
        // Layout for the popup body. It must contain all six ids checked in getViewBinding.
        return 2131558599;
    }

    @Override
    public ImageCardBinding getViewBinding() {
        View rootView = getPopupImplView();
        // i is set before each lookup, so the exception names the id that failed. The container
        // and the four text views are only checked to exist, and only the close image is passed to
        // ImageCardBinding.
        int i = 2131362419;
        ImageView close = (ImageView) AppUtils.findViewByIdRecursive(2131362419, rootView);
        if (close != null) {
            i = 2131362876;
            if (((LinearLayout) AppUtils.findViewByIdRecursive(2131362876, rootView)) != null) {
                i = 2131363715;
                if (((TextView) AppUtils.findViewByIdRecursive(2131363715, rootView)) != null) {
                    i = 2131363716;
                    if (((TextView) AppUtils.findViewByIdRecursive(2131363716, rootView)) != null) {
                        i = 2131363717;
                        if (((TextView) AppUtils.findViewByIdRecursive(2131363717, rootView)) != null) {
                            i = 2131363832;
                            if (((TextView) AppUtils.findViewByIdRecursive(2131363832, rootView)) != null) {
                                // The root must be a ConstraintLayout, or this cast throws
                                // ClassCastException.
                                return new ImageCardBinding((ConstraintLayout) rootView, close);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }


    @Override
    public String getLogTag() {
        return "RoomMemberRuleDialog";
    }

    public RoomMemberRuleDialog(Context context) {
        super(context);
    }
}
