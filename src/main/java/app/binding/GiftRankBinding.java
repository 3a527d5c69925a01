package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** The rank row of the gift level panel; its clRank opens the level choice (ClickDispatcher kind 5). */
public class GiftRankBinding implements ViewBinding {
    @NonNull
    public final View rootView;
    public final View clRank;

    public GiftRankBinding(@NonNull View rootView, View clRank) {
        this.rootView = rootView;
        this.clRank = clRank;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
