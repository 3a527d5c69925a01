/*
 * Popup for editing a personal signature, with six required views and no title. getViewBinding
 * resolves the views, setupDialog preloads the input from text and wires the buttons, and
 * confirming passes text to onConfirm before closing. text must be set to a non-null value before
 * setupDialog, which reads its length.
 */
package app.dialog.edit;

import app.binding.ChangeSignBinding;

import com.nw.nawa.voice.R;

import app.chat.dialog.SwitchClickListener;

import app.profile.edit.ProfileFieldCallback;

import app.tracking.ViewUtils;

import app.ui.base.BaseDragPopup;

import app.ui.tabs.EditTextWatcher;

import app.util2.AppUtils;

import app.view.ViewHelper;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLEditText;

/**
 * 更改个人签名弹窗
 */
public final class ChangeSignDialog extends BaseDragPopup<ChangeSignBinding> {

    public static final int STABILITY;

    public String text;
    /**
     * Optional; a null value makes a valid confirm just dismiss.
     */
    public ProfileFieldCallback onConfirm;

    @Override
    public int getImplLayoutId() {
        return 2131558502;
    }

    @Override
    public ChangeSignBinding getViewBinding() {
        View view = getPopupImplView();
        int id = R.id.sign_input;
        // Each lookup first stores its id, so a missing view yields a NullPointerException naming
        // the first absent ID in this order.
        BLEditText editText = (BLEditText) AppUtils.findViewByIdRecursive(id, view);
        if (editText != null) {
            id = R.id.clear_button;
            ImageView clearButton = (ImageView) AppUtils.findViewByIdRecursive(id, view);
            if (clearButton != null) {
                id = R.id.ib_close;
                ImageView close = (ImageView) AppUtils.findViewByIdRecursive(id, view);
                if (close != null) {
                    id = R.id.tip_text;
                    TextView tipText = (TextView) AppUtils.findViewByIdRecursive(id, view);
                    if (tipText != null) {
                        id = R.id.tv_save;
                        TextView save = (TextView) AppUtils.findViewByIdRecursive(id, view);
                        if (save != null) {
                            // Throws ClassCastException if the popup root is not a
                            // BLConstraintLayout.
                            return new ChangeSignBinding((BLConstraintLayout) view, editText, clearButton, close, tipText, save);
                        }
                    }
                }
            }
        }
        String message = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(message));
    }

    public ChangeSignDialog(Context context) {
        super(context);
    }

    @Override
    public final void setupDialog() {
        super.setupDialog();
        ChangeSignBinding viewBinding = getMViewBinding();
        // A null binding leaves the popup without listeners or preloaded text.
        if (viewBinding != null) {
            ImageView clearButton = viewBinding.clearButton;
            BLEditText signInput = viewBinding.signInput;
            ViewHelper.hide(clearButton);
            // The clear button is hidden first and gets a listener holding the binding.
            ViewUtils.setClickListener(clearButton, null, new SwitchClickListener(20, viewBinding), 3);
            signInput.addTextChangedListener(new EditTextWatcher(4, this, viewBinding));
            signInput.setText(this.text);
            // The cursor goes to the end of the preloaded signature, so typing appends.
            signInput.setSelection(this.text.length());
            ViewUtils.setClickListener(viewBinding.confirmButton, null, new ChangeSignClickListener(this, 1), 3);
            // Save uses action 1, which checks for empty text; close uses action 0.
            ViewUtils.setClickListener(viewBinding.closeButton, null, new ChangeSignClickListener(this, 0), 3);
        }
    }

    @Override
    public EditText getEditTextViewCloseKeyboard() {
        ChangeSignBinding viewBinding = getMViewBinding();
        if (viewBinding != null) {
            // Null is returned whenever no binding exists yet.
            return viewBinding.signInput;
        }
        return null;
    }

    @Override
    public String getLogTag() {
        return "ChangeSignDialog";
    }

    static {
        STABILITY = 0;
    }
}
