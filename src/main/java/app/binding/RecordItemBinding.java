package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** The views of a lucky-bag or egg record row (item_room_luckbag_record), as its holders look them up. */
public final class RecordItemBinding implements ViewBinding {
    public final int kind;

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView prizeIcon;

    @NonNull
    public final TextView date;

    @NonNull
    public final TextView count;

    @NonNull
    public final TextView gold;

    @NonNull
    public final TextView time;

    @NonNull
    public final TextView total;

    public RecordItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView prizeIcon, @NonNull TextView date,
            @NonNull TextView count, @NonNull TextView gold, @NonNull TextView time, @NonNull TextView total, int kind) {
        this.kind = kind;
        this.rootView = rootView;
        this.prizeIcon = prizeIcon;
        this.date = date;
        this.count = count;
        this.gold = gold;
        this.time = time;
        this.total = total;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
