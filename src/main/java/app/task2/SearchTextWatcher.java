package app.task2;

import app.binding.GiftItemHolder;
import app.handler.MainHandlerQueue;
import gift.board.GiftBoardDialog;
import app.config.CommonConfig;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;

/**
 * Debounces search input: each edit drops pending tasks and schedules a single DispatchTask.
 */
public final class SearchTextWatcher implements TextWatcher {
    public final GiftItemHolder clearBinding;
    public final GiftTabAdapter presenter;
    public final GiftItemHolder itemBinding;
    public SearchTextWatcher(GiftItemHolder subGiftItemBinding, GiftTabAdapter giftTabAdapter, GiftItemHolder giftItemBinding) {
        clearBinding = subGiftItemBinding;
        presenter = giftTabAdapter;
        itemBinding = giftItemBinding;
    }
    @Override
    public final void afterTextChanged(Editable editable) {
        GiftTabAdapter giftTabAdapter = presenter;
        GiftBoardDialog giftBoardDialog = giftTabAdapter.host;
        // A null editable changes nothing, not even the clear icon.
        if (editable != null) {
            View imageView = (ImageView) clearBinding.ivClear;
            int length = editable.toString().length();
            int i = 0;
            // Clear icon is VISIBLE (0) only while text is non-empty, otherwise GONE (8).
            imageView.setVisibility(length > 0 ? 0 : 8);
            // An empty field under the shown top gifts has nothing to search or bring back (DispatchTask 0
            // does nothing then): a page's full bind empties its field so, and the cancelAll below would drop
            // the tab's refresh (payload 1: slots and pick) that TabStyleBinder 3 has just posted.
            if (length == 0 && clearBinding.layout.getVisibility() == View.VISIBLE) {
                return;
            }
            // Cancelling before posting means only the last edit inside the delay window gets
            // dispatched.
            giftBoardDialog.getWeakHandler().cancelAll();
            MainHandlerQueue weakHandler = giftBoardDialog.getWeakHandler();
            DispatchTask task = new DispatchTask(editable, clearBinding, giftTabAdapter, itemBinding);
            int level = CommonConfig.delayLevel;
            if (level != -1) {
                i = level;
            }
            // Debounce delay depends on the configured level
            long delayMs = 400;
            // level -1 leaves i at 0, giving 400 ms; level 1 gives 200 ms, 2 gives 100 ms, any
            // other value 400 ms.
            if (i != 1) {
                delayMs = i != 2 ? 400 : 100;
            } else {
                delayMs = 200;
            }
            weakHandler.handler.postDelayed(weakHandler.enqueue(task), delayMs);
        }
    }
    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
