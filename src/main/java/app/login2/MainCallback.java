/*
 * Callback used by the profile update request. Mode 0 dismisses the loading indicator and, when
 * the fragment's MainActivity is available, starts that activity's timers; any other mode only
 * dismisses loading. Both paths return UnitValue.INSTANCE.
 */
package app.login2;

import callback.Callback;
import app.util.pair.UnitValue;
import com.nw.nawa.voice.business.main.MainActivity;

public final class MainCallback implements Callback {
    public final int mode;
    public final AddInformationFragment dialog;

    public MainCallback(AddInformationFragment dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0: {
                AddInformationFragment dialog = this.dialog;
                dialog.dismissLoading();

                MainActivity activity = dialog.getMainActivity();
                // With a null activity, the timers are not started, but loading has already been
                // dismissed.
                if (activity != null) {
                    activity.startTimers();
                }
                break;
            }

            default: {
                this.dialog.dismissLoading();
                break;
            }
        }
        return UnitValue.INSTANCE;
    }
}
