package app.topup;

import app.adapter.BaseBindingAdapter;
import app.animation.GiftManager;
import app.binding.PopupRoomCombListBinding;
import app.comb.CombSelectAdapter;
import app.valnoto.history.ActionDispatcher;
import app.request.RequestExtensionsKt;
import app.ui.adapter.ListChangeCallback;
import app.ui.base.BaseBindingPopup;
import app.util.pair.SafeLazy;
import app.vap.LazyFactory;
import com.nw.nawa.voice.R;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Popup listing the gift quantities from GiftManager.giftNumList. Picking one stores it as the
 * global default and notifies selectListener.
 */
public final class CombSelectDialog extends BaseBindingPopup {
    public static final int INITIAL_INDEX = 0;
    public final SafeLazy combAdapter;
    public View arrowView;
    public ActionDispatcher selectListener;

    public CombSelectDialog(Activity activity) {
        super(activity);
        // The adapter is created on first access through ItemFactory code 0, which yields a
        // CombSelectAdapter.
        this.combAdapter = LazyFactory.create(new ItemFactory(0));
    }

    public static void onItemClick(CombSelectDialog combSelectDialog, BaseBindingAdapter adapter, View view, int i) {
        // A click at a position past the current items is ignored, and the popup stays open.
        if (combSelectDialog.getCombSelectAdapter().items.size() > i) {
            // The global default is written before the listener runs, so the listener already sees
            // the new value.
            int intValue = ((Number) combSelectDialog.getCombSelectAdapter().items.get(i)).intValue(); GiftManager.INSTANCE.setDefaultGiftType(intValue);
            ActionDispatcher actionDispatcher = combSelectDialog.selectListener;
            if (actionDispatcher != null) {
                actionDispatcher.invoke(intValue);
            }
            combSelectDialog.dismiss();
        }
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_room_comb_list;
    }

    @Override
    public String getLogTag() {
        return "CombSelectDialog";
    }

    @Override
    public final void onShow() {
        super.onShow();
        View view = this.arrowView;
        if (view != null) {
            // The arrow is flipped while the popup is shown; onDismiss resets it to 0.
            view.setRotationX(180.0f);
        }
        PopupRoomCombListBinding mViewBinding = (PopupRoomCombListBinding) getMViewBinding();
        if (mViewBinding != null) {
            RecyclerView recyclerView = mViewBinding.recyclerView;
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
            recyclerView.setAdapter(getCombSelectAdapter());
            recyclerView.setHasFixedSize(true);
            RequestExtensionsKt.setDefaultHandler(getCombSelectAdapter(), new ListChangeCallback(2, this));
            // The list is resubmitted on every show, so changes to giftNumList appear on the next
            // open.
            getCombSelectAdapter().submitList(GiftManager.INSTANCE.getGiftNumList());
        }
    }

    @Override
    public final void onDismiss() {
        View view = this.arrowView;
        if (view != null) {
            view.setRotationX(0.0f);
        }
        super.onDismiss();
    }

    @Override
    public PopupRoomCombListBinding getViewBinding() {
        View popupImplView = getPopupImplView();
        if (popupImplView != null) {
            // The layout's root is the RecyclerView itself, so the same view is passed as root and
            // as list.
            return new PopupRoomCombListBinding((RecyclerView) popupImplView, (RecyclerView) popupImplView);
        }
        // Thrown when the popup content view has not been created yet.
        throw new NullPointerException("rootView");
    }

    private final CombSelectAdapter getCombSelectAdapter() {
        return (CombSelectAdapter) this.combAdapter.getValue();
    }
}
