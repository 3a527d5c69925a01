/*
 * Holds one RecyclerView row inflated from a fixed layout resource without attaching it to the
 * parent, with its child views bound once through GiftItemBinding3.bind.
 */
package app.task2;

import app.binding.GiftItemBinding3;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public final class SingleItemViewHolder extends RecyclerView.ViewHolder {
    public final GiftItemBinding3 binding;
    public SingleItemViewHolder(ViewGroup group) {
        super(LayoutInflater.from(group.getContext()).inflate(2131558770, group, false));
        GiftItemBinding3 itemBinding = GiftItemBinding3.bind(itemView);
        binding = itemBinding;
    }
}
