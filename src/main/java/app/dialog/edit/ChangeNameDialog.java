/*
 * Popup for editing a name. getViewBinding resolves the seven views the layout must contain.
 * setupDialog fills the title and input from text and attaches click and text listeners. The
 * confirm listener later hands text to onConfirm before dismissing. text must be non-null before
 * setupDialog runs, since its length is read there, while onConfirm may stay null.
 */
package app.dialog.edit;

import app.binding.ChangeNameBinding;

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
 * 修改昵称弹窗
 */
public final class ChangeNameDialog extends BaseDragPopup<ChangeNameBinding> {

    public static final int STABILITY;

    public String text;
    /**
     * Receives the text on a non-empty confirm; when null, confirming only closes the dialog.
     */
    public ProfileFieldCallback onConfirm;

    @Override
    public int getImplLayoutId() {
        return 2131558501;
    }

    @Override
    public ChangeNameBinding getViewBinding() {
        View view = getPopupImplView();
        int id = R.id.name_input;
        // id is reassigned before each lookup, so the exception below names the first missing view
        // in this order, even if later ones are missing too.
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
                        id = R.id.title_text;
                        TextView titleText = (TextView) AppUtils.findViewByIdRecursive(id, view);
                        if (titleText != null) {
                            id = R.id.tv_save;
                            TextView save = (TextView) AppUtils.findViewByIdRecursive(id, view);
                            if (save != null) {
                                // The root itself must be a BLConstraintLayout, or this cast
                                // throws.
                                return new ChangeNameBinding((BLConstraintLayout) view, editText, clearButton, close, tipText, titleText, save);
                            }
                        }
                    }
                }
            }
        }
        String message = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(message));
    }

    public ChangeNameDialog(Context context) {
        super(context);
    }

    @Override
    public final void setupDialog() {
        super.setupDialog();
        ChangeNameBinding viewBinding = getMViewBinding();
        // Without a binding, nothing is filled or wired.
        if (viewBinding != null) {
            ImageView clearButton = viewBinding.clearButton;
            BLEditText nameInput = viewBinding.nameInput;
            // The clear button starts hidden; the listeners below receive the binding so they can
            // reach it.
            ViewHelper.hide(clearButton);
            ViewUtils.setClickListener(clearButton, null, new SwitchClickListener(19, viewBinding), 3);
            nameInput.addTextChangedListener(new EditTextWatcher(3, this, viewBinding));
            // The title shows only the starting text; nothing here updates it as the input
            // changes.
            viewBinding.titleText.setText(this.text);
            nameInput.setText(this.text);
            // Puts the cursor after the preloaded text, e.g. index 4 for a four-character name.
            nameInput.setSelection(this.text.length());
            ViewUtils.setClickListener(viewBinding.confirmButton, null, new ChangeNameClickListener(this, 1), 3);
            // Action 1 on save validates and confirms; action 0 on close just dismisses.
            ViewUtils.setClickListener(viewBinding.closeButton, null, new ChangeNameClickListener(this, 0), 3);
        }
    }

    @Override
    public EditText getEditTextViewCloseKeyboard() {
        ChangeNameBinding viewBinding = getMViewBinding();
        if (viewBinding != null) {
            return viewBinding.nameInput;
        }
        return null;
    }

    @Override
    public String getLogTag() {
        return "ChangeNameDialog";
    }

    static {
        STABILITY = 0;
    }
}
