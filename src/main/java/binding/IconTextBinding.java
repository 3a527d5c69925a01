package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.nw.nawa.voice.R;

/** A gift or VIP message bubble of a chat (item_chat_icon_text): the picture and its count text. */
public final class IconTextBinding implements ViewBinding {
    @NonNull public final LinearLayout root;
    @NonNull public final ImageView icon;
    @NonNull public final TextView text;

    public IconTextBinding(@NonNull LinearLayout root, @NonNull ImageView icon, @NonNull TextView text) {
        this.root = root;
        this.icon = icon;
        this.text = text;
    }

    @NonNull
    public static IconTextBinding inflate(@NonNull LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.item_chat_icon_text, null, false);
        return new IconTextBinding((LinearLayout) view, view.findViewById(R.id.chat_icon), view.findViewById(R.id.chat_text));
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
