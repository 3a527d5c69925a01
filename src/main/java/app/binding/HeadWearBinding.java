/*
 * Wraps a ConstraintLayout root and an optional HeadWearView, returning the root from getRoot.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.nw.nawa.voice.weight.headwear.HeadWearView;

public final class HeadWearBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Nullable, because the constructor accepts null, so callers must check it before driving the
     * head-wear view.
     */
    public final HeadWearView headWear;

    public HeadWearBinding(@NonNull ConstraintLayout rootView, @Nullable HeadWearView headWear) {
        this.rootView = rootView;
        this.headWear = headWear;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
