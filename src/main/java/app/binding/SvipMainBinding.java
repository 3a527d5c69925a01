package app.binding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** The SVIP main page's music switch (app.room.expandbean.EventObserver kind 8 marks it when the music stops). */
public final class SvipMainBinding implements ViewBinding {
    @NonNull
    public final android.view.View rootView;
    public final android.widget.ImageView ivMusic;

    public SvipMainBinding(@NonNull android.view.View rootView, android.widget.ImageView ivMusic) {
        this.rootView = rootView;
        this.ivMusic = ivMusic;
    }

    @NonNull
    @Override
    public android.view.View getRoot() {
        return rootView;
    }
}
