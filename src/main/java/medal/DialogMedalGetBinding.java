package medal;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.nw.nawa.voice.R;

/** Binding of dialog_medal_get: the medal got, with its icon and name. */
public final class DialogMedalGetBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final ImageView ivMedalIcon;
    @NonNull
    public final TextView tvMedalName;
    @NonNull
    public final TextView tvConfirm;

    private DialogMedalGetBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivMedalIcon,
                                  @NonNull TextView tvMedalName, @NonNull TextView tvConfirm) {
        this.rootView = rootView;
        this.ivMedalIcon = ivMedalIcon;
        this.tvMedalName = tvMedalName;
        this.tvConfirm = tvConfirm;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogMedalGetBinding bind(@NonNull View rootView) {
        return new DialogMedalGetBinding((LinearLayout) rootView,
                rootView.findViewById(R.id.iv_medal_get_icon),
                rootView.findViewById(R.id.tv_medal_get_name),
                rootView.findViewById(R.id.tv_medal_get_confirm));
    }
}
