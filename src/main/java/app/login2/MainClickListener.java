/*
 * Click handler for the add-information screen: mode 0 handles back and any other mode saves the
 * profile. Back navigates back when a LoginFragment is found, and otherwise resets the session
 * through MainActivity. Save shows loading and sends gender, nickname, birthday and countryId
 * through UserProfileApi, passing two MainCallback instances that each clear the loading state.
 */
package app.login2;

import android.view.View;

import app.binding.DatePickerBinding;
import app.factory.UserProfileApi;
import com.nw.nawa.voice.business.main.MainActivity;

public final class MainClickListener implements View.OnClickListener {
    public final int mode;
    public final AddInformationFragment dialog;

    public MainClickListener(AddInformationFragment dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                // --- 返回按钮点击 ---
                AddInformationFragment dialog = this.dialog;

                // 栈中有 LoginFragment 时返回，否则交给 MainActivity 处理
                if (dialog.findFragment(LoginFragment.class) != null) {
                    dialog.navigateBack();
                } else {
                    // If getMainActivity returns null, neither navigation nor a session reset
                    // happens, so the back click has no effect.
                    MainActivity activity = dialog.getMainActivity();
                    if (activity != null) {
                        activity.resetSession();
                    }
                }
                break;
            }

            default: {
                // --- 完成/保存按钮点击 ---
                AddInformationFragment dialog = this.dialog;
                DatePickerBinding binding = dialog.binding;

                // Without a binding, no loading is shown and nothing is sent.
                if (binding != null) {
                    // 显示 Loading
                    dialog.showLoading(true);

                    // 提交用户资料
                    int flags = 162;

                    // The first MainCallback (mode 0) also starts MainActivity timers after
                    // dismissing loading, while the second (mode 1) only dismisses it. Whichever
                    // one is invoked clears the indicator shown above.
                    UserProfileApi.INSTANCE.updateUserInfo(
                            dialog,
                            null,
                            dialog.gender,
                            dialog.nickname,
                            dialog.birthday,
                            null,
                            dialog.countryId,
                            null,
                            (kotlin.jvm.functions.Function0) new MainCallback(dialog, 0),
                            new MainCallback(dialog, 1)
                    );
                }
                break;
            }
        }
    }
}
