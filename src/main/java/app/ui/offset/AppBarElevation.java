/*
 * Builds a StateListAnimator that animates an AppBarLayout's elevation between zero and a given
 * value according to the bar's view state, and installs it on the bar.
 */
package app.ui.offset;

import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;

import com.google.android.material.appbar.AppBarLayout;

public abstract class AppBarElevation {

    public static final int[] STATE_LIST_ANIMATOR_ATTRS = {android.R.attr.stateListAnimator};

    public static void setElevationStateAnimator(AppBarLayout appBarLayout, float elevation) {
        int animDuration = appBarLayout.getResources().getInteger(2131427330);
        StateListAnimator stateListAnimator = new StateListAnimator();
        int[] state_enabled = new int[]{android.R.attr.state_enabled, 2130970102, -2130970103};
        ObjectAnimator flatAnimator
                = ObjectAnimator.ofFloat(appBarLayout, "elevation", 0).setDuration(animDuration);
        // States are tried in order and the first match wins, so this flat case (enabled, with
        // attribute 2130970102 present and 2130970103 absent) must come before plain enabled.
        stateListAnimator.addState(state_enabled, flatAnimator);
        int[] state__ena = new int[]{android.R.attr.state_enabled};
        ObjectAnimator liftOnAnimator = ObjectAnimator
                .ofFloat(appBarLayout, "elevation", elevation)
                .setDuration(animDuration);
        stateListAnimator.addState(state__ena, liftOnAnimator);
        int[] state_enble2 = new int[]{};
        ObjectAnimator liftOnAnimator2 = ObjectAnimator
                .ofFloat(appBarLayout, "elevation", 0f)
                .setDuration(0);
        // An empty set matches any state, so a disabled bar drops to zero at once.
        stateListAnimator.addState(state_enble2, liftOnAnimator2);
        appBarLayout.setStateListAnimator(stateListAnimator);
    }
}
