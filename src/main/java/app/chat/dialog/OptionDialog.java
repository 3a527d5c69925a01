/*
 * Shows a draggable popup listing OptionEntity choices in a RecyclerView. The caller sets options
 * and onSelected before the popup is set up. setupDialog submits the options to a lazily created
 * OptionAdapter and registers a CallbackDispatcher as that adapter's default handler.
 * handleItemClick looks up the tapped entity, reports it through onSelected and dismisses the
 * popup.
 */
package app.chat.dialog;

import app.binding.OptionBinding;

import app.ui.base.BaseDragPopup;

import app.util2.AppUtils;

import app.util.pair.SafeLazy;

import app.vap.LazyFactory;

import app.request.RequestExtensionsKt;

import app.crashlytics.process.CallbackDispatcher;

import app.tracking.ViewUtils;

import app.option.OptionAdapter;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.noober.background.view.BLConstraintLayout;
import com.nw.nawa.voice.R;
import com.nw.nawa.voice.business.room.entity.OptionEntity;

import java.util.List;

import callback.ResultCallback;

import app.adapter.BaseBindingAdapter;

public final class OptionDialog extends BaseDragPopup {
    /**
     * Receives the tapped OptionEntity; when null, a valid tap only dismisses the popup.
     */
    public ResultCallback onSelected;
    /**
     * Read only in setupDialog, so it must be assigned before setup; assigning it later does not
     * update the list.
     */
    public List options;
    /**
     * Built by ObjectFactory code 1 on first access, so every getItemOptionAdapter call shares
     * this single adapter.
     */
    public final SafeLazy itemOptionAdapterLazy = LazyFactory.lazyOf(new ObjectFactory(1));
    public static final int DEFAULT_FLAG = 0;

    public OptionDialog(Activity activity) {
        super(activity);
    }

    private final OptionAdapter getItemOptionAdapter() {
        return (OptionAdapter) this.itemOptionAdapterLazy.getValue();
    }

    public static void handleItemClick(OptionDialog optionDialog, BaseBindingAdapter adapter, View view, int position) {
        // Ignores a position past the current items, for example position 3 with three items, and
        // in that case does not dismiss.
        if (optionDialog.getItemOptionAdapter().items.size() <= position) {
            return;
        }
        OptionEntity optionEntity = (OptionEntity) optionDialog.getItemOptionAdapter().items.get(position);
        ResultCallback resultCallback = optionDialog.onSelected;
        if (resultCallback != null) {
            resultCallback.invoke(optionEntity);
        }
        // Runs after the callback, whether or not a callback was set.
        optionDialog.dismiss();
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.option;
    }

    @Override
    public String getLogTag() {
        return "OptionDialog";
    }

    @Override
    public final void setupDialog() {
        super.setupDialog();
        OptionBinding optionBinding = (OptionBinding) getMViewBinding();
        if (optionBinding == null) {
            return;
        }
        ViewUtils.setClickListener(optionBinding.title, null, new SwitchClickListener(1, this), 3);
        RecyclerView recyclerView = optionBinding.optionList;
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        recyclerView.setAdapter(getItemOptionAdapter());
        recyclerView.setItemAnimator(null);
        recyclerView.setHasFixedSize(true);
        List list = this.options;
        // A null or empty options list skips submitList, and the adapter keeps whatever items it
        // already holds.
        if (list != null && !list.isEmpty()) {
            getItemOptionAdapter().submitList(this.options);
        }
        RequestExtensionsKt.setDefaultHandler(getItemOptionAdapter(), new CallbackDispatcher(14, this));
    }

    @Override
    public OptionBinding getViewBinding() {
        View view = getPopupImplView();
        // As in the other bindings, i tracks the id being checked, so the exception names the
        // missing view; R.id.option becomes optionList.
        int i = R.id.option;
        RecyclerView recyclerView = (RecyclerView) AppUtils.findViewByIdRecursive(i, view);
        if (recyclerView != null) {
            i = R.id.title;
            TextView textView = (TextView) AppUtils.findViewByIdRecursive(i, view);
            if (textView != null) {
                return new OptionBinding((BLConstraintLayout) view, recyclerView, textView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
