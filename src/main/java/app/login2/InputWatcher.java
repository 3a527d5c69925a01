/*
 * Text watcher shared by two password screens. Mode 0 casts the owner to SetPasswordFragment and
 * any other mode casts it to ResetPasswordFragment, so an owner that does not match the mode
 * throws ClassCastException. The isPhone flag picks which of the two fields on that screen
 * receives the new text. On the set-password screen this watcher enables or disables the submit
 * button itself; on the reset screen it delegates that to updateSubmitState.
 */
package app.login2;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import app.binding.SetPasswordBinding;
import app.settings.ResetPasswordFragment;
import app.ui.base.BindingFragment;

public final class InputWatcher implements TextWatcher {
    public final int mode;
    public final boolean isPhone;
    public final BindingFragment owner;

    /**
     * The mode decides which fragment type the owner must be, and isPhone decides which of its
     * fields is written.
     */
    public InputWatcher(boolean isPhone, BindingFragment owner, int mode) {
        this.mode = mode;
        this.isPhone = isPhone;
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
        switch (mode) {
            case 0: {
                // --- 设置密码页的输入监听 ---
                SetPasswordFragment dialog = (SetPasswordFragment) owner;
                if (s != null) {
                    String text = s.toString();

                    // 更新变量
                    if (isPhone) {
                        // On this screen, isPhone true writes confirmPassword and false writes
                        // password, so each watcher instance feeds exactly one field.
                        dialog.confirmPassword = text;
                    } else {
                        dialog.password = text;
                    }

                    // 更新按钮状态
                    SetPasswordBinding binding = dialog.binding;
                    if (binding != null) {
                        View btn = binding.submitButton;

                        // 两个输入都非空且长度 >= 6 时才可点击
                        boolean isValid = (dialog.confirmPassword.length() > 0 && dialog.password.length() > 0)
                                && (dialog.password.length() >= 6 && dialog.confirmPassword.length() >= 6);

                        // 设置按钮透明度
                        btn.setAlpha(isValid ? 1.0f : 0.5f);

                        // 设置可点击状态
                        btn.setClickable(isValid);
                    }
                }
                break;
            }

            default: {
                // --- 重置密码页的输入监听 ---
                ResetPasswordFragment dialog = (ResetPasswordFragment) owner;
                if (s != null) {
                    String text = s.toString();

                    // 更新变量
                    if (isPhone) {
                        // On the reset screen, isPhone true writes verifyCode and false writes
                        // confirmPassword.
                        dialog.verifyCode = text;
                    } else {
                        dialog.confirmPassword = text;
                    }

                    dialog.updateSubmitState();
                }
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
