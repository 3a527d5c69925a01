package app.binding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** Room chat row content: a gift message (R.layout.message_gift). */
public final class GiftMessageBinding implements ViewBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;
    public final android.widget.ImageView giftImage;
    public final android.widget.TextView countView;
    public final android.widget.TextView nameView;

    public GiftMessageBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, android.widget.ImageView giftImage, android.widget.TextView countView, android.widget.TextView nameView) {
        this.rootView = rootView;
        this.giftImage = giftImage;
        this.countView = countView;
        this.nameView = nameView;
    }

    @NonNull
    @Override
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }
}
