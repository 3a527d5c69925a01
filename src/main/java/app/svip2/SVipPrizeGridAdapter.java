/*
 * Feeds SVipPrizeEntity items into prize grid rows and creates a PrizeItemHolder for every view
 * type.
 */
package app.svip2;

import app.util.ResourceUtils;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.nw.nawa.voice.business.svip.entity.SVipPrizeEntity;

import app.adapter.BaseBindingAdapter;
public final class SVipPrizeGridAdapter extends BaseBindingAdapter {
    @Override
    public final RecyclerView.ViewHolder onCreateItem(Context context, ViewGroup parent, int viewType) {
        return new PrizeItemHolder(parent);
    }

    @Override
    public final void onBindItem(RecyclerView.ViewHolder holder, int position, Object data) {
        PrizeItemHolder itemHolder = (PrizeItemHolder) holder;
        SVipPrizeEntity item = (SVipPrizeEntity) data;
        // A null item leaves the row unbound, so a recycled holder keeps the image and text it
        // showed before.
        if (item == null) {
            return;
        }
        // getPrizeImg is used here as a drawable resource ID, not as a URL.
        itemHolder.binding.icon.setImageResource(item.getPrizeImg());
        itemHolder.binding.labelText.setText(ResourceUtils.getString(item.getPrizeName(), null));
    }
}
