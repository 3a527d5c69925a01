/*
 * Keeps PhoneLoginFragment's password and phone fields in step with their inputs. Mode 0 stores
 * the text as password and any other mode stores it as phone. Each change then calls the static
 * updateButtonState with the fragment, and only afterTextChanged does any work.
 */
package app.login2;

import android.text.Editable;
import android.text.TextWatcher;

public final class SecondFieldWatcher implements TextWatcher {
    public final int mode;
    public final PhoneLoginFragment owner;

    public SecondFieldWatcher(PhoneLoginFragment owner, int mode) {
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
        // 更新变量 -> 刷新按钮状态
        String text;

        switch (mode) {
            case 0: {
                // 密码输入框
                if (s == null) return;
                text = s.toString();

                owner.password = text;
                // The refresh runs after the field is written, so the button state reflects the
                // latest input.
                PhoneLoginFragment.updateButtonState(owner);
                break;
            }

            default: {
                // 手机号输入框
                if (s == null) return;
                text = s.toString();

                owner.phone = text;
                PhoneLoginFragment.updateButtonState(owner);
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
