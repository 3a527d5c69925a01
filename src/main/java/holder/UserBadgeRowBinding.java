package holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.nw.nawa.voice.R;

/** Binding of item_user_badge_row: a seat user's avatar, head wear and VIP badge. */
public final class UserBadgeRowBinding implements ViewBinding {
    @NonNull public final FrameLayout root;
    @NonNull public final ImageView avatarView;
    @NonNull public final ImageView headwearView;
    @NonNull public final ImageView badgeView;

    private UserBadgeRowBinding(FrameLayout root) {
        this.root = root;
        this.avatarView = root.findViewById(R.id.avatar_view);
        this.headwearView = root.findViewById(R.id.headwear_view);
        this.badgeView = root.findViewById(R.id.badge_view);
    }

    public static UserBadgeRowBinding inflate(ViewGroup parent) {
        return new UserBadgeRowBinding((FrameLayout) LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_user_badge_row, parent, false));
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
