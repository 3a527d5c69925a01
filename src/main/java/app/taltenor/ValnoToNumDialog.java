/*
 * Shows a list of integers in a popup and reports the one the user taps. onContentReady sets up
 * the RecyclerView, installs the click handler and submits numList, so numList must be assigned
 * before the content is ready. onItemClicked reads onNumSelected at tap time, passes it the chosen
 * Integer and closes the popup.
 */
package app.taltenor;

import app.adapter.BaseBindingAdapter;
import app.binding.ListPairAltBinding;
import callback.ResultCallback;
import host.HostActivity;
import app.valnoto.ui.CountTextDelegate;
import app.request.RequestExtensionsKt;
import app.ui.base.BaseBindingPopup;
import app.util.pair.SafeLazy;
import app.vap.LazyFactory;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public final class ValnoToNumDialog extends BaseBindingPopup {
    public final SafeLazy numAdapterLazy = LazyFactory.of(new AttentionCallback(0));
    public List numList;
    public ResultCallback onNumSelected;

    private final CountTextDelegate getNumAdapter() {
        return (CountTextDelegate) numAdapterLazy.getValue();
    }

    @Override
    public int getImplLayoutId() {
        return 2131558550;
    }

    @Override
    public String getLogTag() {
        return "LuckBagNumDialog";
    }

    @Override
    public final void onContentReady() {
        super.onContentReady();
        ListPairAltBinding binding = (ListPairAltBinding) getMViewBinding();
        if (binding != null) {
            RecyclerView secondaryList = binding.secondaryList;
            RecyclerView recyclerView = secondaryList;
            Context context = recyclerView.getContext();
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            recyclerView.setAdapter(getNumAdapter());
            // With no item animator and a fixed size, list updates apply without change
            // animations, and the RecyclerView is not re-measured when its contents change.
            recyclerView.setItemAnimator(null);
            recyclerView.setHasFixedSize(true);
            RequestExtensionsKt.setDefaultHandler(getNumAdapter(), new com.netease.nimlib.n.k(27, this));
            // A numList still null at this point is submitted as null, since the field is read
            // only here.
            getNumAdapter().submitList(numList);
        }
    }

    public static final int DEFAULT_TAB = 0;

    public ValnoToNumDialog(HostActivity activity) {
        super(activity);
    }

    // Passes the chosen number to the callback and closes the dialog
    public static void onItemClicked(ValnoToNumDialog dialog, BaseBindingAdapter adapter, View view, int position) {
        Integer item = (Integer) dialog.getNumAdapter().getItem(position);
        // A null item skips the callback and leaves the dialog open. A missing callback still lets
        // the dialog close.
        if (item != null) {
            ResultCallback onNumSelected = dialog.onNumSelected;
            if (onNumSelected != null) {
                onNumSelected.invoke(item);
            }
            dialog.onDismiss();
        }
    }

    @Override
    public ListPairAltBinding getViewBinding() {
        View view = getPopupImplView();
        if (view != null) {
            RecyclerView recyclerView = (RecyclerView) view;
            // The popup's root view is the RecyclerView itself, so it is passed as both the root
            // and secondaryList. Any other root type fails the cast with ClassCastException.
            return new ListPairAltBinding(recyclerView, recyclerView);
        }
        throw new NullPointerException("rootView");
    }
}
