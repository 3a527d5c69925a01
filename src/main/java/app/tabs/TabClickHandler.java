/*
 * Handles clicks for a NewUserRankFragment by a fixed action code: code 0 pops the fragment, and
 * any other code opens a NewUserHonorFragment.
 */
package app.tabs;

import android.view.View;

public final class TabClickHandler implements View.OnClickListener {
    public final int action;
    public final NewUserRankFragment target;

    public TabClickHandler(NewUserRankFragment newUserRankFragment, int i) {
        this.action = i;
        this.target = newUserRankFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                this.target.pop();
                break;
            default:
                // Each click creates and starts a new fragment instance.
                this.target.startFragment(new NewUserHonorFragment());
                break;
        }
    }
}
