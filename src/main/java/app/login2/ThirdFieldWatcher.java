/*
 * Mirrors RegisterPhoneFragment's inputs into its fields: mode 0 stores the text as phone and any
 * other mode stores it as smsCode. Every change is followed by the static updateButtonState call
 * with the fragment. The two other TextWatcher callbacks are empty.
 */
package app.login2;

import android.text.Editable;
import android.text.TextWatcher;

public final class ThirdFieldWatcher implements TextWatcher {
    public final int mode;
    public final RegisterPhoneFragment owner;

    public ThirdFieldWatcher(RegisterPhoneFragment owner, int mode) {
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

    @Override
    public final void afterTextChanged(Editable s) {
        // 所有的变化最终都归结为：更新变量 -> 刷新按钮状态
        String text;

        switch (mode) {
            case 0: {
                // 电话号码输入框
                if (s == null) return;
                text = s.toString();

                owner.phone = text;
                RegisterPhoneFragment.updateButtonState(owner);
                break;
            }

            default: {
                // 验证码输入框
                if (s == null) return;
                text = s.toString();

                owner.smsCode = text;

                // This is called only after smsCode is assigned, so the refresh sees the new code.
                RegisterPhoneFragment.updateButtonState(owner);
                break;
            }
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {

    }
}
