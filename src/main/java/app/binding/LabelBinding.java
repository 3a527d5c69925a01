/*
 * Wraps a BLLinearLayout root holding a single required TextView and returns that root from
 * getRoot.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.noober.background.view.BLLinearLayout;

public final class LabelBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final BLLinearLayout rootView;

    /**
     * Non-null and final, so this reference is fixed for the binding's lifetime.
     */
    @NonNull
    public final TextView label;

    public LabelBinding(@NonNull BLLinearLayout rootView, @NonNull TextView label) {
        this.rootView = rootView;
        this.label = label;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
