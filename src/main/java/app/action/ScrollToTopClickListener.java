/*
 * Click listener that smoothly scrolls one of two lists in the fighter dialog binding back to the
 * first item.
 */
package app.action;

import app.binding.FighterDialogBinding;

import android.view.View;

public final class ScrollToTopClickListener implements View.OnClickListener {

    public final int mode;
    public final FighterDialogBinding binding;

    public ScrollToTopClickListener(FighterDialogBinding fighterDialogBinding, int i) {
        mode = i;
        binding = fighterDialogBinding;
    }

    @Override
    public final void onClick(View view) {
        // Mode 0 scrolls the primary list, and any other mode scrolls the secondary list.
        switch (mode) {
            case 0: {
                binding.primaryList.smoothScrollToPosition(0);
                return;
            }
            default: {
                binding.secondaryList.smoothScrollToPosition(0);
                return;
            }
        }
    }
}
