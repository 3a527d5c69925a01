package medal;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.nw.nawa.voice.R;

/** Binding of dialog_medal_list: a row of the medals got (item_medal_get each). */
public final class DialogMedalListBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final LinearLayout llMedals;
    @NonNull
    public final TextView tvConfirm;

    private DialogMedalListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llMedals,
                                   @NonNull TextView tvConfirm) {
        this.rootView = rootView;
        this.llMedals = llMedals;
        this.tvConfirm = tvConfirm;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogMedalListBinding bind(@NonNull View rootView) {
        return new DialogMedalListBinding((LinearLayout) rootView,
                rootView.findViewById(R.id.ll_medal_list),
                rootView.findViewById(R.id.tv_medal_list_confirm));
    }
}
