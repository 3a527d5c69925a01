/*
 * One click listener type for the share dialog. The action code given at construction picks
 * whether a click clears the search and reloads the lists or moves focus and the soft keyboard to
 * one of the two text fields.
 */
package app.room.share;

import android.view.View;

import app.binding.ShareDialogBinding;

public final class InputFocusListener implements View.OnClickListener {
    public final int action;
    public final ShareDialogBinding binding;
    public final ShareFragment host;

    public InputFocusListener(ShareDialogBinding shareDialogBinding, ShareFragment shareFragment, int i) {
        this.action = i;
        this.binding = shareDialogBinding;
        this.host = shareFragment;
    }

    @Override
    public final void onClick(View view) {
        // Action 0 clears the search and reloads the lists. Action 1 focuses the search field, and
        // any other action focuses the keyword field.
        switch (this.action) {
            case 0:
                this.binding.searchInput.setText("");
                this.host.refreshItems(false);
                return;
            case 1:
                // Clearing the other field first leaves only the search field holding focus.
                this.binding.keywordInput.clearFocus();
                View view2 = this.binding.searchInput;
                view2.clearFocus();
                view2.requestFocus();
                // The keyboard is shown after the focus request so that it targets the field that
                // now has focus.
                this.host.showSoftInput(view2);
                return;
            default:
                // Both fields lose focus before the keyword field asks for it.
                this.binding.keywordInput.clearFocus();
                this.binding.searchInput.clearFocus();
                View view3 = this.binding.keywordInput;
                view3.requestFocus();
                this.host.showSoftInput(view3);
                return;
        }
    }
}
