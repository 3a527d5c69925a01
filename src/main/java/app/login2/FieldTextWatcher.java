/*
 * Copies one edit field's text into a ForgetPasswordFragment field after every change, then asks
 * the fragment to refresh its button state. Mode 0 writes phone, mode 1 writes newPassword, and
 * any other mode writes smsCode. These are the same fields that ActionClickListener later
 * validates and submits.
 */
package app.login2;

import android.text.Editable;
import android.text.TextWatcher;

public final class FieldTextWatcher implements TextWatcher {
    public final int mode;
    public final ForgetPasswordFragment owner;

    public FieldTextWatcher(ForgetPasswordFragment owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    private final void onEditStart(int start, int before, int count, CharSequence s) {
    }

    private final void onEditChange(int start, int before, int count, CharSequence s) {
    }

    private final void onEditEnd(int start, int before, int count, CharSequence s) {
    }

    private final void onEditDone(int start, int before, int count, CharSequence s) {
    }

    private final void onEditReset(int start, int before, int count, CharSequence s) {
    }

    private final void onEditFinish(int start, int before, int count, CharSequence s) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        // 所有的变化最终都归结为：更新变量 -> 刷新按钮状态
        String text;

        switch (mode) {
            case 0: // Phone Number
                // A null Editable skips both the assignment and the refresh, so the previous value
                // stays in place.
                if (s != null) {
                    text = s.toString();
                    owner.phone = text;
                    // The refresh runs after the assignment, so updateButtonState sees the new
                    // text.
                    owner.updateButtonState();
                }
                break;

            case 1: // New Password
                if (s != null) {
                    text = s.toString();
                    owner.newPassword = text;
                    owner.updateButtonState();
                }
                break;

            default: // SMS Code
                if (s != null) {
                    text = s.toString();
                    owner.smsCode = text;
                    owner.updateButtonState();
                }
                break;
        }
    }

    /**
     * Only afterTextChanged does any work; this callback and onTextChanged are empty.
     */
    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {

    }
}
