/*
 * Shows each BannerTabEntity as a row holding a nested vertical list of BannerItemDelegate items
 * taken from entity.getList(). Each bind builds a new nested adapter and layout manager, so
 * rebinding a recycled row replaces its previous inner list. The owner dialog is stored at
 * construction but is not read within this class.
 */
package app.vip;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nw.nawa.voice.business.vip.entity.BannerTabEntity;

import app.dialogs.BannerSettingDialog;

import app.request.RequestExtensionsKt;

import app.room.ui3.RoomListActionListener;

import app.adapter.BaseBindingAdapter;

import app.view.TargetView;

public final class BannerTabDelegate extends BaseBindingAdapter {
    public final BannerSettingDialog owner;

    public BannerTabDelegate(BannerSettingDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void bind(RecyclerView.ViewHolder viewHolder, int i, Object obj) {
        BannerRecyclerViewHolder holder = (BannerRecyclerViewHolder) viewHolder;
        BannerTabEntity entity = (BannerTabEntity) obj;
        // A null item returns before any view is touched, so the recycled row keeps whatever it
        // last displayed.
        if (entity == null) return;
        TargetView binding = holder.binding;
        BaseBindingAdapter adapter = new BannerItemDelegate();
        RecyclerView recyclerView = binding.content;
        Context context = recyclerView.getContext();
        RecyclerView.LayoutManager linearLayoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(null);
        // Registers, through setRetryHandler, a kind-4 RoomListActionListener that carries the
        // nested adapter and this delegate. This happens before the list is submitted.
        RequestExtensionsKt.setRetryHandler(adapter, 2131362688, new RoomListActionListener(4, adapter, this));
        adapter.submitList(entity.getList());
    }

    @Override
    public final RecyclerView.ViewHolder createViewHolder(Context context, ViewGroup viewGroup, int i) {
        return new BannerRecyclerViewHolder(viewGroup);
    }
}
