/*
 * Click listener for the clear-cache screen that asks for confirmation before acting. Mode 0 shows
 * one message with a mode-1 CacheActionTask as the confirm action. Any other mode shows a
 * different message with a mode-2 task.
 */
package app.settings;

import databinding.FragmentClearCacheBinding;

import app.common.dialog.ConfirmDialog;

import app.util.ResourceUtils;

import app.dialog.DialogUtils;

import android.view.View;

public final class CacheClickListener implements View.OnClickListener {
    public final FragmentClearCacheBinding binding;
    public final int mode;

    public CacheClickListener(FragmentClearCacheBinding viewbinderB, int mode) {
        this.mode = mode;
        this.binding = viewbinderB;
    }

    @Override
    public final void onClick(View view) {

        switch (this.mode) {
            case 0:
                String string = ResourceUtils.getString(2131953013, null);
                // The dialog receives the task itself, so the clearing work runs only through the
                // dialog's confirm path.
                CacheActionTask action = new CacheActionTask(binding, 1);
                int i = ConfirmDialog.DEFAULT_GRAVITY;
                DialogUtils.showConfirm(string, null, null, null, action, 62);
                break;
            default:
                String string2 = ResourceUtils.getString(2131951725, null);

                CacheActionTask action2 = new CacheActionTask(binding, 2);
                int i2 = ConfirmDialog.DEFAULT_GRAVITY;
                DialogUtils.showConfirm(string2, null, null, null, action2, 62);

                break;
        }
    }
}
