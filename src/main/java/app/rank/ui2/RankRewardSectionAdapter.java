/*
 * Adapter for ranking reward sections. Each item is a list of reward entities shown under a
 * heading, in a horizontal nested list that is built fresh on every bind. The numbered flag picks
 * which string template formats the heading, and the row's one-based position fills the template.
 */
package app.rank.ui2;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.task.RoomViewBinding;

import app.util.ResourceUtils;

import app.view.ViewHelper;

import app.adapter.BaseBindingAdapter;

import app.request.RequestExtensionsKt;

import app.list.events.ItemClickListener;

public final class RankRewardSectionAdapter extends BaseBindingAdapter {
    /**
     * Read on every bind, so changing it affects only rows bound afterwards.
     */
    public boolean numbered;

    @Override
    public final RecyclerView.ViewHolder createViewHolder(Context context, ViewGroup parent, int viewType) {
        return new RankSectionViewHolder(parent);
    }


    @Override
    public final void bindItem(RecyclerView.ViewHolder holder, int position, Object data) {
        RankSectionViewHolder vh = (RankSectionViewHolder) holder;
        List entities = (List) data;
        // With a null list nothing is reset, and a recycled holder keeps showing whatever it was
        // last bound to.
        if (entities == null) {
            return;
        }

        RoomViewBinding binding = vh.binding;

        // The heading is one-based. Position 0 is formatted with "1" and position 4 with "5",
        // whichever template numbered selects.
        String template = numbered ? ResourceUtils.getString(2131952107, String.valueOf(position + 1)) : ResourceUtils.getString(2131952401, String.valueOf(position + 1));
        ((TextView) binding.fifth).setText(template);
        ViewHelper.mirrorForRtl((ImageView) binding.second);
        ViewHelper.mirrorForRtl((ImageView) binding.third);

        RecyclerView list = (RecyclerView) binding.fourth;
        // A new reward adapter is made on each bind, so rebinding a row replaces the nested
        // adapter and its list instead of reusing them.
        BaseBindingAdapter rewardsAdapter = new LikeRankRewardAdapter();

        list.setLayoutManager(new LinearLayoutManager(list.getContext(), LinearLayoutManager.HORIZONTAL, false));
        list.setAdapter(rewardsAdapter);
        list.setItemAnimator(null);
        list.setHasFixedSize(true);
        RequestExtensionsKt.setRetryHandler(rewardsAdapter, 2131362588, new ItemClickListener(1, rewardsAdapter));
        // The whole section's entity list goes to the nested adapter only after the layout
        // manager, adapter and handler are set up.
        rewardsAdapter.submitList(entities);
    }
}
