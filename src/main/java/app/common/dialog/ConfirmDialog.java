/*
 * Centered popup with a title, a subtitle and confirm and cancel buttons. show() fills the fields
 * and displays it, setupDialog copies the fields onto the views, and each button's click goes to a
 * DialogButtonListener whose action code picks confirm or cancel. getViewBinding looks up the
 * child views and throws, naming the first one that is missing.
 */
package app.common.dialog;

import binding.ConfirmDialogBinding;

import app.ui.base.BaseCenterPopup;

import app.tracking.ViewUtils;

import app.view.ViewFinder;

import callback.Callback;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLTextView;
import com.nw.nawa.voice.R;

public final class ConfirmDialog extends BaseCenterPopup {

    public Callback confirmAction;
    /**
     * Empty defaults matter: setupDialog calls length() on title and subtitle, and show() also
     * maps null to empty.
     */
    public String title = "";
    public String subtitle = "";
    public String confirmLabel;
    public String cancelLabel;
    /**
     * Drives the confirm button's visibility; show() sets it from whether a confirmAction was
     * given.
     */
    public boolean confirmVisible;
    /** Whether the cancel button shows (it does unless a caller turns it off). */
    public boolean showCancel = true;
    public static final int DEFAULT_GRAVITY = 0;
    public static final int FLAGS = 0;

    @Override
    public int getImplLayoutId() {
        return R.layout.common_confirm_dialog;
    }

    @Override
    public String getLogTag() {
        return "CommonConfirmDialog";
    }

    @Override
    public final void setupDialog() {
        super.setupDialog();
        ConfirmDialogBinding binding = (ConfirmDialogBinding) getMViewBinding();
        // Without a binding, no text is set and no click listener is attached.
        if (binding != null) {
            TextView cancel = binding.cancelButton;
            TextView title = binding.titleView;
            TextView subtitle = binding.subtitleView;
            BLTextView confirm = binding.confirmButton;
            subtitle.setText(this.subtitle);
            // An empty subtitle is hidden with GONE, so it takes no layout space.
            subtitle.setVisibility(this.subtitle.length() > 0 ? View.VISIBLE : View.GONE);
            title.setText(this.title);
            title.setVisibility(this.title.length() > 0 ? View.VISIBLE : View.GONE);
            confirm.setText(this.confirmLabel);
            cancel.setText(this.cancelLabel);
            confirm.setVisibility(this.confirmVisible ? View.VISIBLE : View.GONE);
            cancel.setVisibility(this.showCancel ? View.VISIBLE : View.GONE);
            // Action 1 makes the listener run confirmAction before dismissing; action 0 below only
            // dismisses.
            ViewUtils.setClickListener(confirm, null, new DialogButtonListener(this, 1), 3);
            ViewUtils.setClickListener(cancel, null, new DialogButtonListener(this, 0), 3);
        }
    }

    @Override
    public ConfirmDialogBinding getViewBinding() {
        View rootView = getPopupImplView();
        // missingId always holds the ID being looked up, so when a lookup returns null the
        // exception below names that view.
        int missingId = R.id.tv_cancel;
        BLTextView confirm = (BLTextView) ViewFinder.findChildViewById(R.id.tv_cancel, rootView);
        if (confirm != null) {
            missingId = R.id.tv_confirm;
            TextView msg = (TextView) ViewFinder.findChildViewById(R.id.tv_confirm, rootView);
            if (msg != null) {
                missingId = R.id.tv_content;
                TextView title = (TextView) ViewFinder.findChildViewById(R.id.tv_content, rootView);
                if (title != null) {
                    missingId = R.id.tv_title;
                    TextView confirm2 = (TextView) ViewFinder.findChildViewById(R.id.tv_title, rootView);
                    if (confirm2 != null) {
                        // The four views are passed in lookup order: tv_cancel, tv_confirm,
                        // tv_content, tv_title.
                        return new ConfirmDialogBinding((BLConstraintLayout) rootView, confirm, msg, title, confirm2);
                    }
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public ConfirmDialog(Context context) {
        super(context);
    }

    /**
     * Shows a confirm dialog over the top activity. A null title or subtitle hides its line, null
     * labels read Confirm and Cancel, and the confirm button shows only with a confirmAction.
     */
    public static ConfirmDialog show(String title, String subtitle, String confirmLabel, String cancelLabel, Callback confirmAction) {
        // The dialog is attached to whichever activity ResourceUtils reports as topmost at call
        // time.
        ConfirmDialog dialog = new ConfirmDialog(app.util.ResourceUtils.getTopActivity());
        dialog.title = title == null ? "" : title;
        dialog.subtitle = subtitle == null ? "" : subtitle;
        dialog.confirmLabel = confirmLabel == null ? app.util.ResourceUtils.getString(com.nw.nawa.voice.R.string.confirm) : confirmLabel;
        dialog.cancelLabel = cancelLabel == null ? app.util.ResourceUtils.getString(com.nw.nawa.voice.R.string.cancel) : cancelLabel;
        dialog.confirmAction = confirmAction;
        dialog.confirmVisible = confirmAction != null;
        dialog.show();
        return dialog;
    }
}
