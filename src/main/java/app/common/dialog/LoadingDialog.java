/*
 * Centered popup with no setup of its own; its binding wraps just the root view, and building it
 * throws a NullPointerException naming rootView when getPopupImplView returns null.
 */
package app.common.dialog;

import binding.LoadingDialogBinding;

import app.ui.base.BaseCenterPopup;

import android.content.Context;
import android.view.View;

import com.noober.background.view.BLFrameLayout;

public final class LoadingDialog extends BaseCenterPopup {
    public static final int DEFAULT_GRAVITY = 0;


    @Override
    public int getImplLayoutId() {
        return 2131558505;
    }

    @Override
    public String getLogTag() {
        return "CommonLoadingDialog";
    }


    public LoadingDialog(Context context) {
        super(context);
    }

    @Override
    public LoadingDialogBinding getViewBinding() {
        View rootView = getPopupImplView();
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // The root must be a BLFrameLayout, or the cast throws.
        return new LoadingDialogBinding((BLFrameLayout) rootView);
    }
}
