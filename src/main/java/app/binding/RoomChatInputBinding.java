package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * A room chat row whose text sits in a bubble: the row's root and its content text, which the
 * bubble (a nine-patch from the sender's chat frame) is set on.
 */
public final class RoomChatInputBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final TextView tvContent;

    public RoomChatInputBinding(@NonNull View rootView, @NonNull TextView tvContent) {
        this.rootView = rootView;
        this.tvContent = tvContent;
    }

    /** The content text under the name some callers read. */
    @NonNull
    public TextView getContentView() {
        return tvContent;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
