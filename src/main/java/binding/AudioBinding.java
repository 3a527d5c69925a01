package binding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** A voice message bubble of a chat (item_chat_message_10): its icon, the playing animation and the duration on the sender's or the receiver's side. */
public final class AudioBinding implements ViewBinding {
    @NonNull public final android.widget.LinearLayout root;
    @NonNull public final android.widget.ImageView icon;
    @NonNull public final com.airbnb.lottie.LottieAnimationView animation;
    @NonNull public final android.widget.TextView selfDurationText;
    @NonNull public final android.widget.TextView otherDurationText;

    public AudioBinding(@NonNull android.widget.LinearLayout root, @NonNull android.widget.ImageView icon, @NonNull com.airbnb.lottie.LottieAnimationView animation, @NonNull android.widget.TextView selfDurationText, @NonNull android.widget.TextView otherDurationText) {
        this.root = root;
        this.icon = icon;
        this.animation = animation;
        this.selfDurationText = selfDurationText;
        this.otherDurationText = otherDurationText;
    }

    @NonNull
    @Override
    public android.widget.LinearLayout getRoot() {
        return root;
    }
}
