/*
 * Row tap handler for ModifyManagerDialog. Code 0 picks role 2 and any other code picks role 4. It
 * keeps exactly one check mark selected and writes the choice into the dialog's role for the
 * confirm button.
 */
package app.room;

import android.view.View;

import app.binding.DialogModifyManagerBinding;

public final class ModifyRoleClickListener implements View.OnClickListener {
    public final int type;
    public final DialogModifyManagerBinding binding;
    public final ModifyManagerDialog df;

    public ModifyRoleClickListener(DialogModifyManagerBinding binding, ModifyManagerDialog df, int i) {
        this.type = i;
        this.binding = binding;
        this.df = df;
    }

    @Override
    public final void onClick(View v) {
        int i = this.type;
        DialogModifyManagerBinding binding = this.binding;
        ModifyManagerDialog df = this.df;
        switch (i) {
            case 0:
                // Both check marks are set on every tap, so tapping the same row again changes
                // nothing.
                binding.role2CheckIv.setSelected(true);
                binding.role4CheckIv.setSelected(false);
                df.role = 2;
                return;
            default:
                binding.role4CheckIv.setSelected(true);
                binding.role2CheckIv.setSelected(false);
                df.role = 4;
                return;
        }
    }
}
