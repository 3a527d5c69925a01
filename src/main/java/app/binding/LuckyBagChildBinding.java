package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.nw.nawa.voice.R;

/** Views of layout item_lucky_bag_child (one receiver of a red packet), looked up by hand. */
public final class LuckyBagChildBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    public final ImageView avatar;
    public final TextView nick;
    public final ImageView icon;
    public final TextView value;

    public LuckyBagChildBinding(@NonNull ConstraintLayout rootView, ImageView avatar, TextView nick, ImageView icon, TextView value) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.nick = nick;
        this.icon = icon;
        this.value = value;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /** Inflates the layout into [parent] (not attached) and looks up its views. */
    @NonNull
    public static LuckyBagChildBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_lucky_bag_child, parent, false);
        return new LuckyBagChildBinding((ConstraintLayout) root, root.findViewById(R.id.iv_avatar),
                root.findViewById(R.id.tv_nick), root.findViewById(R.id.iv_icon), root.findViewById(R.id.tv_value));
    }
}
