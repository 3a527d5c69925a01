/*
 * Holds a BLConstraintLayout root with two required text views and a variant tag from the caller.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.noober.background.view.BLConstraintLayout;

public final class TwoTextBinding implements androidx.viewbinding.ViewBinding {
    /**
     * getRoot returns rootView for case 0 and the default alike, so this value only records which
     * layout was bound.
     */
    public final int variant;

    @NonNull
    public final BLConstraintLayout rootView;

    @NonNull
    public final TextView titleText;

    /**
     * Both text fields are non-null and final.
     */
    @NonNull
    public final TextView subtitleText;

    public TwoTextBinding(@NonNull BLConstraintLayout rootView, @NonNull TextView titleText, @NonNull TextView subtitleText, int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        switch (this.variant) {
            case 0:
                return rootView;
            default:
                return rootView;
        }
    }
}
