package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * A room event row of the discover page: the subscribe button (text and mark) and the count of
 * subscribed users.
 */
public final class RoomFindItemBinding implements ViewBinding {
    @NonNull
    public final View rootView;
    public final View subscribeText;
    public final View subscribeIcon;
    public final View userNumText;

    public RoomFindItemBinding(@NonNull View rootView, View subscribeText, View subscribeIcon, View userNumText) {
        this.rootView = rootView;
        this.subscribeText = subscribeText;
        this.subscribeIcon = subscribeIcon;
        this.userNumText = userNumText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
