package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The like rank page: the top three (avatar, nickname, id and total each) and the user's own row
 * ([myRank]).
 */
public final class LikeRankBinding implements ViewBinding {
    @NonNull
    public final View rootView;
    public final ImageView firstAvatar;
    public final TextView firstNick;
    public final TextView firstId;
    public final TextView firstTotal;
    public final ImageView secondAvatar;
    public final TextView secondNick;
    public final TextView secondId;
    public final TextView secondTotal;
    public final ImageView thirdAvatar;
    public final TextView thirdNick;
    public final TextView thirdId;
    public final TextView thirdTotal;
    public final MyRank myRank;

    public LikeRankBinding(@NonNull View rootView, ImageView firstAvatar, TextView firstNick, TextView firstId, TextView firstTotal,
            ImageView secondAvatar, TextView secondNick, TextView secondId, TextView secondTotal,
            ImageView thirdAvatar, TextView thirdNick, TextView thirdId, TextView thirdTotal, MyRank myRank) {
        this.rootView = rootView;
        this.firstAvatar = firstAvatar;
        this.firstNick = firstNick;
        this.firstId = firstId;
        this.firstTotal = firstTotal;
        this.secondAvatar = secondAvatar;
        this.secondNick = secondNick;
        this.secondId = secondId;
        this.secondTotal = secondTotal;
        this.thirdAvatar = thirdAvatar;
        this.thirdNick = thirdNick;
        this.thirdId = thirdId;
        this.thirdTotal = thirdTotal;
        this.myRank = myRank;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /** The user's own row: rank, avatar, nickname, id and total. */
    public static final class MyRank {
        public final View rootLayout;
        public final TextView rankText;
        public final ImageView avatarImage;
        public final TextView nickText;
        public final TextView idText;
        public final TextView totalText;

        public MyRank(View rootLayout, TextView rankText, ImageView avatarImage, TextView nickText, TextView idText, TextView totalText) {
            this.rootLayout = rootLayout;
            this.rankText = rankText;
            this.avatarImage = avatarImage;
            this.nickText = nickText;
            this.idText = idText;
            this.totalText = totalText;
        }
    }
}
