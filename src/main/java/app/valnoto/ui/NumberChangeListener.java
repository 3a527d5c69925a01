/*
 * Receives a number chosen in a picker for a FourColumnTabDelegate tab. Type 0 stores it as
 * countDown and shows it in the timer item through the duration_of_show_n_seconds string. Any
 * other type stores it as selectedNum and shows the plain number in the count item.
 * NumberPickerTapListener creates these with the matching type.
 */
package app.valnoto.ui;

import callback.ResultCallback;

import app.binding.TabBinding;

import app.util.ResourceUtils;

import app.util.pair.UnitValue;
import com.nw.nawa.voice.R;

public final class NumberChangeListener implements ResultCallback {
    public final int type;
    public final TabBinding binding;
    public final FourColumnTabDelegate delegate;

    public NumberChangeListener(int i, TabBinding tabBinding, FourColumnTabDelegate fourColumnTabDelegate) {
        this.type = i;
        this.binding = tabBinding;
        this.delegate = fourColumnTabDelegate;
    }

    @Override // app.callback.ResultCallback
    public final Object invoke(Object obj) {
        switch (this.type) {
            case 0: {
                TabBinding tabBinding = this.binding;
                FourColumnTabDelegate tabDelegate = this.delegate;
                // The argument must be a non-null Integer: another type throws ClassCastException
                // and null throws NullPointerException on unboxing. For example, 5 sets countDown
                // to 5 and formats the timer text with "5".
                int intValue = ((Integer) obj).intValue();
                tabDelegate.countDown = intValue;
                tabBinding.timerPickerItem.setText(ResourceUtils.getString(R.string.duration_of_show_n_seconds, String.valueOf(intValue)));
                return UnitValue.INSTANCE;
            }
            default: {
                TabBinding tabBinding2 = this.binding;
                FourColumnTabDelegate tabDelegate2 = this.delegate;
                // The delegate field is updated before the text, so the stored selection and the
                // label always match after the call.
                int intValue2 = ((Integer) obj).intValue();
                tabDelegate2.selectedNum = intValue2;
                tabBinding2.countPickerItem.setText(String.valueOf(intValue2));
                return UnitValue.INSTANCE;
            }
        }
    }
}
