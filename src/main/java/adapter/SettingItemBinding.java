package adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.nw.nawa.voice.R;

/** One row of the settings lists (R.layout.item_setting): its title and its right-hand value. */
public final class SettingItemBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView value;

    public SettingItemBinding(@NonNull LinearLayout rootView, @NonNull TextView title, @NonNull TextView value) {
        this.rootView = rootView;
        this.title = title;
        this.value = value;
    }

    @NonNull
    public static SettingItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_setting, parent, false);
        return new SettingItemBinding((LinearLayout) root, root.findViewById(R.id.setting_item_title), root.findViewById(R.id.setting_item_value));
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
