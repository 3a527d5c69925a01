/*
 * Handles clicks on the forget-password screen, with the action fixed by the mode given at
 * construction: 0 navigates back, 1 validates the inputs and submits a password reset, 2 opens the
 * country picker, and any other value requests an SMS code. Input values, region code, binding and
 * timer are all read from the owning ForgetPasswordFragment, whose text fields FieldTextWatcher
 * keeps updated. Both network calls show loading first and report back through ApiResultHandler,
 * with mode 0 for the reset and mode 1 for the SMS request.
 */
package app.login2;

import android.view.View;

import app.binding.ForgetPasswordBinding;
import app.country.ActionHolder;
import app.country.CountrySelectDialog;
import app.timer.CountdownTimer;
import app.util.ToastUtils;
import com.nw.nawa.voice.R;

public final class ActionClickListener implements View.OnClickListener {
    public final int mode;
    public final ForgetPasswordFragment owner;

    public ActionClickListener(ForgetPasswordFragment owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                // --- 返回按钮点击 ---
                owner.navigateBack();
                break;
            }

            case 1: {
                // --- 提交重置请求 ---
                ForgetPasswordFragment fragment = owner;
                ForgetPasswordBinding binding = fragment.binding;

                // A null binding makes the submit click do nothing: no toast and no request.
                if (binding != null) {
                    // Fields are checked in the order newPassword, phone, smsCode, and only the
                    // toast for the first empty one is shown. The request goes out only when all
                    // three are non-empty.
                    if (fragment.newPassword.isEmpty()) {
                        ToastUtils.show(R.string.login_input_phone);
                    } else if (fragment.phone.isEmpty()) {
                        ToastUtils.show(R.string.login_input_password);
                    } else if (fragment.smsCode.isEmpty()) {
                        ToastUtils.show(R.string.login_input_sms_code);
                    } else {
                        fragment.showLoading(true);
                        AccountApi.resetPassword(
                                fragment,
                                fragment.regionCode,
                                fragment.phone,
                                fragment.newPassword,
                                fragment.smsCode,
                                new ApiResultHandler(fragment, 0)
                        );
                    }
                }
                break;
            }

            case 2: {
                // --- 选择国家 ---
                // 显示国家选择弹窗，结果交给 CountryCallback
                ForgetPasswordBinding binding = owner.binding;
                // When the binding is null, the picker is not shown.
                if (binding != null) {
                    int defaultSingleton = CountrySelectDialog.DEFAULT_VALUE;
                    ActionHolder.showCountrySelectDialog(false, new CountryCallback(binding, owner));
                }
                break;
            }

            default: {
                // --- 发送验证码 ---
                ForgetPasswordFragment fragment = owner;

                // Only newPassword is checked here, and that same field is the value passed to
                // sendSmsCode below.
                if (fragment.newPassword.isEmpty()) {
                    ToastUtils.show(R.string.login_input_phone);
                } else {
                    // 倒计时进行中则不重复发送
                    CountdownTimer t = fragment.timer;
                    // A timer that exists and is running ends the click early, before loading is
                    // shown, so repeated taps during a countdown send nothing. A null timer lets
                    // the request through.
                    if (t != null) {
                        if (t.isRunning()) return;
                    }

                    fragment.showLoading(true);

                    // The literal 3 is passed unchanged as one of the sendSmsCode arguments.
                    AccountApi.sendSmsCode(
                            fragment,
                            fragment.regionCode,
                            fragment.newPassword,
                            3,
                            new ApiResultHandler(fragment, 1)
                    );
                }
                break;
            }
        }
    }
}
