package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nw.nawa.voice.R;

/** Views of the like-rank reward popup (layout layout_like_ranking_reward): close button, the three reward lists and last week's top three. */
public final class RankRewardBinding implements ViewBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;
    @NonNull
    public final android.widget.ImageView closeButton;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recycler1;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recycler2;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recycler3;
    /** Last week's top three (avatar, nick, id, total), filled by the charm-rank reply. */
    public final android.widget.ImageView firstAvatar;
    public final android.widget.TextView firstNick;
    public final android.widget.TextView firstId;
    public final android.widget.TextView firstTotal;
    public final android.widget.ImageView secondAvatar;
    public final android.widget.TextView secondNick;
    public final android.widget.TextView secondId;
    public final android.widget.TextView secondTotal;
    public final android.widget.ImageView thirdAvatar;
    public final android.widget.TextView thirdNick;
    public final android.widget.TextView thirdId;
    public final android.widget.TextView thirdTotal;

    private RankRewardBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull android.widget.ImageView closeButton, @NonNull androidx.recyclerview.widget.RecyclerView recycler1, @NonNull androidx.recyclerview.widget.RecyclerView recycler2, @NonNull androidx.recyclerview.widget.RecyclerView recycler3) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.recycler1 = recycler1;
        this.recycler2 = recycler2;
        this.recycler3 = recycler3;
        this.firstAvatar = rootView.findViewById(R.id.first_avatar);
        this.firstNick = rootView.findViewById(R.id.first_nick);
        this.firstId = rootView.findViewById(R.id.first_id);
        this.firstTotal = rootView.findViewById(R.id.first_total);
        this.secondAvatar = rootView.findViewById(R.id.second_avatar);
        this.secondNick = rootView.findViewById(R.id.second_nick);
        this.secondId = rootView.findViewById(R.id.second_id);
        this.secondTotal = rootView.findViewById(R.id.second_total);
        this.thirdAvatar = rootView.findViewById(R.id.third_avatar);
        this.thirdNick = rootView.findViewById(R.id.third_nick);
        this.thirdId = rootView.findViewById(R.id.third_id);
        this.thirdTotal = rootView.findViewById(R.id.third_total);
    }

    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RankRewardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RankRewardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_like_ranking_reward, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RankRewardBinding bind(@NonNull View rootView) {
        android.widget.ImageView closeButton = rootView.findViewById(R.id.close_button);
        if (closeButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.close_button));
        }
        androidx.recyclerview.widget.RecyclerView recycler1 = rootView.findViewById(R.id.recycler1);
        if (recycler1 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.recycler1));
        }
        androidx.recyclerview.widget.RecyclerView recycler2 = rootView.findViewById(R.id.recycler2);
        if (recycler2 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.recycler2));
        }
        androidx.recyclerview.widget.RecyclerView recycler3 = rootView.findViewById(R.id.recycler3);
        if (recycler3 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.recycler3));
        }
        return new RankRewardBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, closeButton, recycler1, recycler2, recycler3);
    }
}
