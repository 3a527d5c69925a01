package cpgift;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tencent.qgame.animplayer.AnimView;

/**
 * Binding of the CP gift banner: the gift's icon and count, the sender's and receiver's names and
 * the animation behind them.
 */
public final class CpGiftBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final ImageView giftIcon;
    @NonNull
    public final View decor;
    @NonNull
    public final TextView giftCount;
    @NonNull
    public final TextView rightNick;
    @NonNull
    public final TextView leftNick;
    @NonNull
    public final AnimView animView;

    public CpGiftBinding(@NonNull ConstraintLayout container, @NonNull ImageView giftIcon, @NonNull View decor,
                         @NonNull TextView giftCount, @NonNull TextView rightNick, @NonNull TextView leftNick,
                         @NonNull AnimView animView) {
        this.container = container;
        this.giftIcon = giftIcon;
        this.decor = decor;
        this.giftCount = giftCount;
        this.rightNick = rightNick;
        this.leftNick = leftNick;
        this.animView = animView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return container;
    }
}
