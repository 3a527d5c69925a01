/*
 * Shows a year-month-day wheel and, on confirm, sends the chosen date as a string to the screen
 * that pickerTarget describes. createBodyView must run before onConfirm, because onConfirm reads
 * wheelLayout.
 */
package app.picker;

import Cb.BasePicker;

import app.binding.DatePickerBinding;
import app.binding.DialogBinding;

import app.factory.UserProfileApi;

import android.app.Activity;
import android.view.View;

import app.entry.ActionDispatcher;

import com.wheelpicker.widget.DateWheelLayout;

import app.profile.edit.EditUserInfoFragment;

import app.login2.AddInformationFragment;

/**
 * <pre>
 *     desc   : 日期选择器
 * </pre>
 */
public final class DateWheelPicker extends BasePicker {

    public DateWheelLayout wheelLayout;
    /**
     * Chooses where the result goes. Its kind picks the branch in onConfirm, and its target and
     * arg are cast to the types that branch expects. Left null, confirming does nothing.
     */
    public ActionDispatcher pickerTarget;

    public DateWheelPicker(Activity activity) {
        super(activity);
    }

    /**
     * 创建日期滚轮View
     */
    @Override
    public final View createBodyView() {
        wheelLayout = new DateWheelLayout(activity);
        wheelLayout.setResetWhenLinkage(true);
        return wheelLayout;
    }

    @Override
    public final void onConfirm() {
        if (pickerTarget != null) {
            int year = wheelLayout.getSelectedYear();
            int month = wheelLayout.getSelectedMonth();
            int day = wheelLayout.getSelectedDay();
            // The parts are joined without zero padding: year 2001, month 3, day 7 gives
            // "2001-3-7".
            String birthday = year + "-" + month + "-" + day;
            ActionDispatcher target = pickerTarget;

            switch (target.getKind()) {
                // Kind 6: target is a dialog binding whose selection text shows the date. arg is
                // an EditUserInfoFragment, passed to updateUserInfo with the date as the fifth
                // argument and the other arguments null or 0.
                case 6: {
                    DialogBinding dialogBinding = (DialogBinding) target.getTarget();
                    EditUserInfoFragment fragment = (EditUserInfoFragment) target.getArg();
                    dialogBinding.tvSelection.setText(birthday);
                    UserProfileApi.INSTANCE.updateUserInfo(fragment, null, null, null, birthday, null, 0, null, null, null);
                    break;
                }
                // Any other kind: target is an AddInformationFragment whose birthday field stores
                // the date, and arg is the binding whose date text shows it.
                default: {
                    AddInformationFragment fragment = (AddInformationFragment) target.getTarget();
                    DatePickerBinding binding = (DatePickerBinding) target.getArg();
                    fragment.birthday = birthday;
                    binding.dateText.setText(birthday);
                    break;
                }
            }
        }
    }
}
