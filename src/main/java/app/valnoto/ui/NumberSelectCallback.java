/*
 * Writes back a number chosen for a TwoColumnTabDelegate tab. Type 0 sets countDown and shows it
 * in the timer item through duration_of_show_n_seconds; any other type sets selectedNum and shows
 * the number in the count item. NumberPickerClickListener pairs type 1 with the count picker and
 * type 0 with the timer picker.
 */
package app.valnoto.ui;

import callback.ResultCallback;

import app.binding.TabBinding;

import app.util.ResourceUtils;

import app.util.pair.UnitValue;
import com.nw.nawa.voice.R;

public final class NumberSelectCallback implements ResultCallback {
    public final int type;
    public final TabBinding binding;
    public final TwoColumnTabDelegate delegate;

    public NumberSelectCallback(int i, TabBinding tabBinding, TwoColumnTabDelegate twoColumnTabDelegate) {
        this.type = i;
        this.binding = tabBinding;
        this.delegate = twoColumnTabDelegate;
    }

    @Override // app.callback.ResultCallback
    public final Object invoke(Object obj) {
        switch (this.type) {
            case 0: {
                TabBinding tabBinding = this.binding;
                TwoColumnTabDelegate tabDelegate = this.delegate;
                // A non-Integer argument throws ClassCastException, and null throws
                // NullPointerException on unboxing.
                int intValue = ((Integer) obj).intValue();
                tabDelegate.countDown = intValue;
                // For example, choosing 10 stores countDown = 10 and passes "10" as the format
                // argument of the duration string.
                tabBinding.timerPickerItem.setText(ResourceUtils.getString(R.string.duration_of_show_n_seconds, String.valueOf(intValue)));
                return UnitValue.INSTANCE;
            }
            default: {
                TabBinding tabBinding2 = this.binding;
                TwoColumnTabDelegate tabDelegate2 = this.delegate;
                int intValue2 = ((Integer) obj).intValue();
                tabDelegate2.selectedNum = intValue2;
                tabBinding2.countPickerItem.setText(String.valueOf(intValue2));
                return UnitValue.INSTANCE;
            }
        }
    }
}
