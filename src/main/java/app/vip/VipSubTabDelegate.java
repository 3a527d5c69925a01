/*
 * Shows each VipSubTabEntity as a row hosting a nested vertical list, driven by a new
 * VipTagDelegate built with this delegate's tabType. When the entity's tabId is 0, the nested
 * items are VipUtils' default VIP subs. Otherwise they are VipUtils' subs for tabType. Taps on
 * nested items go through a 500 ms debounced listener to an ActionDispatcher that carries the
 * nested adapter and this delegate.
 */
package app.vip;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nw.nawa.voice.business.vip.entity.VipSubTabEntity;

import java.util.ArrayList;

import app.adapter.BaseBindingAdapter;

import app.view.TargetView;

import com.chad.library.adapter4.util.ItemClickUtilsKt;

import app.tracking.ActionDispatcher;

import vip.VipUtils;

public final class VipSubTabDelegate extends BaseBindingAdapter {
    /**
     * Fixed at construction and shared by every row this delegate binds. It is passed to each
     * VipTagDelegate and used as the level for non-default subs.
     */
    public final int tabType;

    public VipSubTabDelegate(int tabType) {
        this.tabType = tabType;
    }

    @Override
    public final void bind(RecyclerView.ViewHolder viewHolder, int i, Object obj) {
        VipTagDelegate adapter;
        VipSubTabListViewHolder holder = (VipSubTabListViewHolder) viewHolder;
        VipSubTabEntity entity = (VipSubTabEntity) obj;
        // A null item returns before the nested list is set up, so a recycled row keeps its
        // previous content.
        if (entity == null) {
            return;
        }
        TargetView binding = holder.binding;
        final int tabType = this.tabType;
        adapter = new VipTagDelegate(tabType);
        RecyclerView recyclerView = binding.content;
        Context context = recyclerView.getContext();
        RecyclerView.LayoutManager linearLayoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.setItemAnimator(null);
        recyclerView.setHasFixedSize(true);
        // The adapter receives this new ArrayList, not the list object VipUtils returned, so
        // adding to it here leaves that list unchanged.
        final ArrayList arrayList = new ArrayList();
        if (entity.getTabId() == 0) {
            arrayList.addAll(VipUtils.getDefaultVipSubs());
        } else {
            // The level comes from tabType, not from the entity. So on one delegate, every row
            // with a non-zero tabId (1, 2 or any other) shows the same subs.
            arrayList.addAll(VipUtils.getVipSubsByLevel(tabType));
        }
        adapter.submitList(arrayList);
        // Set up after submitList on the nested adapter, with a 500 ms debounce interval.
        ItemClickUtilsKt.setOnDebouncedItemClick(adapter, 500L, new ActionDispatcher(adapter, this));
    }

    @Override
    public final RecyclerView.ViewHolder createViewHolder(Context context, ViewGroup viewGroup, int i) {
        return new VipSubTabListViewHolder(viewGroup);
    }
}
