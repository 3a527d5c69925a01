package layoutbinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * A sub-layout with one looked-up view ([first]) under its root; [kind] names the layout (9: the
 * family rules dialog's scrolling rules and their first text).
 */
public final class TwoViewBinding implements ViewBinding {
    public final int kind;
    @NonNull
    public final View root;
    public final View first;

    public TwoViewBinding(int kind, @NonNull View root, View first) {
        this.kind = kind;
        this.root = root;
        this.first = first;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
