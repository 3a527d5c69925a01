package app.binding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** Room chat row content: a seat emoji with its result numbers (R.layout.message_emoji). */
public final class EmojiItemBinding implements ViewBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;

    public EmojiItemBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }
}
