/*
 * Binds each CoinEntity to a DiamondViewHolder row, showing the gold amount and the price.
 */
package app.home.delegate;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.noober.background.view.BLTextView;
import com.nw.nawa.voice.business.wallet.entity.CoinEntity;

import app.binding.views.CombViews;

import app.adapter.BaseBindingAdapter;
public final class CoinAdapter extends BaseBindingAdapter {
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i, Object obj) {
        DiamondViewHolder diamondHolder = (DiamondViewHolder) viewHolder;
        CoinEntity coinEntity = (CoinEntity) obj;
        // A null item returns early and leaves the row's views as they were.
        if (coinEntity == null)
            return;

        CombViews binding = diamondHolder.binding;
        ((TextView) binding.textView).setText(String.valueOf(coinEntity.getChangeGoldNum()));
        ((BLTextView) binding.button).setText(coinEntity.getMoney() + "$");
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(Context context, ViewGroup viewGroup, int i) {
        // Every view type gets the same holder.
        return new DiamondViewHolder(viewGroup);
    }
}
