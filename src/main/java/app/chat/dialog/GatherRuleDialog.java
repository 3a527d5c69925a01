/*
 * Shows a centered popup built from the gather_rule layout. getViewBinding checks that five child
 * views exist and fails fast if any is missing. setupDialog then attaches SwitchClickListener code
 * 0 to the bound image view.
 */
package app.chat.dialog;

import app.binding.GatherRuleBinding;

import app.tracking.ViewUtils;

import app.ui.base.BaseCenterPopup;

import app.util2.AppUtils;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.noober.background.view.BLConstraintLayout;
import com.nw.nawa.voice.R;

public final class GatherRuleDialog extends BaseCenterPopup {
    public GatherRuleDialog(Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.gather_rule;
    }

    @Override
    public String getLogTag() {
        return "GatherRuleDialog";
    }

    @Override
    public final void setupDialog() {
        super.setupDialog();
        GatherRuleBinding gatherRuleBinding = (GatherRuleBinding) getMViewBinding();
        if (gatherRuleBinding == null) {
            return;
        }
        // When no binding exists, setup returns here and the image gets no click listener.
        ViewUtils.setClickListener(gatherRuleBinding.imageView, null, new SwitchClickListener(0, this), 3);
    }

    @Override
    public GatherRuleBinding getViewBinding() {
        View view = getPopupImplView();
        // The id variable is reassigned before each lookup, so if a view is missing the exception
        // names exactly that id.
        int i = R.id.avatar;
        ImageView imageView = (ImageView) AppUtils.findViewByIdRecursive(i, view);
        if (imageView != null) {
            i = R.id.nick;
            TextView textView = (TextView) AppUtils.findViewByIdRecursive(i, view);
            if (textView != null) {
                i = R.id.tv_gather_num;
                TextView textView2 = (TextView) AppUtils.findViewByIdRecursive(i, view);
                if (textView2 != null) {
                    i = R.id.tv_title;
                    TextView textView3 = (TextView) AppUtils.findViewByIdRecursive(i, view);
                    if (textView3 != null) {
                        i = R.id.tv_value;
                        TextView textView4 = (TextView) AppUtils.findViewByIdRecursive(i, view);
                        if (textView4 != null) {
                            // Only the root and the avatar image go into the binding; the other
                            // four lookups just verify that the layout is complete.
                            return new GatherRuleBinding((BLConstraintLayout) view, imageView);
                        }
                    }
                }
            }
        }
        // For example, if tv_title is absent, i still holds R.id.tv_title and the message ends
        // with that resource's name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
