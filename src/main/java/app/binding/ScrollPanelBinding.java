package app.binding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * A popup whose content sits in a scroll view; DispatchRunnable kind 6 scrolls it to the bottom.
 * ExpandBeanAchieveBinding (the expand-bean achievement popup) is one.
 */
public class ScrollPanelBinding implements ViewBinding {
    @NonNull
    public final View rootView;
    public final ScrollView scrollView;

    public ScrollPanelBinding(@NonNull View rootView, ScrollView scrollView) {
        this.rootView = rootView;
        this.scrollView = scrollView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
