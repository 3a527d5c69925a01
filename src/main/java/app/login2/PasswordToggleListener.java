/*
 * Toggles a password field between hidden and visible, using the eye icon's selected state as the
 * only record of which mode is active. Each click flips the selection, then applies
 * HideReturnsTransformationMethod when the icon is selected (text shown) and
 * PasswordTransformationMethod otherwise, and finally moves the cursor to the end. Both mode
 * branches perform the same steps. The fragment passed to the constructor is not stored.
 */
package app.login2;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.view.View;
import android.widget.ImageView;

import com.noober.background.view.BLEditText;

import app.jalrinia.AppUtils;
import app.ui.base.BindingFragment;

public final class PasswordToggleListener implements View.OnClickListener {
    public final int mode;
    public final ImageView eyeIcon;
    public final BLEditText passwordEdit;

    public PasswordToggleListener(ImageView view, BLEditText text, BindingFragment fragment, int mode) {
        this.mode = mode;
        this.eyeIcon = view;
        this.passwordEdit = text;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                // --- 密码显隐切换 ---
                eyeIcon.setSelected(!eyeIcon.isSelected());

                // 切换 EditText 的变换方式
                passwordEdit.setTransformationMethod(eyeIcon.isSelected() ?
                        HideReturnsTransformationMethod.getInstance() :
                        PasswordTransformationMethod.getInstance());

                // Selecting at the text length puts the cursor after the last character, e.g.
                // index 8 for an 8-character password. Any Throwable is passed to AppUtils.failure
                // instead of escaping the click handler.
                try {
                    // 将光标移到末尾
                    passwordEdit.setSelection(passwordEdit.getText().toString().length());
                } catch (Throwable e) {
                    AppUtils.failure(e);
                }
                break;
            }

            default: {
                // 复用相同的切换逻辑
                eyeIcon.setSelected(!eyeIcon.isSelected());

                passwordEdit.setTransformationMethod(eyeIcon.isSelected() ?
                        HideReturnsTransformationMethod.getInstance() :
                        PasswordTransformationMethod.getInstance());

                try {
                    passwordEdit.setSelection(passwordEdit.getText().toString().length());
                } catch (Throwable e) {
                    AppUtils.failure(e);
                }
                break;
            }
        }
    }
}
