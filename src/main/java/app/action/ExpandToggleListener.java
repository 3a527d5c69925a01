/*
 * Handles three clicks on the bottom fighter dialog, chosen by mode. Mode 0 shows or hides a
 * detail panel that is inflated the first time it is needed. Mode 1 and every other mode hand the
 * binding and dialog to static scroll helpers on FighterBottomDialog.
 */
package app.action;

import app.binding.FighterDialogBinding;

import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.TextView;

public final class ExpandToggleListener implements View.OnClickListener {

    public final int mode;
    public final FighterBottomDialog owner;
    public final FighterDialogBinding binding;

    /**
     * The two-argument form always builds the detail-panel toggle, since it fixes mode at 0.
     */
    public ExpandToggleListener(FighterDialogBinding fighterDialogBinding, FighterBottomDialog fighterBottomDialog) {
        mode = 0;
        owner = fighterBottomDialog;
        binding = fighterDialogBinding;
    }

    public ExpandToggleListener(FighterDialogBinding fighterDialogBinding, FighterBottomDialog fighterBottomDialog, int i) {
        mode = i;
        binding = fighterDialogBinding;
        owner = fighterBottomDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                // inflate the detail panel on first use, then toggle its visibility
                FighterBottomDialog dialog = owner;
                // A view stub can be inflated only once, so the inflated panel is cached on the
                // dialog and reused on later clicks.
                if (dialog.detailView == null) {
                    dialog.detailView = binding.detailStub.inflate();
                }
                View detailView = dialog.detailView;
                if (detailView != null) {
                    // 0 is View.VISIBLE and 8 is View.GONE, so each click switches the panel
                    // between shown and removed from layout.
                    detailView.setVisibility(detailView.getVisibility() == 0 ? 8 : 0);
                    TextView textView = (TextView) detailView.findViewById(2131363714);
                    if (textView != null) {
                        // This is set again on every toggle so that long text can scroll inside
                        // the text view.
                        textView.setMovementMethod(ScrollingMovementMethod.getInstance());
                    }
                }
                return;
            }
            case 1: {
                FighterBottomDialog.scrollRewardsToEnd(binding, owner);
                return;
            }
            // Every mode other than 0 and 1 scrolls the top rewards list.
            default: {
                FighterBottomDialog.scrollTopRewardsToEnd(binding, owner);
                return;
            }
        }
    }
}
