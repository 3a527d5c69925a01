/*
 * Row holder that inflates include_layout_rank_contributor_item against the parent without
 * attaching it, then keeps the IncludedLayoutBinding for it. The private constructor uses the
 * binding's root as the item view.
 */
package app.like.reward;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.IncludedLayoutBinding;

import com.nw.nawa.voice.R;

public class LikeRankViewHolder extends RecyclerView.ViewHolder {
  public final IncludedLayoutBinding binding;

  public LikeRankViewHolder(ViewGroup parent) {
    this(IncludedLayoutBinding.bind(LayoutInflater.from(parent.getContext())
        .inflate(R.layout.include_layout_rank_contributor_item, parent, false)));
  }

  private LikeRankViewHolder(IncludedLayoutBinding binding) {
    super(binding.getRoot());
    this.binding = binding;
  }
}
