package app.medal;

import app.adapter.BaseBindingAdapter;
import app.binding.FamilyTabBinding;
import app.collections.ListUtils;
import app.function.BinaryOperation;
import app.medal.ui.MedalBadgeAdapter;
import app.util.pair.UnitValue;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.nw.nawa.voice.business.medal.EventChangeMedalItemSelect;
import com.nw.nawa.voice.business.medal.entity.BadgeMedalEntity;

import java.util.Collection;
import java.util.List;

/**
 * Receives a page of medals and a Boolean flag. Mode 1 replaces the list; any other mode appends
 * to it.
 */
public final class MedalListCallback implements BinaryOperation {
    public final FamilyTabBinding binding;
    public final MedalSubTabBinder fragment;
    public final MedalBadgeAdapter listAdapter;
    public final int mode;
    public final int selectedIndex;

    public MedalListCallback(FamilyTabBinding familyTabBinding, int i, MedalSubTabBinder medalSubTabBinder, int i2, MedalBadgeAdapter medalBadgeAdapter) {
        this.binding = familyTabBinding;
        this.mode = i;
        this.fragment = medalSubTabBinder;
        this.selectedIndex = i2;
        this.listAdapter = medalBadgeAdapter;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        List list = (List) obj;
        boolean booleanValue = ((Boolean) obj2).booleanValue();
        FamilyTabBinding familyTabBinding = this.binding;
        int i = this.mode;
        BaseBindingAdapter baseBindingAdapter = this.listAdapter;
        if (i == 1) {
            // When viewing another user's medals, the first entry of a non-empty page is announced
            // as selected at selectedIndex.
            if (!this.fragment.isSelf) {
                Collection collection = (Collection) list;
                if (collection != null && !collection.isEmpty()) {
                    BadgeMedalEntity badgeMedalEntity = (BadgeMedalEntity) ListUtils.first(list);
                    LiveEventBus.get(EventChangeMedalItemSelect.class).post(new EventChangeMedalItemSelect(badgeMedalEntity, this.selectedIndex));
                }
            }
            // Mode 1 submits the list even when it is null or empty, clearing what was shown.
            baseBindingAdapter.submitList(list);
            familyTabBinding.refreshLayout.finishRefresh();
        } else {
            Collection collection2 = (Collection) list;
            // A null or empty page appends nothing, but the load is still finished below.
            if (collection2 != null && !collection2.isEmpty()) {
                baseBindingAdapter.addAll(collection2);
            }
            familyTabBinding.refreshLayout.finishLoadMore();
        }
        // The Boolean argument is applied after either branch.
        familyTabBinding.refreshLayout.setEnableLoadMore(booleanValue);
        return UnitValue.INSTANCE;
    }
}
