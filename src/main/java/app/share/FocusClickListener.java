/*
 * Click handler for the search bar of the web share fragment. The binding supplies the two text
 * views, and the fragment supplies item refresh and the soft keyboard.
 */
package app.share;

import app.binding.SearchBinding;

import android.view.View;

/**
 * Kind 0 clears the search text and refreshes. Kind 1 focuses the search input and shows the
 * keyboard. Any other kind moves focus to searchText.
 */
public final class FocusClickListener implements android.view.View.OnClickListener {
    public final int kind;
    public final SearchBinding binding;
    public final WebShareFragment owner;

    public FocusClickListener(SearchBinding searchBinding, WebShareFragment webShareFragment, int i) {
        this.kind = i;
        this.binding = searchBinding;
        this.owner = webShareFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                this.binding.editText.setText("");
                // Refreshes right after emptying editText, so the item list is rebuilt against the
                // cleared field.
                this.owner.refreshItems(false);
                return;
            case 1:
                SearchBinding binding = this.binding;
                binding.searchText.clearFocus();
                View view1 = binding.editText;
                // Clearing before requesting focus makes the request run even when editText
                // already had focus, so the keyboard is shown again.
                view1.clearFocus();
                view1.requestFocus();
                this.owner.showSoftInput(view1);
                return;
            default:
                SearchBinding binding2 = this.binding;
                binding2.searchText.clearFocus();
                // Both views lose focus first, so only searchText ends up focused when the
                // keyboard opens for it.
                binding2.editText.clearFocus();
                View view2 = binding2.searchText;
                view2.requestFocus();
                this.owner.showSoftInput(view2);
                return;
        }
    }
}
