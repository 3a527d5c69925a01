/*
 * Adapter for a list of integer multiples: each cell shows its number, with one background for the
 * cell at selectedPosition and another for all the rest.
 */
package app.luckywheel;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.BaseBindingAdapter;
import holder.TargetView;

public final class LuckyWheelMultipleAdapter extends BaseBindingAdapter {
    /**
     * Setting this field triggers no rebind here; a cell's background changes only when it is
     * bound again.
     */
    public int selectedPosition;

    @Override
    public final void bindViewHolder(RecyclerView.ViewHolder holder, int position, Object data) {
        LuckyWheelMultipleHolder gridItem = (LuckyWheelMultipleHolder) holder;
        Integer multiple = (Integer) data;
        // A null item returns early, leaving whatever text and background the recycled cell had.
        if (multiple == null) return;
        TargetView binding = gridItem.binding;
        ((TextView) binding.second).setText(String.valueOf(multiple));
        // e.g. with selectedPosition 2, the cell at position 2 gets the first drawable and every
        // other cell the second.
        int drawableRes = (position == selectedPosition)
                ? 2131231662
                : 2131231666;
        ((LinearLayout) binding.first).setBackgroundResource(drawableRes);
    }

    @Override
    public final RecyclerView.ViewHolder createViewHolder(Context context, ViewGroup parent, int viewType) {
        return new LuckyWheelMultipleHolder(parent);
    }
}
