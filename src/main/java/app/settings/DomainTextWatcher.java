/*
 * Text watcher for the reset-password form in which only afterTextChanged does any work. Mode 0
 * copies the text into host.phoneNumber, and any other mode copies it into host.password. In both
 * cases the host's updateSubmitState is called right after the copy.
 */
package app.settings;

import android.text.Editable;
import android.text.TextWatcher;

public final class DomainTextWatcher implements TextWatcher {
    public final ResetPasswordFragment host;
    public final int mode;

    public DomainTextWatcher(ResetPasswordFragment host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // Both modes ignore this callback, as does beforeTextChanged.
        switch (this.mode) {
            case 0:
                return;
            default:
                return;
        }
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        switch (this.mode) {
            case 0:
                // A null editable skips both the copy and updateSubmitState, so the host keeps its
                // previous value.
                if (editable != null) {
                    String obj = editable.toString();
                    this.host.phoneNumber = obj;
                    this.host.updateSubmitState();
                    return;
                }
                return;
            default:
                if (editable != null) {
                    String obj2 = editable.toString();
                    this.host.password = obj2;
                    this.host.updateSubmitState();
                    return;
                }
                return;
        }
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        switch (this.mode) {
            case 0:
                return;
            default:
                return;
        }
    }
}
