package app.share;

import app.binding.SearchBinding;

import android.view.View;

/**
 * Kind 0 clears the search text and refreshes. Kind 1 focuses the search input and shows the
 * keyboard. Any other kind moves focus to focusSink.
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
                this.binding.searchInput.setText("");
                this.owner.refreshItems(false);
                return;
            case 1:
                SearchBinding binding = this.binding;
                binding.focusSink.clearFocus();
                View view1 = binding.searchInput;
                // Focus is cleared first so that requestFocus starts from an unfocused view.
                view1.clearFocus();
                view1.requestFocus();
                this.owner.showKeyboard(view1);
                return;
            default:
                SearchBinding binding2 = this.binding;
                binding2.focusSink.clearFocus();
                binding2.searchInput.clearFocus();
                View view2 = binding2.focusSink;
                view2.requestFocus();
                this.owner.showKeyboard(view2);
                return;
        }
    }
}
