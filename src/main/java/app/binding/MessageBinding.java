/*
 * Holds a ConstraintLayout root and one required message TextView, returning the root from
 * getRoot.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class MessageBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Final, so the reference never changes; text updates go through this same view.
     */
    @NonNull
    public final TextView messageText;

    public MessageBinding(@NonNull ConstraintLayout rootView, @NonNull TextView messageText) {
        this.rootView = rootView;
        this.messageText = messageText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
