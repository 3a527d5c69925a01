/*
 * Rule page fragment that wraps its inflated root ConstraintLayout in an AnimationLoader binding
 * and logs under "RankRuleF".
 */
package app.rank;

import app.core.AnimationLoader;
import app.ui.base.BindingFragment;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class RankRuleFragment extends BindingFragment<AnimationLoader> {

    @Override
    public final String getLogTag() {
        return "RankRuleF";
    }

    @Override
    public final ViewBinding createBinding(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, inflate returns the layout's own root view.
        View root = inflater.inflate(2131558675, null, false);
        if (root == null) {

            throw new NullPointerException("rootView");
        }

        return new AnimationLoader(9, (ConstraintLayout) root);
    }
}
