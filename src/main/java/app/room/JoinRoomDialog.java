/*
 * Drag-style popup whose setupDialog attaches click handlers to the icon and action views of a
 * binding that getViewBinding builds and validates. getViewBinding walks eleven required view ids
 * in a fixed order and throws with the resource name of the first one missing. The binding keeps
 * only the root, the content image, the nick text and the notice view.
 */
package app.room;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.DialogJoinRoomBinding;
import callback.Callback;
import app.dialogs.ClickHandler;
import app.dialogs.NavClickListener;
import app.tracking.ViewUtils;
import app.ui.base.BaseDragPopup;
import app.util2.AppUtils;

/**
 * 进入房间 弹框
 */
public final class JoinRoomDialog extends BaseDragPopup<DialogJoinRoomBinding> {

    public static final int flag=0;
    public app.room.panel.PanelCallback listener;
    @Override
    public final void setupDialog() {
        super.setupDialog();
        DialogJoinRoomBinding  viewBinding = getMViewBinding();
        if (viewBinding != null) {
            // The icon and action views get separate handlers: NavClickListener with code 9, and
            // ClickHandler with code 19 bound to this dialog.
            ViewUtils.setClickListener(viewBinding.iconIv, null, new NavClickListener(9), 3);
            ViewUtils.setClickListener(viewBinding.actionTv, null, new ClickHandler(19, this), 3);

        }
    }

    @Override
    public int getImplLayoutId() {
        // Layout inflated for the popup body. It must contain every id checked in getViewBinding.
        return 2131558544;
    }

    @Override
    public DialogJoinRoomBinding getViewBinding() {
        View rootView = getPopupImplView();
        // i always holds the id about to be looked up, so the exception below reports exactly the
        // first absent view. Eight of the eleven ids are only checked to exist.
        int i = 2131362390;
        if (((ImageView) AppUtils.findViewByIdRecursive(2131362390, rootView)) != null) {
            i = 2131362636;
            if (((ImageView) AppUtils.findViewByIdRecursive(2131362636, rootView)) != null) {
                i = 2131362638;
                if (((ImageView) AppUtils.findViewByIdRecursive(2131362638, rootView)) != null) {
                    i = 2131362645;
                    ImageView content15Tv = (ImageView) AppUtils.findViewByIdRecursive(2131362645, rootView);
                    if (content15Tv != null) {
                        i = 2131363485;
                        if (((TextView) AppUtils.findViewByIdRecursive(2131363485, rootView)) != null) {
                            i = 2131363587;
                            TextView nickTv = (TextView) AppUtils.findViewByIdRecursive(2131363587, rootView);
                            if (nickTv != null) {
                                i = 2131363704;
                                if (((TextView) AppUtils.findViewByIdRecursive(2131363704, rootView)) != null) {
                                    i = 2131363707;
                                    if (((TextView) AppUtils.findViewByIdRecursive(2131363707, rootView)) != null) {
                                        i = 2131363799;
                                        if (((TextView) AppUtils.findViewByIdRecursive(2131363799, rootView)) != null) {
                                            i = 2131363832;
                                            if (((TextView) AppUtils.findViewByIdRecursive(2131363832, rootView)) != null) {
                                                i = 2131363989;
                                                View viewNotice = AppUtils.findViewByIdRecursive(2131363989, rootView);
                                                if (viewNotice != null) {
                                                    // The cast assumes the popup root is a
                                                    // ConstraintLayout; any other root type throws
                                                    // ClassCastException here.
                                                    return new DialogJoinRoomBinding((ConstraintLayout) rootView, content15Tv, nickTv, viewNotice);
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
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    public JoinRoomDialog(Context context) {
        super(context);
    }


    @Override
    public String getLogTag() {
        return "JoinRoomDialog";
    }
}
