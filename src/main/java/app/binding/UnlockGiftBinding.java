package app.binding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** Room chat row content: an unlocked-gift prompt (R.layout.message_unlock_gift). */
public final class UnlockGiftBinding implements ViewBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;
    public final android.widget.ImageView giftImage;
    public final android.widget.TextView textView;

    public UnlockGiftBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, android.widget.ImageView giftImage, android.widget.TextView textView) {
        this.rootView = rootView;
        this.giftImage = giftImage;
        this.textView = textView;
    }

    @NonNull
    @Override
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }
}
