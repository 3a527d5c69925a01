package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** Views of one part of a layout, looked up by the code that builds this binding. */
public final class EntranceEffectBinding implements ViewBinding {
    @NonNull public final android.widget.FrameLayout rootView;
    @NonNull public final android.view.View effectView;
    @NonNull public final com.tencent.qgame.animplayer.AnimView animView;

    public EntranceEffectBinding(@NonNull android.widget.FrameLayout rootView, @NonNull android.view.View effectView, @NonNull com.tencent.qgame.animplayer.AnimView animView) {
        this.rootView = rootView;
        this.effectView = effectView;
        this.animView = animView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
