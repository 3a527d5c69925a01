package app.binding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** Room chat row content: text message or lucky-gift result (R.layout.message_text; the root is the text). */
public final class TextMessageBinding implements ViewBinding {
    @NonNull
    public final android.widget.TextView rootView;
    public final android.widget.TextView textView;

    public TextMessageBinding(@NonNull android.widget.TextView rootView, android.widget.TextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @NonNull
    @Override
    public android.widget.TextView getRoot() {
        return rootView;
    }
}
