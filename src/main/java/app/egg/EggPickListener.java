/*
 * Handles every tap in the egg-smashing dialog, with the code given at construction choosing the
 * job: 0 and 1 switch between the silver (type 1) and golden (type 2) egg, 2 and 3 smash one or
 * ten eggs, and any other code smashes a hundred. All paths read and write shared state on the
 * EggDialog controller (requesting, type, selectedCount, resetAction) and the views in its
 * binding. A tap is ignored while a request is in flight, and a tab tap is also ignored when its
 * egg is already shown.
 */
package app.egg;

import app.binding.EggDialogBinding;
import pag.PagLoader;
import app.util.ResourceUtils;

import android.view.View;
import android.widget.TextView;

import org.libpag.PAGView;

public final class EggPickListener implements View.OnClickListener {
    public final int action;
    public final EggDialog controller;
    public final EggDialogBinding binding;

    public EggPickListener(EggDialog eggDialog, EggDialogBinding eggDialogBinding, int n) {
        this.action = n;
        this.controller = eggDialog;
        this.binding = eggDialogBinding;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            // Reached for any code other than 0 to 3, for example 4, and smashes a hundred eggs.
            default: {
                DialogTask dialogTask;
                EggPickListener eggPickListener = this;
                View container = eggPickListener.binding.container;
                EggDialog eggDialog = eggPickListener.controller;
                boolean requesting = eggDialog.requesting;
                dialogTask = eggDialog.resetAction;
                // While a smash request is still outstanding the tap does nothing, so taps cannot
                // start overlapping requests.
                if (requesting) break;
                eggDialog.selectedCount = "hundred";
                eggDialog.updateSelection();
                eggDialog.smashEgg("hundred", true);
                // Cancelling any queued resetAction before posting it again leaves at most one
                // pending reset, running 300 ms after the latest tap; taps at 0, 100 and 200 ms
                // give a single reset at 500 ms.
                container.removeCallbacks(dialogTask);
                container.postDelayed(dialogTask, 300L);
                break;
            }
            // Same steps as the hundred branch, with the count "ten".
            case 3: {
                DialogTask dialogTask;
                EggPickListener eggPickListener = this;
                View container = eggPickListener.binding.container;
                EggDialog eggDialog = eggPickListener.controller;
                boolean requesting = eggDialog.requesting;
                dialogTask = eggDialog.resetAction;
                if (requesting) break;
                eggDialog.selectedCount = "ten";
                eggDialog.updateSelection();
                eggDialog.smashEgg("ten", true);
                container.removeCallbacks(dialogTask);
                container.postDelayed(dialogTask, 300L);
                break;
            }
            // Same steps again, with the count "one".
            case 2: {
                DialogTask dialogTask;
                EggPickListener eggPickListener = this;
                View container = eggPickListener.binding.container;
                EggDialog eggDialog = eggPickListener.controller;
                boolean requesting = eggDialog.requesting;
                dialogTask = eggDialog.resetAction;
                if (requesting) break;
                eggDialog.selectedCount = "one";
                eggDialog.updateSelection();
                eggDialog.smashEgg("one", true);
                container.removeCallbacks(dialogTask);
                container.postDelayed(dialogTask, 300L);
                break;
            }
            // Switches to the golden egg; skipped while requesting or when type is already 2, so
            // repeat taps don't reload the animation.
            case 1: {
                EggPickListener eggPickListener = this;
                EggDialog eggDialog = eggPickListener.controller;
                if (eggDialog.requesting || eggDialog.type == 2) break;
                eggDialog.type = 2;
                EggDialogBinding eggDialogBinding = eggPickListener.binding;
                PAGView pagView = eggDialogBinding.pagView;
                View container = eggDialogBinding.container;
                TextView goldenTab = eggDialogBinding.goldenTab;
                TextView silverTab = eggDialogBinding.silverTab;
                // Swaps the golden egg animation file into the shared PAGView.
                PagLoader.load(pagView, "https://cdn.example/assert/pag/egg_golden.pag", null, 12);
                eggDialog.updateSelection();
                silverTab.setSelected(false);
                goldenTab.setSelected(true);
                // Selected state and text colour are set on both tabs so exactly one tab appears
                // active.
                goldenTab.setTextColor(ResourceUtils.getColor(2131099762));
                silverTab.setTextColor(ResourceUtils.getColor(2131100051));
                container.setBackgroundResource(2131230899);
                eggDialogBinding.backgroundFrame.setBackgroundResource(2131230903);
                // Golden prices are four times the silver ones (200 against 50), and each pack
                // scales linearly: 10 × 200 = 2000, 100 × 200 = 20000. EggResultDialog shows the
                // same figures for these counts.
                eggDialogBinding.priceOne.setText("200");
                eggDialogBinding.priceTen.setText("2000");
                eggDialogBinding.priceHundred.setText("20000");
                eggDialogBinding.oneLabel.setTextColor(ResourceUtils.getColor(2131099865));
                eggDialogBinding.tenLabel.setTextColor(ResourceUtils.getColor(2131099865));
                eggDialogBinding.hundredLabel.setTextColor(ResourceUtils.getColor(2131099865));
                // resetAction is posted rather than called, so it runs on a later pass of the UI
                // thread, after the view changes above.
                container.post(eggDialog.resetAction);
                eggDialog.loadRecentPrizes();
                break;
            }
            // Mirror of the golden branch for the silver egg (type 1): silver animation, the
            // opposite tab and colour choices, other backgrounds, and prices 50, 500 and 5000.
            case 0: {
                EggPickListener eggPickListener = this;
                EggDialog eggDialog = eggPickListener.controller;
                if (eggDialog.requesting || eggDialog.type == 1) break;
                eggDialog.type = 1;
                EggDialogBinding eggDialogBinding = eggPickListener.binding;
                PAGView pagView = eggDialogBinding.pagView;
                View container = eggDialogBinding.container;
                TextView goldenTab = eggDialogBinding.goldenTab;
                TextView silverTab = eggDialogBinding.silverTab;
                PagLoader.load(pagView, "https://cdn.example/assert/pag/egg_silver.pag", null, 12);
                eggDialog.updateSelection();
                silverTab.setSelected(true);
                silverTab.setTextColor(ResourceUtils.getColor(2131099762));
                goldenTab.setSelected(false);
                goldenTab.setTextColor(ResourceUtils.getColor(2131100051));
                container.setBackgroundResource(2131230910);
                eggDialogBinding.backgroundFrame.setBackgroundResource(2131230915);
                eggDialogBinding.priceOne.setText("50");
                eggDialogBinding.priceTen.setText("500");
                eggDialogBinding.priceHundred.setText("5000");
                eggDialogBinding.oneLabel.setTextColor(ResourceUtils.getColor(2131099762));
                eggDialogBinding.tenLabel.setTextColor(ResourceUtils.getColor(2131099762));
                eggDialogBinding.hundredLabel.setTextColor(ResourceUtils.getColor(2131099762));
                container.post(eggDialog.resetAction);
                eggDialog.loadRecentPrizes();
            }
        }
    }
}
